package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKSmartSummaryHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAICompanionSmartSummaryHelper;

/** Given while the summary is enabled but not started: the host side starts it, others ask the host. */
public class StartSmartSummaryHandlerImpl implements ZoomSDKAICompanionSmartSummaryHelper.ZoomSDKStartSmartSummaryHandler {
    @Override
    public MobileRTCSDKError startSmartSummary() {
        ZoomMeetingSDKSmartSummaryHelper helper = ZoomMeetingSDKSmartSummaryHelper.c();
        return SdkErrorMapper.toSdkError(isForRequest() ? helper.requestStartSmartSummary() : helper.startSmartSummary());
    }

    /** True when this user cannot start it and can only ask. */
    @Override
    public boolean isForRequest() {
        ZoomMeetingSDKSmartSummaryHelper helper = ZoomMeetingSDKSmartSummaryHelper.c();
        return !SdkErrorMapper.isSuccess(helper.b()) && SdkErrorMapper.isSuccess(helper.a());
    }
}
