// Stand-in for the native meeting engine's live stream helper: the watch URL of the meeting's stream.
package us.zoom.internal.jni.helper;

public final class ZoomMeetingSDKLiveStreamHelper {
    private static final ZoomMeetingSDKLiveStreamHelper INSTANCE = new ZoomMeetingSDKLiveStreamHelper();
    private String watchUrl;

    public static ZoomMeetingSDKLiveStreamHelper getInstance() {
        return INSTANCE;
    }

    /** Where a full meeting can be watched instead, null when it is not streamed. */
    public synchronized String getWatchUrl() {
        return watchUrl;
    }

    public synchronized void setWatchUrl(String url) {
        watchUrl = url;
    }
}
