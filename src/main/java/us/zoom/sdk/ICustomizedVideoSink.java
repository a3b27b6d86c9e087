package us.zoom.sdk;

/**
 * Told when a user's video could not be subscribed in a video view (reason 1 to 6).
 */
public interface ICustomizedVideoSink {
    void onSubscribeUserFail(int reason, int errorCode, long userId);
}
