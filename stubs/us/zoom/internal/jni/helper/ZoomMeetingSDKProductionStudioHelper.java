// Stand-in for the meeting engine's production-studio helper: PS mode flags and the producer user.
package us.zoom.internal.jni.helper;

public final class ZoomMeetingSDKProductionStudioHelper {
    private static final ZoomMeetingSDKProductionStudioHelper INSTANCE = new ZoomMeetingSDKProductionStudioHelper();
    private boolean supportPSMode = true;
    private boolean psModeEnabled;
    private boolean psModeOn;
    private long psUserId;

    public static ZoomMeetingSDKProductionStudioHelper getInstance() {
        return INSTANCE;
    }

    /** The user sending the production-studio feed, 0 when none. */
    public long getPSUserId() {
        return psModeOn ? psUserId : 0;
    }

    public void setPSUserId(long userId) {
        psUserId = userId;
    }

    public boolean isSupportPSMode() {
        return supportPSMode;
    }

    /** Whether the meeting's settings ask for PS mode. */
    public boolean isPSModeEnabled() {
        return supportPSMode && psModeEnabled;
    }

    public void setPSModeEnabled(boolean enabled) {
        psModeEnabled = enabled;
    }

    public void enablePSMode() {
        psModeOn = true;
    }

    public void disablePSMode() {
        psModeOn = false;
    }
}
