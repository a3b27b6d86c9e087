/*
 * Holds one participant's start request. approve and decline send the answer, with the stored
 * sender id and request type, to the native AI companion helper. A flag refuses further answers
 * once one has succeeded.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKAICompanionHelper;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKApproveQueryHandler;

/** One participant's request to start the query; answered once. */
public class ApproveQueryHandler implements ZoomSDKApproveQueryHandler {
    private final long senderId;
    private final String senderName;
    private final int requestType;
    /**
     * Set only after a successful answer, so a failed call can be retried with either answer.
     */
    private boolean answered;

    public ApproveQueryHandler(long senderId, String senderName, int requestType) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.requestType = requestType;
    }

    @Override
    public long getSenderUserID() {
        return senderId;
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public MobileRTCSDKError approve() {
        return answer(true);
    }

    @Override
    public MobileRTCSDKError decline() {
        return answer(false);
    }

    private MobileRTCSDKError answer(boolean approve) {
        // After a successful answer, both approve and decline return SDKERR_WRONG_USAGE without
        // reaching the engine.
        if (answered) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int result = ZoomMeetingSDKAICompanionHelper.getInstance().answerStartRequest(senderId, requestType, approve);
        answered = SdkErrorMapper.isSuccess(result);
        return SdkErrorMapper.toSdkError(result);
    }
}
