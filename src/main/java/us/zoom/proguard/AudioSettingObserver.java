package us.zoom.proguard;

/** Told when the audio options or the auto-join audio setting change. */
public interface AudioSettingObserver {
    void onAudioOptionChanged(boolean bVoIPGroupValue);

    void onAutoJoinStateChanged(boolean enabled);
}
