package us.zoom.sdk;

/**
 * Remote control of another user's shared screen, once that user has granted it.
 */
public interface InMeetingRemoteController {
    /**
     * Moves the remote cursor of user userId's share to (x, y) in share-content coordinates.
     */
    MobileRTCSDKError remoteControlSingleMove(long userId, float x, float y);

    /*
     * The members below are given by RemoteControllerImpl. An implementation that has no remote
     * control (ZoomSDK's local one) keeps these defaults: no listeners, no privilege, wrong usage.
     */
    default void addListener(InMeetingRemoteControlListener listener) {}

    default void removeListener(InMeetingRemoteControlListener listener) {}

    default MobileRTCSDKError grabRemoteControl(long userId) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default boolean hasRemoteControlPrivilege(long userId) { return false; }

    default boolean isRemoteController(long userId) { return false; }

    default MobileRTCSDKError startRemoteControl(long userId) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default MobileRTCSDKError remoteControlCharInput(long userId, String input) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default MobileRTCSDKError remoteControlDoubleScroll(long userId, float distanceX, float distanceY) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default MobileRTCSDKError remoteControlDoubleTap(long userId, float x, float y) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default MobileRTCSDKError remoteControlKeyInput(long userId, MobileRTCRemoteControlInputType type) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default MobileRTCSDKError remoteControlLongPress(long userId, float x, float y) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }

    default MobileRTCSDKError remoteControlSingleTap(long userId, float x, float y) { return MobileRTCSDKError.SDKERR_WRONG_USAGE; }
}
