package us.zoom.sdk;

/**
 * What a share source sends.
 */
public enum MobileRTCShareContentType {
    MobileRTCShareContentType_UNKNOWN,
    MobileRTCShareContentType_COMPUTER_AUDIO,
    MobileRTCShareContentType_NORMAL,
    MobileRTCShareContentType_CAMERA
}
