package com.belrozo.uvc;

import android.content.Context;

import com.belrozo.nydus.camera.ZMCameraMgr;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches USB (UVC) cameras and tells the registered listeners when one is attached, detached or
 * its permission request cancelled.
 */
public final class USBMonitor {
    private static final USBMonitor INSTANCE = new USBMonitor();
    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();

    public static USBMonitor getInstance() {
        return INSTANCE;
    }

    /** Marker of the listeners kept by the monitor. */
    public interface StatusListener {
    }

    public interface OnDeviceConnectListener extends StatusListener {
        void onAttach(UsbDevice usbDevice);

        void onDetach(UsbDevice usbDevice);

        void onCancel(UsbDevice usbDevice);
    }

    /** Answers whether an external camera is plugged in. */
    public interface ExternalCameraCallback {
        boolean hasExternalCamera();
    }

    public static final class DeviceInfo {
        public final String deviceId;

        public DeviceInfo(String deviceId) {
            this.deviceId = deviceId;
        }

        @Override
        public String toString() {
            return "DeviceInfo{" + deviceId + "}";
        }
    }

    public static final class UsbDevice {
        private final DeviceInfo deviceInfo;

        public UsbDevice(DeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public DeviceInfo getDeviceInfo() {
            return deviceInfo;
        }
    }

    public void addListener(StatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Looks for a camera already plugged in when the meeting starts; one found is reported as
     * attached.
     */
    public void checkExternalCamera(Context context, ExternalCameraCallback callback) {
        if (callback != null && callback.hasExternalCamera()) {
            UsbDevice device = new UsbDevice(new DeviceInfo(ZMCameraMgr.getExternalCameraId()));
            for (StatusListener listener : listeners) {
                if (listener instanceof OnDeviceConnectListener) {
                    ((OnDeviceConnectListener) listener).onAttach(device);
                }
            }
        }
    }
}
