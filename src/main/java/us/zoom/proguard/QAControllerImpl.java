package us.zoom.proguard;

import us.zoom.sdk.InMeetingQAController;

/**
 * Webinar questions and answers.
 */
public class QAControllerImpl implements InMeetingQAController {
}
