package us.zoom.proguard;

import android.content.Intent;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;
import us.zoom.unite.logic.UniteBaseLogic;

/**
 * Owns the web view of a unite container: creates it on the first attach to an activity, sets it
 * up from the engine's init parameters, and shows, hides, detaches and destroys it for its owner.
 */
public class WebViewWrapper {
    protected UniteBaseLogic<?> owner;
    protected ZmSafeWebView webView;
    private NavigatorListener listener;
    private BrowserListener browserListener;
    private UniteViewModel viewModel;
    private ZmHybridProtos.UnifyWebViewInitPara initPara;

    public WebViewWrapper(UniteBaseLogic<?> owner) {
        this.owner = owner;
    }

    public ZmSafeWebView getWebView() {
        return webView;
    }

    /** Same as getWebView. */
    public ZmSafeWebView getSafeWebView() {
        return webView;
    }

    /** The logic this web view serves. */
    public UniteBaseLogic<?> getOwner() {
        return owner;
    }

    public void setWebView(ZmSafeWebView webView) {
        this.webView = webView;
    }

    /** Creates the web view for activity if there is none yet, and hands it to the owner. */
    public void attach(FragmentActivity activity, boolean reuse) {
        if (webView == null) {
            webView = new ZmSafeWebView(new MutableContextWrapper(reuse ? activity.getApplicationContext() : activity));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(owner.getWebViewClient());
        }
        owner.attachWebView(webView);
    }

    /** Applies the engine's parameters; 0 when applied, -1 without a web view. */
    public int init(ZmHybridProtos.UnifyWebViewInitPara para) {
        this.initPara = para;
        if (webView == null) {
            return -1;
        }
        String suffix = para.getUserAgentSuffix();
        if (suffix != null && !suffix.isEmpty()) {
            WebSettings settings = webView.getSettings();
            String current = settings.getUserAgentString();
            if (current == null || !current.endsWith(" " + suffix)) {
                settings.setUserAgentString(current + " " + suffix);
            }
        }
        return 0;
    }

    public ZmHybridProtos.UnifyWebViewInitPara getInitPara() {
        return initPara;
    }

    public void setListener(NavigatorListener listener) {
        this.listener = listener;
    }

    public NavigatorListener getListener() {
        return listener;
    }

    public void setBrowserListener(BrowserListener browserListener) {
        this.browserListener = browserListener;
    }

    public BrowserListener getBrowserListener() {
        return browserListener;
    }

    public void attachViewModel(UniteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void show() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    /** Hands the existing web view to the owner again (after its view was recreated). */
    public void restore() {
        if (webView != null) {
            owner.attachWebView(webView);
        }
    }

    /** Takes the web view out of its parent, keeping it. */
    public void detach() {
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    /** Puts a detached web view back into the owner's UI. */
    public void reattach() {
        if (webView != null && webView.getParent() == null) {
            owner.attachWebView(webView);
        }
    }

    /** Forgets the listener and view model bound by the previous host. */
    public void reset() {
        listener = null;
        viewModel = null;
    }

    public void destroy() {
        detach();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        viewModel = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.log("WebViewWrapper", "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        NavigatorListener current = listener;
        if (current != null) {
            current.onPermissionsResult(permissions);
        }
    }

    /** The answer to a call from the page: whether it was handled, and the JSON answer. */
    public static class JsResult extends JsRequestHandler.Result {
        public JsResult(boolean handled, String response) {
            super(handled, response);
        }
    }
}
