package us.zoom.proguard;

import us.zoom.sdk.InMeetingWhiteboardController;

/**
 * Whiteboard of the meeting.
 */
public class WhiteboardControllerImpl implements InMeetingWhiteboardController {
}
