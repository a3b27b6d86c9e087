/*
 * A web view that sets itself up for hybrid pages. setupWebView initializes the settings, turns on
 * JavaScript and DOM storage, registers two JS interfaces, and installs the safe view and chrome
 * clients. The interfaces and both clients are built from the inherited safeWebParams. init and
 * initWebView are aliases for it, and release tears the view down.
 */
package us.zoom.zapp.onzoom.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.hybrid.safeweb.core.SafeWebChromeClient;
import us.zoom.hybrid.safeweb.core.SafeWebViewClient;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.proguard.JsBridgeFactory2;
import us.zoom.proguard.JsInterfaceFactory;
import us.zoom.proguard.JsInterfaceParams;

public class ZECommonWebView extends ZmSafeWebView {

    public ZECommonWebView(@NonNull Context context) {
        super(context);
    }

    public ZECommonWebView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ZECommonWebView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public ZECommonWebView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    /** Same as setupWebView. */
    public void init() {
        setupWebView();
    }

    /** Same as setupWebView. */
    public void initWebView() {
        setupWebView();
    }

    /** Stops loading, takes the web view out of its parent and destroys it. */
    public void release() {
        // The view stops loading, is detached from its parent, and only then is destroyed. After
        // release the instance must not be used again.
        stopLoading();
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    // Enables JavaScript and DOM storage and installs the JS bridges and the safe web clients.
    public void setupWebView() {
        // initSettings runs before the explicit setters, so JavaScript and DOM storage end up
        // enabled whatever it configured.
        initSettings();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Both JS interfaces are registered on the same view. The first one gets this view and the
        // shared safeWebParams, with the flag false.
        setJsInterface(JsInterfaceFactory.create(new JsInterfaceParams(this, safeWebParams, false)));
        setJsInterface(JsBridgeFactory2.create());
        setSafeWebClient(new SafeWebViewClient(safeWebParams));
        setSafeWebChromeClient(new SafeWebChromeClient(safeWebParams));
    }
}
