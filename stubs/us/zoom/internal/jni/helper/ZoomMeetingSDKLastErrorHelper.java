// Stand-in for the native meeting engine's last-error slot: the result of the last engine call that returns none.
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKLastErrorHelper {
    private static final ZoomMeetingSDKLastErrorHelper instance = new ZoomMeetingSDKLastErrorHelper();
    private volatile int lastError;

    public static ZoomMeetingSDKLastErrorHelper getInstance() {
        return instance;
    }

    public int getLastError() {
        return lastError;
    }

    public int getLastErrorCode() {
        return lastError;
    }

    void setLastError(int error) {
        this.lastError = error;
    }
}
