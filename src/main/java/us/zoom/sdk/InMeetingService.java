package us.zoom.sdk;

import java.util.List;

/**
 * The current meeting: its users and its controllers.
 */
public interface InMeetingService {
    boolean isWebinarMeeting();

    long getMyUserID();

    List<Long> getInMeetingUserList();

    /**
     * null when no meeting is in progress or the user is not in it.
     */
    InMeetingUserInfo getUserInfoById(long userId);

    /**
     * end ends the meeting for everyone when this user is the host; otherwise the user leaves.
     */
    void leaveCurrentMeeting(boolean end);

    InMeetingShareController getInMeetingShareController();

    InMeetingRemoteController getInMeetingRemoteController();

    InMeetingBOController getInMeetingBOController();
}
