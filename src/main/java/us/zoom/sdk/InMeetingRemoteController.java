package us.zoom.sdk;

/**
 * Remote control of another user's shared screen, once that user has granted it.
 */
public interface InMeetingRemoteController {
    /**
     * Moves the remote cursor of user userId's share to (x, y) in share-content coordinates.
     */
    MobileRTCSDKError remoteControlSingleMove(long userId, float x, float y);
}
