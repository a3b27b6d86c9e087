/*
 * Forwards a web view's page events to one replaceable listener and, as a listener itself, can
 * also be told of load progress. Without a listener each event is dropped, except the loss of the
 * renderer, which falls back to WebViewClient's own answer.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web client of a web container; also told of load progress. Events go on to listener when one
 * is set; onPageStarted is handled by onPageStarted2.
 */
public class WbWebClient extends WebViewClient implements WebEventListener {
    /**
     * Null until setListener. It is read on every event, so a new listener takes effect from the
     * next event.
     */
    protected WebEventListener listener;

    public void setListener(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Routing through onPageStarted2 lets a subclass change what a page start does by
        // overriding that method alone.
        onPageStarted2(view, url, favicon);
    }

    public void onPageStarted2(WebView view, String url, Bitmap favicon) {
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (listener != null) {
            listener.onReceivedError(view, request, error);
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (listener != null) {
            // The listener's answer goes back to WebView as is; false tells WebView the loss was
            // not handled.
            return listener.onRenderProcessGone(view, detail);
        }
        // Without a listener, the base WebViewClient decides.
        return super.onRenderProcessGone(view, detail);
    }

    /** Load progress of webView, 0 to 100. */
    @Override
    public void onProgressChanged(WebView webView, int progress) {
        if (listener != null) {
            listener.onProgressChanged(webView, progress);
        }
    }
}
