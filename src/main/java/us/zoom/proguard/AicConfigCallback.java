package us.zoom.proguard;

/** Told when the AI Companion configuration (enabled or not) changed. */
public interface AicConfigCallback {
    void onConfigChanged();
}
