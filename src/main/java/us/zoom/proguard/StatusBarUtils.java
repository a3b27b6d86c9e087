package us.zoom.proguard;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** Status bar colour and icon style of a page. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Paints the status bar [color] with dark icons when [lightStatusBar]. A full-screen window has no status bar
     * to paint, so only the icon style is set there.
     */
    public static void setStatusBar(Activity activity, boolean lightStatusBar, int color, boolean fullScreen) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;
        if (!fullScreen) {
            window.setStatusBarColor(color);
        }
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(lightStatusBar);
    }

    /** Paints the status bar [color]; its icons are dark unless the screen shows the dark theme. */
    public static void setStatusBarColor(Activity activity, boolean lightStatusBar, int color, boolean darkTheme) {
        setStatusBar(activity, lightStatusBar && !darkTheme, color, false);
    }
}
