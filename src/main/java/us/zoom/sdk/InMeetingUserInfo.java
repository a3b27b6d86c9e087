package us.zoom.sdk;

/**
 * One user in the current meeting.
 */
public interface InMeetingUserInfo {
    long getUserId();

    String getUserName();

    InMeetingUserRole getInMeetingUserRole();

    enum InMeetingUserRole {
        USERROLE_HOST,
        USERROLE_COHOST,
        USERROLE_PANELIST,
        USERROLE_ATTENDEE
    }
}
