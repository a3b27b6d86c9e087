// Stand-in for the native reminder helper of the meeting engine: keeps the client id and key it was set up with.
package us.zoom.internal.jni.helper;

public final class ZoomMeetingSDKReminderHelper {
    private static final ZoomMeetingSDKReminderHelper INSTANCE = new ZoomMeetingSDKReminderHelper();
    private String clientId;
    private String clientKey;

    public static ZoomMeetingSDKReminderHelper a() {
        return INSTANCE;
    }

    /** Sets up the reminders for this client. */
    public void a(String clientId, String clientKey) {
        this.clientId = clientId;
        this.clientKey = clientKey;
    }

    public String getClientId() {
        return clientId;
    }
}
