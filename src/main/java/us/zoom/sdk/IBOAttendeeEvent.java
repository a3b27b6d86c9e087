package us.zoom.sdk;

/**
 * Breakout-room events for an attendee.
 */
public interface IBOAttendeeEvent {
    /** The host's answer to this attendee's help request. */
    enum ATTENDEE_REQUEST_FOR_HELP_RESULT {
        /** The host is coming to the room. */
        RESULT_IDLE,
        /** The host is busy with another request. */
        RESULT_BUSY,
        /** The host ignored the request. */
        RESULT_IGNORE,
        /** The host is already in this room. */
        RESULT_HOST_ALREADY_IN_BO
    }

    void onHelpRequestHandleResultReceived(ATTENDEE_REQUEST_FOR_HELP_RESULT result);

    void onHostJoinedThisBOMeeting();

    void onHostLeaveThisBOMeeting();
}
