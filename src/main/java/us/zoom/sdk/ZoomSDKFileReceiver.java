package us.zoom.sdk;

/**
 * A file offered to this user in the meeting chat.
 */
public interface ZoomSDKFileReceiver {
}
