package us.zoom.sdk;

import android.content.Context;

/**
 * Joins, starts and leaves meetings. The int results are 0 when the meeting is launched, 99 for
 * bad arguments, 100 for an encoding failure and 101 while another meeting is running or starting.
 */
public interface MeetingService {
    void addListener(MeetingServiceListener listener);

    void removeListener(MeetingServiceListener listener);

    MeetingStatus getMeetingStatus();

    int joinMeetingWithParams(Context context, JoinMeetingParams param, JoinMeetingOptions options);

    int startMeetingWithParams(Context context, StartMeetingParams param, MeetingOptions options);

    /** Starts a meeting now as the signed-in user (101 without web sign-on). */
    int startInstantMeeting(Context context, MeetingOptions options);

    /** Shows the meeting UI again; nothing when idle or when the app shows its own meeting UI. */
    void returnToMeeting(Context context);

    /**
     * bEnd ends the meeting for everyone when the user may end it; otherwise the user leaves.
     */
    void leaveCurrentMeeting(boolean bEnd);

    /** Calls to and from phones for the meeting's audio. */
    PhoneHelper getPhoneHelper();
}
