package us.zoom.proguard;

import us.zoom.sdk.InMeetingPollingController;

/**
 * Polls of the meeting.
 */
public class PollingControllerImpl implements InMeetingPollingController {
}
