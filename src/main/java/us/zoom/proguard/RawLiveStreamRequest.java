/*
 * Holds one raw live stream privilege request without change. The getters return the constructor
 * values. The two answers send the request id with true or false to the live-stream helper and map
 * its result to an SDK error.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.MobileRTCSDKError;

/** A participant's request for the raw live stream privilege; the host grants or denies it once. */
public class RawLiveStreamRequest implements InMeetingLiveStreamController.RawLiveStreamPrivilegeRequest {
    /**
     * Grant and deny send this key to the engine; the other fields are only reported back to
     * whoever reads the request.
     */
    private final String requestId;
    private final long requesterId;
    private final String requesterName;
    private final String broadcastUrl;
    private final String broadcastName;

    public RawLiveStreamRequest(String requestId, long requesterId, String requesterName, String broadcastUrl,
            String broadcastName) {
        this.requestId = requestId;
        this.requesterId = requesterId;
        this.requesterName = requesterName;
        this.broadcastUrl = broadcastUrl;
        this.broadcastName = broadcastName;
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
    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    @Override
    public String getBroadcastName() {
        return broadcastName;
    }

    @Override
    public MobileRTCSDKError grantRawLiveStreamPrivilege() {
        // The helper's raw result goes through SdkErrorMapper, so callers get a MobileRTCSDKError
        // rather than the engine's code.
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLiveStreamHelper.getInstance().answerRawLiveStreamRequest(requestId, true));
    }

    @Override
    public MobileRTCSDKError denyRawLiveStreamPrivilege() {
        // Differs from grant only in the false passed with the same request id.
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLiveStreamHelper.getInstance().answerRawLiveStreamRequest(requestId, false));
    }
}
