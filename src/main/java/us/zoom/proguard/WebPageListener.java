package us.zoom.proguard;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Told of the page-level requests of a web view: navigations, full-screen (custom) views and the
 * video loading placeholder. Each request the listener does not take gets the web view's default.
 */
public interface WebPageListener {
    /** True when the listener took over the navigation to url. */
    default boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /** The view shown while a video loads; null for the default. */
    default View getVideoLoadingProgressView() {
        return null;
    }

    default void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        callback.onCustomViewHidden();
    }

    default void onHideCustomView() {
    }
}
