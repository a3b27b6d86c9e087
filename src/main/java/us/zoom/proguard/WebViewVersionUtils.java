package us.zoom.proguard;

import android.content.pm.PackageInfo;

import androidx.webkit.WebViewCompat;

/** The version of the system WebView the app uses. */
public final class WebViewVersionUtils {
    private WebViewVersionUtils() {
    }

    /** The version name of the current WebView package, or "" when it cannot be told. */
    public static String getWebviewVersion() {
        try {
            PackageInfo info = WebViewCompat.getCurrentWebViewPackage(WebViewHelper.getContext());
            if (info != null && info.versionName != null) {
                return info.versionName;
            }
        } catch (Exception | LinkageError e) {
            Logger2.log("WebViewVersionUtils", "getWebviewVersion failed: " + e);
        }
        return "";
    }
}
