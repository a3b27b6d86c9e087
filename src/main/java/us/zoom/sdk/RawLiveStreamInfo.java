package us.zoom.sdk;

/** One user's raw live stream: who streams, to where, under which name. */
public class RawLiveStreamInfo {
    private final long userId;
    private final String broadcastUrl;
    private final String broadcastName;

    public RawLiveStreamInfo(long userId, String broadcastUrl, String broadcastName) {
        this.userId = userId;
        this.broadcastUrl = broadcastUrl;
        this.broadcastName = broadcastName;
    }

    public long getUserId() {
        return userId;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public String getBroadcastName() {
        return broadcastName;
    }
}
