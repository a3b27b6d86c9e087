package us.zoom.sdk;

/**
 * Webinar settings of the current meeting.
 */
public interface InMeetingWebinarController {
}
