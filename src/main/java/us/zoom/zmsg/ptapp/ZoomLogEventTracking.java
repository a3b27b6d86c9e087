package us.zoom.zmsg.ptapp;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Event tracking of the home tabs, counted in the engine's telemetry. */
public final class ZoomLogEventTracking {
    /** Event location of the tab bar; action of a switch to the meetings tab. */
    private static final int LOCATION_TAB_BAR = 4;
    private static final int ACTION_SWITCH_TO_MEETINGS = 3;

    private ZoomLogEventTracking() {
    }

    public static void eventTrackSwitchTabToMeeting() {
        ZmPTApp.getInstance().getCommonApp().trackingClientInteract(LOCATION_TAB_BAR, ACTION_SWITCH_TO_MEETINGS, "", 0,
                0, System.currentTimeMillis(), "", "", 0);
    }
}
