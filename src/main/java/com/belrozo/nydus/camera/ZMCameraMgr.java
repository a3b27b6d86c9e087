package com.belrozo.nydus.camera;

/** The cameras the meeting may use. */
public final class ZMCameraMgr {
    private static boolean logicalMultiCameraEnabled;

    private ZMCameraMgr() {
    }

    /** Whether a logical multi-camera is offered as one camera. */
    public static void enableLogicalMultiCamera(boolean enable) {
        logicalMultiCameraEnabled = enable;
    }

    public static boolean isLogicalMultiCameraEnabled() {
        return logicalMultiCameraEnabled;
    }

    private static String externalCameraId;

    /** The id of the USB camera plugged in, or null when there is none. */
    public static synchronized String getExternalCameraId() {
        return externalCameraId;
    }

    public static synchronized void setExternalCameraId(String cameraId) {
        externalCameraId = cameraId;
    }
}
