/*
 * Implements the SDK raw archiving controller by calling a native helper and checking its integer
 * status. A non-success status is logged under the tag, and the status is then mapped to the SDK
 * error enum.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKArchivingHelper;
import us.zoom.sdk.InMeetingRawArchivingController;
import us.zoom.sdk.MobileRTCSDKError;

public class RawArchivingControllerImpl implements InMeetingRawArchivingController {
    private static final String TAG = "IMeetingRawArchivingController";

    @Override // us.zoom.sdk.InMeetingRawArchivingController
    public MobileRTCSDKError stopRawArchiving() {
        // The status is mapped and returned on both paths, so logging only adds a record and never
        // changes what the caller receives.
        int b = ZoomMeetingSDKArchivingHelper.b();
        if (!SdkErrorMapper.isSuccess(b)) {
            Logger2.log(TAG, MessageFormatter.format("stopRawArchiving error: ", b));
        }
        return SdkErrorMapper.toSdkError(b);
    }

    @Override // us.zoom.sdk.InMeetingRawArchivingController
    public MobileRTCSDKError startRawArchiving() {
        int a = ZoomMeetingSDKArchivingHelper.a();
        if (!SdkErrorMapper.isSuccess(a)) {
            Logger2.log(TAG, MessageFormatter.format("startRawArchiving error: ", a));
        }
        return SdkErrorMapper.toSdkError(a);
    }
}
