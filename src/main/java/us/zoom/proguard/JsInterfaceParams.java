package us.zoom.proguard;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * What a JS interface made by JsInterfaceFactory works with: its web view, the params holding the
 * web view's JS client, and whether the web view is reused (then the bridge follows the params the
 * web view holds at call time instead of the ones given here).
 */
public class JsInterfaceParams {
    private final ZmSafeWebView webView;
    private final ZmSafeWebView.BuilderParams params;
    private final boolean reused;

    public JsInterfaceParams(ZmSafeWebView webView, ZmSafeWebView.BuilderParams params, boolean reused) {
        this.webView = webView;
        this.params = params;
        this.reused = reused;
    }

    public ZmSafeWebView getWebView() {
        return webView;
    }

    public ZmSafeWebView.BuilderParams getParams() {
        return params;
    }

    public boolean isReused() {
        return reused;
    }
}
