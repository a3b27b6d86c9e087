package us.zoom.sdk;

/**
 * Who may share screen in the meeting.
 */
public enum ShareSettingType {
    LOCK_SHARE,
    HOST_GRAB,
    ANYONE_GRAB,
    MULTI_SHARE,
    UNKNOWN
}
