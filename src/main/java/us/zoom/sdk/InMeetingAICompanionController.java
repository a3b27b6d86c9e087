package us.zoom.sdk;

/**
 * The AI companion features of the current meeting.
 */
public interface InMeetingAICompanionController {
    InMeetingSmartSummaryController getInMeetingSmartSummaryController();

    ZoomSDKAICompanionQueryHelper getQueryHelper();

    ZoomSDKAICompanionSmartSummaryHelper getSmartSummaryHelper();
}
