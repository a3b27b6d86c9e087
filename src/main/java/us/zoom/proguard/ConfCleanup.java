package us.zoom.proguard;

/** What a finished meeting leaves on the device side: device audio and the floating window. */
public final class ConfCleanup {
    private static final ConfCleanup INSTANCE = new ConfCleanup();

    public static ConfCleanup getInstance() {
        return INSTANCE;
    }

    /** Resets the audio device choice and mute, and hides the floating window. */
    public void cleanup() {
        AudioDeviceManager.getInstance().getState().reset();
        AudioDeviceManager.getInstance().getAudioController().setMute(false);
        PipHelper.hide();
    }
}
