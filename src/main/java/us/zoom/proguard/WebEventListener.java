package us.zoom.proguard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/** Told of a web view's page events; each event the listener does not take is ignored. */
public interface WebEventListener {
    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    default void onProgressChanged(WebView view, int progress) {
    }

    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    default void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }

    default void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    /** True when the listener handled the loss of the renderer. */
    default boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return false;
    }

    /** True when the listener took over the navigation to url (asked before shouldOverrideUrlLoading). */
    default boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    /** True when the listener took over the navigation. */
    default boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
