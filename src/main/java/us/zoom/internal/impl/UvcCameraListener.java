/*
 * Receives USB camera attach, detach and cancel callbacks from USBMonitor and reports each as a
 * UVCCameraStatus through InMeetingServiceImpl on the main thread. Each callback returns early on
 * a null device or device info, logs, and posts a UsbDeviceEvent whose status code chooses which
 * notify method runs. When ConfAppMode is enabled, attach and detach also inform UVCDevice. A
 * detach of the currently selected camera first mutes the local video and stops any view share.
 */
package us.zoom.internal.impl;

import com.belrozo.nydus.UVCDevice;
import com.belrozo.uvc.USBMonitor;

import us.zoom.proguard.ConfAppMode;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.ZoomSDK;
import us.zoom.share.base.ShareComponent;

class UvcCameraListener implements USBMonitor.OnDeviceConnectListener {

    /**
     * The service whose log tag and UVC status notifications are used; it is fixed at
     * construction.
     */
    private final InMeetingServiceImpl inMeetingService;

    public UvcCameraListener(InMeetingServiceImpl inMeetingService) {
        this.inMeetingService = inMeetingService;
    }

    @Override
    public void onAttach(USBMonitor.UsbDevice usbDevice) {
        if (usbDevice == null) {
            return;
        }
        // getDeviceInfo is called for logging before the null check, so the log may show null just
        // before the early return.
        Logger2.info(InMeetingServiceImpl.getLogTag(inMeetingService), "onAttach deviceInfo: " + usbDevice.getDeviceInfo());
        USBMonitor.DeviceInfo deviceInfo = usbDevice.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }
        if (ConfAppMode.isEnabled()) {
            UVCDevice.getInstance().notifyDeviceAttach(deviceInfo.deviceId, true);
        }
        // Posting means the service is notified on the main thread, whatever thread USBMonitor
        // calls on.
        MainThreadHandler.getInstance().post(new UsbDeviceEvent(UsbDeviceEvent.DEVICE_STATUS_ATTACH, this, deviceInfo));
    }

    // Reports a camera status change to the meeting service on the main thread
    private static final class UsbDeviceEvent implements Runnable {
        /**
         * These codes only select a branch in run; a code outside the three does nothing.
         */
        private static final int DEVICE_STATUS_CANCEL = 0;
        private static final int DEVICE_STATUS_ATTACH = 2;
        private static final int DEVICE_STATUS_DETACH = 1;
        private final int mStatus;
        private final UvcCameraListener listener;
        private final USBMonitor.DeviceInfo deviceInfo;

        UsbDeviceEvent(int status, UvcCameraListener uvcCameraListener, USBMonitor.DeviceInfo deviceInfo) {
            this.mStatus = status;
            this.listener = uvcCameraListener;
            this.deviceInfo = deviceInfo;
        }

        @Override
        public void run() {
            switch (mStatus) {
                case DEVICE_STATUS_CANCEL:
                    listener.notifyCanceled(this.deviceInfo);
                    break;
                case DEVICE_STATUS_DETACH:
                    listener.notifyDetached(this.deviceInfo);
                    break;
                case DEVICE_STATUS_ATTACH:
                    listener.notifyAttached(this.deviceInfo);
                    break;
            }
        }
    }


    @Override
    public void onDetach(USBMonitor.UsbDevice usbDevice) {
        if (usbDevice == null) {
            return;
        }
        Logger2.info(InMeetingServiceImpl.getLogTag(inMeetingService), "onDetach deviceInfo: " + usbDevice.getDeviceInfo());
        USBMonitor.DeviceInfo deviceInfo = usbDevice.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }
        if (ConfAppMode.isEnabled()) {
            String deviceId = deviceInfo.deviceId;
            // deviceId.equals returns false for a null selected id, so no camera is muted when
            // none is selected.
            if (deviceId != null && deviceId.equals(
                    ZoomSDK.getInstance().getInMeetingService().getInLantaRaController().getSelectedCameraId())) {
                Logger2.info(InMeetingServiceImpl.getLogTag(inMeetingService), "onAttach muteMyVideo");
                ZoomSDK.getInstance().getInMeetingService().getInLantaRaController().muteMyVideo(true);
                // The view share is stopped only if one is active, after the video is muted.
                if (ShareComponent.INSTANCE.getShareCommonUtil().isSharingView()) {
                    ZoomSDK.getInstance().getInMeetingService().getInMeetingShareController().stopShareView();
                }
            }
            // false marks the device as gone, matching the true passed from onAttach; this runs
            // whether or not the camera was selected.
            UVCDevice.getInstance().notifyDeviceAttach(deviceInfo.deviceId, false);
        }
        MainThreadHandler.getInstance().post(new UsbDeviceEvent(UsbDeviceEvent.DEVICE_STATUS_DETACH, this, deviceInfo));
    }

    @Override
    public void onCancel(USBMonitor.UsbDevice usbDevice) {
        if (usbDevice == null) {
            return;
        }
        Logger2.info(InMeetingServiceImpl.getLogTag(inMeetingService), "onCancel deviceInfo: " + usbDevice.getDeviceInfo());
        USBMonitor.DeviceInfo deviceInfo = usbDevice.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }
        // Unlike attach and detach, cancel never informs UVCDevice, even in ConfAppMode.
        MainThreadHandler.getInstance().post(new UsbDeviceEvent(UsbDeviceEvent.DEVICE_STATUS_CANCEL, this, deviceInfo));
    }

    private void notifyAttached(USBMonitor.DeviceInfo deviceInfo) {
        // deviceInfo is non-null here because every poster checks it before creating the event.
        InMeetingServiceImpl.notifyUVCCameraStatusStatic(inMeetingService,
                InMeetingServiceListener.UVCCameraStatus.ATTACHED, deviceInfo.deviceId);
    }

    private void notifyDetached(USBMonitor.DeviceInfo deviceInfo) {
        InMeetingServiceImpl.notifyUVCCameraStatusStatic(inMeetingService,
                InMeetingServiceListener.UVCCameraStatus.DETACHED, deviceInfo.deviceId);
    }

    private void notifyCanceled(USBMonitor.DeviceInfo deviceInfo) {
        InMeetingServiceImpl.notifyUVCCameraStatusStatic(inMeetingService,
                InMeetingServiceListener.UVCCameraStatus.CANCELED, deviceInfo.deviceId);
    }
}
