package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.sdk.InMeetingLiveTranscriptionController;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * Live transcription of the meeting.
 */
public class LiveTranscriptionControllerImpl implements InMeetingLiveTranscriptionController {
    /** The engine transcribes the meeting in progress; manual captions stay as they are. */
    @Override
    public MobileRTCSDKError startLiveTranscription() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        ZoomMeetingSDKCloseCaptionHelper helper = ZoomMeetingSDKCloseCaptionHelper.getInstance();
        synchronized (helper) {
            helper.setCaptionState(helper.isClosedCaptionOn(), true);
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
