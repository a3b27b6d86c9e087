package us.zoom.sdk;

/**
 * Another user's request to control this user's camera.
 */
public interface ICameraControlRequestHandler {
    MobileRTCSDKError approve();

    MobileRTCSDKError decline();
}
