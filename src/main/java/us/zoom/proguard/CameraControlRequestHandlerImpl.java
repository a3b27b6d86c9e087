/*
 * Answers one user's request to control this user's camera, with that user's id fixed when the
 * handler is created. approve and decline make the same helper call, passing true or false, and
 * map its native result to an SDK error.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.sdk.ICameraControlRequestHandler;
import us.zoom.sdk.MobileRTCSDKError;

/**
 * Answers one user's request to control this user's camera.
 */
public class CameraControlRequestHandlerImpl implements ICameraControlRequestHandler {
    private final long userId;

    public CameraControlRequestHandlerImpl(long userId) {
        this.userId = userId;
    }

    @Override
    public MobileRTCSDKError approve() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKVideoHelper.getInstance().answerCameraControlRequest(userId, true));
    }

    @Override
    public MobileRTCSDKError decline() {
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKVideoHelper.getInstance().answerCameraControlRequest(userId, false));
    }
}
