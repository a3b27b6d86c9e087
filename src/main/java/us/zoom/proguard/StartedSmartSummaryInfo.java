package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKSmartSummaryHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAICompanionSmartSummaryHelper;

/** Given to the host side while the summary runs: stops it. */
public class StartedSmartSummaryInfo implements ZoomSDKAICompanionSmartSummaryHelper.ZoomSDKStopSmartSummaryHandler {
    @Override
    public MobileRTCSDKError stopSmartSummary() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKSmartSummaryHelper.c().stopSmartSummary());
    }
}
