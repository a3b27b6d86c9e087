package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAICompanionHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAICompanionQueryHelper;

/** Given while the AI companion query runs: sends a question. */
public class SendQueryHandler implements ZoomSDKAICompanionQueryHelper.ZoomSDKSendQueryHandler {
    @Override
    public MobileRTCSDKError sendQuery(String question) {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKAICompanionHelper.getInstance().sendQuery(question));
    }
}
