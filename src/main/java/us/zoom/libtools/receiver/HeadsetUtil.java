/*
 * Keeps one process-wide AudioManager, set by start, and answers headset questions by scanning the
 * current output devices. Bluetooth SCO routing is switched on only when start said SCO is
 * supported. Until start has run, every query returns false and the SCO calls do nothing.
 */
package us.zoom.libtools.receiver;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Follows the headsets connected to the device (wired and Bluetooth) once started.
 */
public final class HeadsetUtil {
    private static final HeadsetUtil INSTANCE = new HeadsetUtil();
    private AudioManager audioManager;
    private boolean scoSupported;

    public static HeadsetUtil getInstance() {
        return INSTANCE;
    }

    /** Starts following the headsets; scoSupported tells whether Bluetooth may carry the call. */
    public synchronized void start(Context context, boolean scoSupported) {
        // Takes the application context, so the singleton does not hold on to the caller's
        // context.
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.scoSupported = scoSupported;
    }

    /**
     * Returns true at the first output device whose type matches any of the given types, and false
     * before start.
     */
    private synchronized boolean hasOutput(int... types) {
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            for (int type : types) {
                if (device.getType() == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isWiredHeadsetOn() {
        // USB headsets count as wired here.
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_USB_HEADSET);
    }

    public boolean isBluetoothHeadsetOn() {
        // Both the call (SCO) and media (A2DP) Bluetooth types count, so a device that only plays
        // media still reports a Bluetooth headset.
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }

    /** A wired or Bluetooth headset is connected. */
    public boolean isHeadsetConnected() {
        return isWiredHeadsetOn() || isBluetoothHeadsetOn();
    }

    public synchronized boolean isBluetoothScoOn() {
        // Reports false when start said SCO is unsupported, even if the system has SCO on.
        return scoSupported && audioManager != null && audioManager.isBluetoothScoOn();
    }

    /** Routes call audio over the Bluetooth headset (SCO link). */
    public synchronized void startBluetoothSco() {
        if (scoSupported && audioManager != null) {
            // The SCO link is started first and then marked on.
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
    }

    public synchronized void stopBluetoothSco() {
        if (audioManager != null) {
            // Runs in the reverse order of start; unlike start, it does not check scoSupported.
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }
}
