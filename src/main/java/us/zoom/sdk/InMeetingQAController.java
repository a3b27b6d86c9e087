package us.zoom.sdk;

/**
 * Webinar questions and answers.
 */
public interface InMeetingQAController {
}
