package us.zoom.zapp.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/** The layout that holds one app's web view on an app page. */
public class ZappContainerLayout extends FrameLayout {
    private final String appId;
    private final ZmSafeWebView safeWebView;

    public ZappContainerLayout(Context context, String appId, ZmSafeWebView safeWebView) {
        super(context);
        this.appId = appId;
        this.safeWebView = safeWebView;
        if (safeWebView != null) {
            addView(safeWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public String getAppId() {
        return appId;
    }

    public ZmSafeWebView getSafeWebView() {
        return safeWebView;
    }

    /** The id of the web view (the engine knows the app's page by it); null without one. */
    public String getWebviewId() {
        return safeWebView == null ? null : safeWebView.getWebViewId();
    }

    /** Loads the app's page again. */
    public void refresh() {
        if (safeWebView != null) {
            safeWebView.reload();
        }
    }
}
