package us.zoom.sdk;

/**
 * Result of the SDK's in-meeting calls.
 */
public enum MobileRTCSDKError {
    SDKERR_SUCCESS,
    SDKERR_INVALID_PARAMETER,
    SDKERR_WRONG_USAGE,
    SDKERR_NO_PERMISSION,
    SDKERR_MEETING_DONT_SUPPORT_FEATURE,
    SDKERR_TOO_FREQUENT_CALL,
    SDKERR_OTHER_ERROR
}
