/*
 * Implements the SDK video controller by passing each call to the shared video helper. Muting
 * checks the meeting state first and maps the helper's result to an SDK error code. The order
 * helper reads the gallery order from the same helper.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.sdk.InLantaRaController;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * Video of the meeting: this user's camera and the gallery order set by the host.
 */
public class VideoControllerImpl implements InLantaRaController {
    private final SetVideoOrderHelper setVideoOrderHelper = new SetVideoOrderHelper() {
        @Override
        public List<Long> getVideoOrderList() {
            return ZoomMeetingSDKVideoHelper.getInstance().getVideoOrderList();
        }
    };

    @Override
    public MobileRTCSDKError muteMyVideo(boolean mute) {
        // When this check fails, the helper is never called and the caller gets a wrong-usage
        // error instead.
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKVideoHelper.getInstance().muteMyVideo(mute));
    }

    @Override
    public String getSelectedCameraId() {
        return ZoomMeetingSDKVideoHelper.getInstance().getSelectedCameraId();
    }

    @Override
    public SetVideoOrderHelper getSetVideoOrderHelper() {
        return setVideoOrderHelper;
    }
}
