package us.zoom.proguard;

import android.app.Activity;

/** Window transitions between screens. */
public final class TransitionUtils {
    private TransitionUtils() {
    }

    /** Plays [enterAnim] for the screen coming in and [exitAnim] for the one going out. */
    public static void overrideTransition(Activity activity, int enterAnim, int exitAnim) {
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
