package us.zoom.proguard;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public final class ExternalLinkUtils {
    private ExternalLinkUtils() {
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
