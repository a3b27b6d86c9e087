package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.sdk.InMeetingEventHandler;

/**
 * Answers the meeting's prompts (password and name, webinar registration, screen name, closing
 * another meeting) through the engine.
 */
public class InMeetingEventHandlerImpl implements InMeetingEventHandler {
    @Override
    public boolean setMeetingNamePassword(String password, String displayName) {
        return ZoomMeetingSDKMeetingHelper.getInstance().confirmJoinInfo(password, displayName);
    }

    /** Registers for the webinar with name and e-mail; cancel leaves instead. */
    @Override
    public boolean setRegisterWebinarInfo(String name, String email, boolean cancel) {
        if (cancel) {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(true);
            return true;
        }
        return ZoomMeetingSDKMeetingHelper.getInstance().submitUserInfo(email, name) == SdkErrorMapper.SUCCESS;
    }

    /** leave leaves the meeting in progress to go on with the new one. */
    @Override
    public void setLeaveMeeting(boolean leave) {
        if (leave) {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(true);
        }
    }

    @Override
    public void setMeetingScreenName(String screenName) {
        ZoomMeetingSDKMeetingHelper.getInstance().confirmJoinInfo(null, screenName);
    }
}
