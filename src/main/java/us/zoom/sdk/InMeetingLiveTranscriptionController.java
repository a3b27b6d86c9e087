package us.zoom.sdk;

/**
 * Live transcription of the current meeting.
 */
public interface InMeetingLiveTranscriptionController {
    /** Starts live transcription (the meeting's live captions); only in a meeting. */
    MobileRTCSDKError startLiveTranscription();
}
