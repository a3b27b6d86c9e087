package us.zoom.proguard;

/** Knows whether a face-to-face (in-person) meeting is running; its audio is then fixed. */
public final class F2FMeetingHelper {
    private static final F2FMeetingHelper INSTANCE = new F2FMeetingHelper();
    private boolean f2fMeeting;

    private F2FMeetingHelper() {
    }

    public static F2FMeetingHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasF2FMeeting() {
        return f2fMeeting;
    }

    /** The in-person meeting page started (true) or ended (false). */
    public void setF2FMeeting(boolean running) {
        f2fMeeting = running;
    }
}
