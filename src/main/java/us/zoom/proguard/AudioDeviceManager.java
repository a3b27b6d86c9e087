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

    private final AudioController audioController = new AudioController();

    /** The device side of the meeting audio: mute and the audio events handed to it. */
    public AudioController getAudioController() {
        return audioController;
    }

    public static final class AudioController {
        private boolean muted;
        private ConfEvent lastEvent;

        /** Hands a meeting audio event (e.g. 5 audio ready) to the device side. */
        public synchronized void publish(ConfEvent event) {
            lastEvent = event;
        }

        public synchronized ConfEvent getLastEvent() {
            return lastEvent;
        }

        /** Mutes or unmutes the microphone of the device. */
        public synchronized void setMute(boolean mute) {
            muted = mute;
        }

        public synchronized boolean isMuted() {
            return muted;
        }

        /** Leaves the meeting audio: the device choice goes back to its defaults. */
        public synchronized void disconnect() {
            lastEvent = null;
            muted = false;
            AudioDeviceManager.getInstance().getState().reset();
        }
    }
}
