package us.zoom.sdk;

/**
 * Sign language interpretation of the current meeting.
 */
public interface InMeetingSignInterpretationController {
}
