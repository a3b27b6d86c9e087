package us.zoom.sdk;

/**
 * Live streaming of the current meeting.
 */
public interface InMeetingLiveStreamController {
}
