package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAppSignalHelper;
import us.zoom.sdk.InMeetingAANController;

/**
 * The notice shown while an AI companion feature is active: shown again on refresh while a
 * feature is active, hidden on request.
 */
public class AANControllerImpl implements InMeetingAANController {
    private boolean noticeShown;

    /** Shows the notice again while an AI companion feature is active. */
    public void refreshNotice() {
        noticeShown = ZoomMeetingSDKAppSignalHelper.getInstance().isAICompanionActive();
    }

    @Override
    public void hideDynamicNoticeForAICompanionPanel() {
        noticeShown = false;
    }

    public boolean isNoticeShown() {
        return noticeShown;
    }
}
