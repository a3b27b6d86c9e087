package us.zoom.sdk;

import android.app.Activity;

/**
 * Base for an app's handler of meeting-UI events: each method does nothing until overridden.
 */
public class SimpleZoomUIDelegate {
    /**
     * Called with the meeting activity after the user minimized the meeting.
     */
    public void afterMeetingMinimized(Activity activity) {
    }
}
