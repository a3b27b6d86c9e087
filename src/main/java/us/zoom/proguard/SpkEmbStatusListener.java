package us.zoom.proguard;

/** Told when the speaker embedding (the voice sample of personal audio isolation) is switched. */
public interface SpkEmbStatusListener {
    void onManualSpkEmbStatusChanged(boolean isEnabled);

    void onSpkEmbStatusChanged(boolean isEnabled);
}
