package us.zoom.sdk;

/**
 * Live transcription of the current meeting.
 */
public interface InMeetingLiveTranscriptionController {
}
