package us.zoom.sdk;

/**
 * Result of sending raw data into the meeting.
 */
public enum MobileRTCRawDataError {
    MobileRTCRawData_Success,
    /** Sent again before the previous frame's time was over. */
    SDKRawDataError_SEND_TOO_FREQUENTLY
}
