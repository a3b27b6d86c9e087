package us.zoom.proguard;

import android.graphics.Bitmap;

import us.zoom.libtools.storage.PreferenceUtil;

/** Holds the meeting-flow controller (a sets it). */
public final class ConfFlowManager {
    private static ConfFlowController controller;

    private ConfFlowManager() {
    }

    public static void a(ConfFlowController flowController) {
        controller = flowController;
    }

    public static ConfFlowController getController() {
        return controller;
    }

    private static final ConfFlowManager INSTANCE = new ConfFlowManager();
    private boolean pendingConfirm;

    public static ConfFlowManager getInstance() {
        return INSTANCE;
    }

    /** The app turned the camera off for its meetings. */
    public boolean isCameraForceDisabled() {
        return PreferenceUtil.readBooleanValue("sdk_camera_force_disabled", false);
    }

    /** A join confirmation (password, name) waits for the user. */
    public synchronized void setPendingConfirm(boolean pending) {
        pendingConfirm = pending;
    }

    public synchronized boolean isPendingConfirm() {
        return pendingConfirm;
    }

    private Class<?> confActivityImplClass;

    /** The activity class that hosts the meeting screen; null until the meeting module registers it. */
    public synchronized Class<?> getConfActivityImplClass() {
        return confActivityImplClass;
    }

    public synchronized void setConfActivityImplClass(Class<?> activityClass) {
        confActivityImplClass = activityClass;
    }

    private Bitmap sdkWatermarkBitmap;

    /** The watermark picture the SDK app set for its meetings; null when it set none. */
    public synchronized Bitmap getSdkWatermarkBitmap() {
        return sdkWatermarkBitmap;
    }

    public synchronized void setSdkWatermarkBitmap(Bitmap bitmap) {
        sdkWatermarkBitmap = bitmap;
    }

    /** The SDK app set a watermark picture: the watermark shows on every tile. */
    public synchronized boolean isWatermarkForced() {
        return sdkWatermarkBitmap != null;
    }

    /** The meeting audio now comes from another source (the engine's source type); nothing here reads it. */
    public void onAudioSourceTypeChanged(int type) {
    }
}
