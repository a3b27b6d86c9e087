/*
 * Holds the request id, requester id and requester name of one local-recording request and answers
 * it through the engine's recording helper. Grant and deny send the same request and requester ids
 * and differ only in the two flags that follow them. Each call returns the helper's result turned
 * into an SDK error by SdkErrorMapper.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKRecordingHelper;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * One participant's request to record locally, answered once by the host.
 */
public class LocalRecordingPrivilegeHandlerImpl implements IRequestLocalRecordingPrivilegeHandler {
    private final String requestId;
    private final long requesterId;
    private final String requesterName;

    public LocalRecordingPrivilegeHandlerImpl(String requestId, long requesterId, String requesterName) {
        this.requestId = requestId;
        this.requesterId = requesterId;
        this.requesterName = requesterName;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public long getRequesterId() {
        return requesterId;
    }

    @Override
    public String getRequesterName() {
        return requesterName;
    }

    @Override
    public MobileRTCSDKError grantLocalRecordingPrivilege() {
        return SdkErrorMapper.toSdkError(
                ZoomMeetingSDKRecordingHelper.getInstance().answerLocalRecordingRequest(requestId, requesterId, true, false));
    }

    /**
     * denyAll is passed as the fourth argument. Grant always passes false there, so only a deny
     * can carry it.
     */
    @Override
    public MobileRTCSDKError denyLocalRecordingPrivilege(boolean denyAll) {
        return SdkErrorMapper.toSdkError(
                ZoomMeetingSDKRecordingHelper.getInstance().answerLocalRecordingRequest(requestId, requesterId, false, denyAll));
    }
}
