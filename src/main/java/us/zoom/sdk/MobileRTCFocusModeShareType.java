package us.zoom.sdk;

/**
 * Who sees shared content while focus mode is on.
 */
public enum MobileRTCFocusModeShareType {
    MobileRTCFocusModeShareType_None,
    MobileRTCFocusModeShareType_HostOnly,
    MobileRTCFocusModeShareType_AllParticipants
}
