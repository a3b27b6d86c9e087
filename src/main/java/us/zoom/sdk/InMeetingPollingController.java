package us.zoom.sdk;

/**
 * Polls of the current meeting.
 */
public interface InMeetingPollingController {
}
