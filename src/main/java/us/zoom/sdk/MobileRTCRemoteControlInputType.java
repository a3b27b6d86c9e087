package us.zoom.sdk;

/**
 * Special keys sent with remoteControlKeyInput.
 */
public enum MobileRTCRemoteControlInputType {
    MobileRTCRemoteControl_Return
}
