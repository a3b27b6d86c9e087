package us.zoom.sdk;

/**
 * Smart summary of the current meeting.
 */
public interface InMeetingSmartSummaryController {
}
