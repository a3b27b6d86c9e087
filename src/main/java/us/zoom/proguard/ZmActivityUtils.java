package us.zoom.proguard;

import android.app.Activity;
import android.view.WindowManager;

/** Window facts of an activity. */
public final class ZmActivityUtils {
    private ZmActivityUtils() {
    }

    /** The activity's window hides the status bar; false without an activity. */
    public static boolean isFullScreen(Activity activity) {
        if (activity == null || activity.getWindow() == null) return false;
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
