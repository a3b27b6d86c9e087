package us.zoom.internal.impl;

import us.zoom.sdk.InMeetingSignInterpretationController;

/**
 * Sign language interpretation of the meeting.
 */
class SignInterpretationControllerImpl implements InMeetingSignInterpretationController {
}
