/*
 * Forwards a WebView's progress and full-screen video events to the listeners held by the params.
 * The listener is looked up afresh on each event, so a listener set or replaced after this client
 * is installed is used from the next event on. Null params behaves as if no listener were set.
 */
package us.zoom.hybrid.safeweb.core;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.WebPageListener;

/**
 * The chrome client of a safe web view: progress goes to the params' event listener, the video
 * placeholder and full-screen views to its page listener (read at each event).
 */
public class SafeWebChromeClient extends WebChromeClient {
    private final ZmSafeWebView.BuilderParams params;

    public SafeWebChromeClient(ZmSafeWebView.BuilderParams params) {
        this.params = params;
    }

    private WebPageListener pageListener() {
        return params == null ? null : params.getWebPageListener();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        WebEventListener listener = params == null ? null : params.getWebEventListener();
        if (listener != null) {
            listener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        WebPageListener listener = pageListener();
        // Without a page listener the platform's own default placeholder is used.
        return listener != null ? listener.getVideoLoadingProgressView() : super.getVideoLoadingProgressView();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        WebPageListener listener = pageListener();
        if (listener != null) {
            listener.onShowCustomView(view, callback);
        } else {
            // With no page listener the custom view is declined at once, so the web view leaves
            // full-screen mode instead of waiting for a view that is never shown.
            callback.onCustomViewHidden();
        }
    }

    @Override
    public void onHideCustomView() {
        WebPageListener listener = pageListener();
        if (listener != null) {
            // Without a page listener there is nothing to hide, so nothing is done.
            listener.onHideCustomView();
        }
    }
}
