package us.zoom.proguard;

import android.content.Context;

/** Builds strings from string resources. */
public final class ResourceStringUtil {
    private ResourceStringUtil() {
    }

    /** Appends the string resource resId to sb and returns the whole text. */
    public static String appendString(Context context, int resId, StringBuilder sb) {
        if (sb == null) {
            sb = new StringBuilder();
        }
        if (context != null) {
            sb.append(context.getString(resId));
        }
        return sb.toString();
    }
}
