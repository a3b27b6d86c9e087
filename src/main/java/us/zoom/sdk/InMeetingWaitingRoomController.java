package us.zoom.sdk;

/**
 * Waiting room of the current meeting.
 */
public interface InMeetingWaitingRoomController {
}
