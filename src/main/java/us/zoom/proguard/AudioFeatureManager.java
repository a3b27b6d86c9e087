package us.zoom.proguard;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.belrozo.videobox.VideoBoxApplication;

/** Whether the device lets the app choose the audio device of a call. */
public final class AudioFeatureManager {
    private static final AudioFeatureManager INSTANCE = new AudioFeatureManager();

    private AudioFeatureManager() {
    }

    public static AudioFeatureManager getInstance() {
        return INSTANCE;
    }

    /** The system offers communication devices to choose from (Android 12 and later). */
    public boolean isSupported() {
        Context context = VideoBoxApplication.getInstance();
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && !audioManager.getAvailableCommunicationDevices().isEmpty();
    }
}
