package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Counts the meetings list's actions in the engine's telemetry. */
public final class MeetingTracker {
    /** Event location of the meetings list. */
    private static final int LOCATION_MEETINGS_TAB = 10;
    private static final int ACTION_START_MEETING = 1;
    private static final int ACTION_SEND_INVITATION = 2;

    private MeetingTracker() {
    }

    public static void trackStartMeeting() {
        track(ACTION_START_MEETING);
    }

    public static void trackSendInvitation() {
        track(ACTION_SEND_INVITATION);
    }

    private static void track(int action) {
        ZmPTApp.getInstance().getCommonApp().trackingClientInteract(LOCATION_MEETINGS_TAB, action, "", 0, 0,
                System.currentTimeMillis(), "", "", 0);
    }
}
