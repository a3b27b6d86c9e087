package us.zoom.sdk;

/**
 * A file this user is sending in the meeting chat.
 */
public interface ZoomSDKFileSender {
}
