package us.zoom.sdk;

/**
 * Progress of one file transfer in the meeting chat.
 */
public interface ZoomSDKFileTransferInfo {
}
