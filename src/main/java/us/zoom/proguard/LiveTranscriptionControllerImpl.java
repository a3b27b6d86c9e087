package us.zoom.proguard;

import us.zoom.sdk.InMeetingLiveTranscriptionController;

/**
 * Live transcription of the meeting.
 */
public class LiveTranscriptionControllerImpl implements InMeetingLiveTranscriptionController {
}
