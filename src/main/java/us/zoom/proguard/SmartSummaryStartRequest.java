/*
 * Wraps one pending start request: approve and decline send the same native answer for the stored
 * userId, with true or false. Both map the returned result to an SDK error.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKSmartSummaryHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAICompanionSmartSummaryHelper;

/** A participant's request to start the summary, for the host to approve or decline. */
public class SmartSummaryStartRequest implements ZoomSDKAICompanionSmartSummaryHelper.ZoomSDKApproveStartSmartSummaryHandler {
    private final String userName;
    private final long userId;

    public SmartSummaryStartRequest(String userName, long userId) {
        this.userName = userName;
        this.userId = userId;
    }

    @Override
    public MobileRTCSDKError approve() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKSmartSummaryHelper.c().answerStartRequest(userId, true));
    }

    @Override
    public MobileRTCSDKError decline() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKSmartSummaryHelper.c().answerStartRequest(userId, false));
    }

    /**
     * Returns the same userId the answers are sent for, so a handler can match a request to its
     * sender.
     */
    @Override
    public long getSenderUserID() {
        return userId;
    }
}
