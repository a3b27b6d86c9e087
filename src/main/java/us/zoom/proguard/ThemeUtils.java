package us.zoom.proguard;

import android.content.Context;
import android.content.res.Configuration;

/** Theme queries of a screen. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Whether the context shows the night (dark) theme. */
    public static boolean isDarkTheme(Context context) {
        if (context == null) return false;
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
