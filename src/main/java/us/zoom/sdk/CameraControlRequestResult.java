package us.zoom.sdk;

/**
 * Answer to a request to control another user's camera.
 */
public enum CameraControlRequestResult {
    CameraControlRequestResult_Approve,
    CameraControlRequestResult_Decline,
    CameraControlRequestResult_Revoke
}
