package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Knows whether a face-to-face (in-person) meeting is running; its audio is then fixed. */
public final class F2FMeetingHelper {
    private static final F2FMeetingHelper INSTANCE = new F2FMeetingHelper();

    private F2FMeetingHelper() {
    }

    public static F2FMeetingHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasF2FMeeting() {
        return ZmPTApp.getInstance().getConfApp().isF2FMeeting();
    }
}
