package com.belrozo.videobox.ptapp.zr;

/**
 * Listener of the room-pairing manager (ZmZRMgr) with nothing done by default: subclasses take the
 * changes they care about.
 */
public class SimpleZRMgrListener {
    /** The room search state changed (ZmZRMgr.getState). */
    public void onDetectZoomRoomStateChange() {
    }

    /** The list of the user's devices changed. */
    public void onMyDeviceListUpdate() {
    }

    /** The paired room was forgotten. */
    public void onPairedZRInfoCleared() {
    }

    /** The paired room joined or left a meeting. */
    public void onZRConfChange() {
    }
}
