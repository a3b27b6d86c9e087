package us.zoom.proguard;

import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAnnotationHelper;

/**
 * Annotation on the shared content of the meeting.
 */
public class AnnotationController implements InMeetingAnnotationController {

    /** Stops the annotation running on that share source. */
    public MobileRTCSDKError stopAnnotation(long shareSourceId) {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKAnnotationHelper.getInstance().stopAnnotation(shareSourceId));
    }

    private long shareSourceId;

    /** The share source annotations apply to. */
    public void setShareSourceId(long shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    public long getShareSourceId() {
        return shareSourceId;
    }
}
