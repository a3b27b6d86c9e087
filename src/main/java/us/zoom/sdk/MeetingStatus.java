package us.zoom.sdk;

/**
 * Status of the current meeting as reported by MeetingService.getMeetingStatus() and
 * MeetingServiceListener.onMeetingStatusChanged.
 */
public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_DISCONNECTING,
    MEETING_STATUS_ENDED,
    MEETING_STATUS_FAILED,
    MEETING_STATUS_LOCKED,
    MEETING_STATUS_UNLOCKED,
    MEETING_STATUS_UNKNOWN
}
