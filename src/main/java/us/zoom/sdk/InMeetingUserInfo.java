package us.zoom.sdk;

/**
 * One user in the current meeting.
 */
public interface InMeetingUserInfo {
    long getUserId();

    String getUserName();

    InMeetingUserRole getInMeetingUserRole();

    /** The user shows a virtual name tag. */
    boolean isVirtualNameTagEnabled();

    enum InMeetingUserRole {
        USERROLE_HOST,
        USERROLE_COHOST,
        USERROLE_PANELIST,
        USERROLE_ATTENDEE
    }
}
