package us.zoom.proguard;

/**
 * The audio device choice of the meeting in progress (speaker on, Bluetooth headset in use).
 */
public final class AudioDeviceManager {
    private static final AudioDeviceManager INSTANCE = new AudioDeviceManager();
    private final State state = new State();

    public static AudioDeviceManager getInstance() {
        return INSTANCE;
    }

    /** The device choice, reset when the audio is disconnected. */
    public State getAudioHandler() {
        return state;
    }

    public State getState() {
        return state;
    }

    /** The device choice; reset to the defaults when a meeting ends. */
    public static final class State {
        private boolean speakerOn = true;
        private boolean bluetoothInUse;

        public synchronized boolean isSpeakerOn() {
            return speakerOn;
        }

        public synchronized void setSpeakerOn(boolean speakerOn) {
            this.speakerOn = speakerOn;
        }

        public synchronized boolean isBluetoothInUse() {
            return bluetoothInUse;
        }

        public synchronized void setBluetoothInUse(boolean bluetoothInUse) {
            this.bluetoothInUse = bluetoothInUse;
        }

        public synchronized void reset() {
            speakerOn = true;
            bluetoothInUse = false;
        }
    }
}
