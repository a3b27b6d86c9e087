/*
 * Keeps one process-wide list of registered listeners of two kinds and forwards audio engine
 * callbacks to the entries of the matching kind. Registration ignores null and entries already
 * present, and unObserve removes by equality.
 */
package us.zoom.common.setting.audio;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.AudioSettingObserver;
import us.zoom.proguard.SpkEmbStatusListener;

/** Hands the audio engine's setting callbacks to the observers of the settings screens. */
public final class AudioSettingCallback {
    private static final AudioSettingCallback INSTANCE = new AudioSettingCallback();

    /**
     * Holds both listener kinds as Object, so each callback must filter by type.
     */
    private final List<Object> observers = new ArrayList<>();

    private AudioSettingCallback() {
    }

    public static AudioSettingCallback getInstance() {
        return INSTANCE;
    }

    public void observe(AudioSettingObserver observer) {
        add(observer);
    }

    public void observe(SpkEmbStatusListener listener) {
        add(listener);
    }

    public void unObserve(Object observer) {
        observers.remove(observer);
    }

    private void add(Object observer) {
        // Skipping duplicates means each registered object gets each callback once.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /** Engine callback: the speaker embedding was switched by the user. */
    public void onManualSpkEmbStatusChanged(boolean enabled) {
        // Iterating a copy lets a listener unregister during its callback without breaking the
        // loop.
        for (Object o : new ArrayList<>(observers)) {
            // Entries that are not SpkEmbStatusListener are skipped.
            if (o instanceof SpkEmbStatusListener) ((SpkEmbStatusListener) o).onManualSpkEmbStatusChanged(enabled);
        }
    }
}
