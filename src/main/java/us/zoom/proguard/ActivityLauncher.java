package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;

/** Starts activities on behalf of a page. */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    /** The result comes back to the activity's onActivityResult with [requestCode]. */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
