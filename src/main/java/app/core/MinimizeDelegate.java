/*
 * Zoom SDK UI hook that starts MainActivity from the minimized meeting's activity, so an existing
 * MainActivity instance is moved to the front of its task.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.rsdeveloper.johntv.MainActivity;

import us.zoom.sdk.SimpleZoomUIDelegate;

public final class MinimizeDelegate extends SimpleZoomUIDelegate {
    @Override
    public final void afterMeetingMinimized(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(131072);                 // FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.startActivity(intent);
    }
}
