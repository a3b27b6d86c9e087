package us.zoom.sdk;

/**
 * Kind of camera control request received from another user.
 */
public enum CameraControlRequestType {
    CameraControlRequestType_RequestControl,
    CameraControlRequestType_GiveUpControl
}
