package us.zoom.internal.impl;

import us.zoom.sdk.InMeetingWebinarController;

/**
 * The webinar controller of the meeting.
 */
class SessionStore implements InMeetingWebinarController {
}
