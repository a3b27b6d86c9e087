package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;

/**
 * Lets the app take over the "return to meeting" tap on the meeting notification.
 */
public interface InMeetingNotificationHandle {
    /**
     * true when the app handled the tap, so the SDK opens nothing itself.
     */
    boolean handleReturnToConfNotify(Context context, Intent intent);
}
