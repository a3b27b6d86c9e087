package us.zoom.proguard;

import androidx.webkit.WebViewFeature;

/** Asks the installed WebView whether it supports a WebViewFeature; false when it cannot tell. */
public final class WebViewFeatureUtils {
    private WebViewFeatureUtils() {
    }

    public static boolean isFeatureSupported(String feature) {
        try {
            return WebViewFeature.isFeatureSupported(feature);
        } catch (Exception | LinkageError e) {
            return false;
        }
    }
}
