package us.zoom.sdk;

/**
 * Whiteboard of the current meeting.
 */
public interface InMeetingWhiteboardController {
}
