package us.zoom.proguard;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on while the meeting whiteboard canvas is shown in an activity. */
public final class WbDisplayHelper {
    private WbDisplayHelper() {
    }

    public static void attach(Activity activity) {
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void detach(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
