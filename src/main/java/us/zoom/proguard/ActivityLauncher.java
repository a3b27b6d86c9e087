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

    /** Starts the activity; from a non-activity context it opens in a new task. */
    public static void startActivity(android.content.Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Starts the activity from a fragment; the result comes back to the fragment's onActivityResult. */
    public static void startForResult(androidx.fragment.app.Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
