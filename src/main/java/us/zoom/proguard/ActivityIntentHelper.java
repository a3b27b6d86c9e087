package us.zoom.proguard;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Pending intents for activities, immutable as current Android requires. */
public final class ActivityIntentHelper {
    private ActivityIntentHelper() {
    }

    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The device offers screen capture (a media projection service). */
    /**
     * Opens url in the browser (a new task when newTask). False when url is empty or no app opens it.
     */
    public static boolean openUrl(Context context, String url, boolean newTask) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean isScreenCaptureSupported(Context context) {
        return context != null && context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) != null;
    }

    /** Some activity on the device handles [intent]. */
    public static boolean isIntentResolvable(Context context, Intent intent) {
        return context != null && intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Some activity can handle the intent; the same as isIntentResolvable. */
    public static boolean canResolve(Context context, Intent intent) {
        return isIntentResolvable(context, intent);
    }
}
