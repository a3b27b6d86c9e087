package us.zoom.proguard;

import android.net.Uri;

import java.util.Locale;

/** Values the web pages take from or put into URLs. */
public final class UrlParamUtils {
    private UrlParamUtils() {
    }

    /** The app's language as the web pages expect it (e.g. en-US). */
    public static String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /** The errorCode parameter of an error-page URL, or null when it has none. */
    public static String getErrorCode(String url) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).getQueryParameter("errorCode");
    }
}
