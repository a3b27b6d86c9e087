package us.zoom.proguard;

import android.content.Context;

/** Screen-unit conversions. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** Density-independent pixels to pixels, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Pixels to density-independent pixels, rounded. */
    public static int px2dip(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    /** Display width in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
