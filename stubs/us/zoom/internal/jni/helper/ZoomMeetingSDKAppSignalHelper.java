// Stand-in for the native meeting engine's app-signal helper: whether an AI companion feature is active.
package us.zoom.internal.jni.helper;

public final class ZoomMeetingSDKAppSignalHelper {
    private static final ZoomMeetingSDKAppSignalHelper INSTANCE = new ZoomMeetingSDKAppSignalHelper();
    private boolean aiCompanionActive;

    public static ZoomMeetingSDKAppSignalHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isAICompanionActive() {
        return aiCompanionActive;
    }

    public synchronized void setAICompanionActive(boolean active) {
        aiCompanionActive = active;
    }
}
