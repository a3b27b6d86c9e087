package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKRecordingHelper;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.MobileRTCSDKError;

/** A participant's request to start cloud recording, for the host to start or deny. */
public class CloudRecordingRequest implements InMeetingCloudRecordController.CloudRecordingStartRequestHandler {
    private final String requesterName;
    private final long requesterId;
    private final String screenName;

    public CloudRecordingRequest(String requesterName, long requesterId, String screenName) {
        this.requesterName = requesterName;
        this.requesterId = requesterId;
        this.screenName = screenName;
    }

    @Override
    public long getRequesterId() {
        return requesterId;
    }

    /** The name shown in the meeting, else the name the request came with. */
    @Override
    public String getRequesterName() {
        return screenName != null && !screenName.isEmpty() ? screenName : requesterName;
    }

    @Override
    public MobileRTCSDKError start() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKRecordingHelper.getInstance().startCloudRecord());
    }

    @Override
    public MobileRTCSDKError deny(boolean denyAll) {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKRecordingHelper.getInstance().denyCloudRecordingRequest(denyAll));
    }
}
