package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;

/** Resource reads with a fallback. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** The integer resource, or defaultValue without a context or when the resource is missing. */
    public static int getInteger(Context context, int resId, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            return context.getResources().getInteger(resId);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
