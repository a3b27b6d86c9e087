package us.zoom.proguard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import us.zoom.hybrid.protos.ZmHybridProtos;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/** The visible part of a web container: builds its view, shows the web view and its load state. */
public interface WbUiBase {
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void attachWebView(ZmSafeWebView webView);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    /** A page started loading, as the web client reports it (same as onPageStarted). */
    default void onPageStarted2(WebView webView, String url, Bitmap favicon) {
        onPageStarted(webView, url, favicon);
    }

    void onPageFinished(WebView webView, String url);

    void onProgressChanged(WebView webView, int progress);

    void onReady();

    void onEnabledChanged(boolean enabled);

    /** Shows the error page; onRetry reloads. */
    void showErrorPage(ZmHybridProtos.ShowErrorPageParam param, Runnable onRetry);

    void dismiss();

    /** True when the loss of the renderer was handled. */
    boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail);
}
