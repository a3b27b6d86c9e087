/*
 * A single instance requests transient audio focus from the platform AudioManager through one
 * system listener. It relays each focus change to its own listeners as a gained or not-gained
 * flag. Requesting and abandoning must pass that same listener object, which is why it is kept in
 * a field.
 */
package us.zoom.proguard;

import android.content.Context;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/** Holds the app's audio focus for a recording and tells listeners when it is gained or lost. */
public final class AudioFocusManager {
    private static final AudioFocusManager INSTANCE = new AudioFocusManager();

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(boolean gain);
    }

    private final List<OnAudioFocusChangeListener> listeners = new ArrayList<>();
    /**
     * Only AUDIOFOCUS_GAIN counts as gained. Any loss, whether transient, permanent or allowing
     * ducking, reports false.
     */
    private final AudioManager.OnAudioFocusChangeListener systemListener = change -> {
        boolean gain = change == AudioManager.AUDIOFOCUS_GAIN;
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (OnAudioFocusChangeListener l : new ArrayList<>(listeners)) {
            l.onAudioFocusChange(gain);
        }
    };

    private AudioFocusManager() {
    }

    public static AudioFocusManager getInstance() {
        return INSTANCE;
    }

    public void addListener(OnAudioFocusChangeListener listener) {
        // Adding the same listener twice keeps one entry.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnAudioFocusChangeListener listener) {
        listeners.remove(listener);
    }

    private AudioManager audioManager() {
        Context context = us.zoom.libtools.ZmBaseApplication.getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Asks for transient focus on the stream type (0 voice call); true when granted. */
    public boolean requestAudioFocus(int streamType) {
        AudioManager am = audioManager();
        return am != null && am.requestAudioFocus(systemListener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        AudioManager am = audioManager();
        if (am != null) am.abandonAudioFocus(systemListener);
    }
}
