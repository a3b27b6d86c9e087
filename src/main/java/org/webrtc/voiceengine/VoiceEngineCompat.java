package org.webrtc.voiceengine;

import android.content.Context;
import android.media.AudioManager;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * What the device's audio offers the meeting's voice engine.
 */
public final class VoiceEngineCompat {
    private VoiceEngineCompat() {
    }

    /** Bluetooth SCO can carry the call audio on this device. */
    public static boolean isBluetoothScoSupported() {
        Context context = VideoBoxApplication.getGlobalContext();
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am != null && am.isBluetoothScoAvailableOffCall();
    }

    /** Sets the device audio mode for the call (3: in communication). */
    public static void setAudioMode(int mode) {
        Context context = VideoBoxApplication.getGlobalContext();
        AudioManager am = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setMode(mode);
        }
    }
}
