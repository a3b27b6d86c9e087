package us.zoom.proguard;

/** The speaker-tag service of a meeting screen: its mute control follows this user's audio. */
public class SpeakerTagController implements SpeakerTagModule {
    private boolean muteControlShown;

    /** Shows ([muted] true) or hides the control that tells the user the microphone is muted. */
    public void updateMuteControl(boolean muted) {
        muteControlShown = muted;
    }
}
