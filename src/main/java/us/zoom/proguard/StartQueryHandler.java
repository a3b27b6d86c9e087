package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAICompanionHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAICompanionQueryHelper;

/** Given while the AI companion query is enabled but not started: starts it. */
public class StartQueryHandler implements ZoomSDKAICompanionQueryHelper.ZoomSDKStartQueryHandler {
    @Override
    public MobileRTCSDKError startQuery() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKAICompanionHelper.getInstance().startQuery());
    }
}
