package us.zoom.sdk;

/**
 * Answers the meeting's prompts for password and display name, registration and closing another
 * meeting.
 */
public interface InMeetingEventHandler {
    boolean setMeetingNamePassword(String password, String displayName);

    boolean setRegisterWebinarInfo(String name, String email, boolean cancel);

    void setLeaveMeeting(boolean leave);

    void setMeetingScreenName(String screenName);
}
