package us.zoom.captions;

import us.zoom.module.api.captions.ICaptionsService;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

/** The meeting's captions module, over the meeting SDK's live transcription. */
public class ZmCaptionsServiceImpl implements ICaptionsService {
    /** Outside a meeting the SDK refuses the start, and nothing changes. */
    @Override
    public void autoStartCaptions() {
        InMeetingService meeting = ZoomSDK.getInstance().getInMeetingService();
        if (meeting != null) {
            meeting.getInMeetingLiveTranscriptionController().startLiveTranscription();
        }
    }
}
