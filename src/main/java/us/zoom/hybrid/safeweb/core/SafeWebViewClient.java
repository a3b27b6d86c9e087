/*
 * Each override fetches its listener through eventListener or pageListener at call time; null
 * params acts the same as a missing listener. Load, error and crash events go only to the event
 * listener. URL loading alone asks both listeners in a fixed order, and its first true answer ends
 * the check.
 */
package us.zoom.hybrid.safeweb.core;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import us.zoom.proguard.WebEventListener;
import us.zoom.proguard.WebPageListener;

/**
 * The web view client of a safe web view: hands every page event to the listeners currently set
 * on the web view's params (read at each event, so listeners set after installing count). SSL
 * errors are cancelled unless a listener decides otherwise.
 */
public class SafeWebViewClient extends WebViewClient {
    private final ZmSafeWebView.BuilderParams params;

    public SafeWebViewClient(ZmSafeWebView.BuilderParams params) {
        this.params = params;
    }

    private WebEventListener eventListener() {
        return params == null ? null : params.getWebEventListener();
    }

    private WebPageListener pageListener() {
        return params == null ? null : params.getWebPageListener();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebEventListener listener = eventListener();
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebEventListener listener = eventListener();
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        WebEventListener listener = eventListener();
        if (listener != null) {
            listener.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        WebEventListener listener = eventListener();
        if (listener != null) {
            listener.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebEventListener listener = eventListener();
        if (listener != null) {
            listener.onReceivedSslError(view, handler, error);
        } else {
            // Cancelling refuses the bad certificate and stops that load, the same answer the base
            // WebViewClient gives.
            handler.cancel();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        WebEventListener listener = eventListener();
        // Without a listener the result is false, which tells the platform the crash was not
        // handled; the system then ends the app's process.
        return listener != null && listener.onRenderProcessGone(view, detail);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebEventListener listener = eventListener();
        // Order of checks: the event listener's shouldOverrideUrl with the URL string, then its
        // shouldOverrideUrlLoading with the whole request, then the page listener with the URL
        // string. For example, false, false, then true means the page listener takes the URL and
        // the web view does not load it.
        if (listener != null && request != null && request.getUrl() != null
                && listener.shouldOverrideUrl(view, request.getUrl().toString())) {
            return true;
        }
        // This check runs even when request or its URL is null, so the listener may receive a null
        // request.
        if (listener != null && listener.shouldOverrideUrlLoading(view, request)) {
            return true;
        }
        WebPageListener pageListener = pageListener();
        // A null request or URL gives false, so the web view loads the URL itself.
        return pageListener != null && request != null && request.getUrl() != null
                && pageListener.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }
}
