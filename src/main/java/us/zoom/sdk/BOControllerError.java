package us.zoom.sdk;

/**
 * Why starting breakout rooms failed (IBOAdminEvent.onStartBOError).
 */
public enum BOControllerError {
    BOControllerError_NO_PRIVILEGE,
    BOControllerError_WRONG_CURRENT_STATUS,
    BOControllerError_UNKNOWN
}
