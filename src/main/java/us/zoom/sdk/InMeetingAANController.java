package us.zoom.sdk;

/**
 * Notices about the AI companion features active in the meeting.
 */
public interface InMeetingAANController {
    void hideDynamicNoticeForAICompanionPanel();
}
