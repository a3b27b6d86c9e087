package com.belrozo.nydus;

import java.util.LinkedHashSet;
import java.util.Set;

/** The conf app's record of the USB (UVC) cameras that are plugged in, told of attach and detach. */
public final class UVCDevice {
    private static final UVCDevice INSTANCE = new UVCDevice();
    private final Set<String> attached = new LinkedHashSet<>();

    public static UVCDevice getInstance() {
        return INSTANCE;
    }

    /** attach true adds the camera, false removes it. */
    public synchronized void notifyDeviceAttach(String deviceId, boolean attach) {
        if (deviceId == null) {
            return;
        }
        if (attach) {
            attached.add(deviceId);
        } else {
            attached.remove(deviceId);
        }
    }
}
