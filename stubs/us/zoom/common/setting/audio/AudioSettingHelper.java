// Stand-in for the native audio engine's settings: audio profile, auto-join (on), and the voice sample of personal audio isolation (recorded, processed, deleted).
package us.zoom.common.setting.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AudioSettingHelper {
    private static final AudioSettingHelper INSTANCE = new AudioSettingHelper();

    /** The selected profile: 1 noise suppression, 2 original sound, 4 personal audio isolation. */
    public static final class AudioProfile {
        private final int profile;

        AudioProfile(int profile) {
            this.profile = profile;
        }

        public int getProfile() {
            return profile;
        }
    }

    /** The account's audio profile policy. */
    public static final class AudioProfilePolicy {
        private final boolean mandatory;

        public AudioProfilePolicy(boolean mandatory) {
            this.mandatory = mandatory;
        }

        public boolean isIs_mandatory() {
            return mandatory;
        }
    }

    private AudioProfile audioProfile;
    private boolean recording;
    private boolean recorded;
    private boolean paiData;
    private final Handler engine = new Handler(Looper.getMainLooper());

    private AudioSettingHelper() {
    }

    public static AudioSettingHelper getInstance() {
        return INSTANCE;
    }

    public AudioProfile getAudioProfile() {
        return audioProfile;
    }

    public void selectComputerAudioProfile() {
        audioProfile = new AudioProfile(1);
    }

    public void selectSecondaryAudioProfile() {
        audioProfile = new AudioProfile(2);
    }

    public void selectCustomAudioProfile() {
        audioProfile = new AudioProfile(4);
    }

    /** The account's policy, or null when it sets none. */
    public AudioProfilePolicy getAudioProfileResult() {
        return null;
    }

    public boolean isAutoJoinEnabled() {
        return true;
    }

    /** Whether a microphone is there (the engine always has the device's built-in one). */
    public boolean hasAudioDevice(boolean input) {
        return true;
    }

    public boolean isAudioHandlingSupported() {
        return true;
    }

    /** Whether a processed voice sample is stored. */
    public boolean hasPaiData(boolean checkFile) {
        return paiData;
    }

    /** Deletes the stored voice sample; false when there was none. */
    public boolean releaseCall() {
        boolean had = paiData;
        paiData = false;
        if (had) {
            AudioSettingCallback.getInstance().onManualSpkEmbStatusChanged(false);
        }
        return had;
    }

    public void startRecord(Context context) {
        recording = true;
        recorded = false;
    }

    /** Stops the voice sample recording; true when a recording was running (the microphone delivered audio). */
    public boolean stopRecord() {
        boolean was = recording;
        recording = false;
        recorded = was;
        return was;
    }

    /** Processes the last recording into the voice sample; the result is reported back on the engine thread. */
    public boolean processRecord() {
        if (!recorded) {
            return false;
        }
        recorded = false;
        engine.post(() -> {
            paiData = true;
            AudioSettingCallback.getInstance().onManualSpkEmbStatusChanged(true);
        });
        return true;
    }

    /** The devices of a route type (0 speaker, 2 wired headset, 3 bluetooth), the chosen route last. */
    public List<String> getAudioDevice(Context context, int audioType) {
        List<String> devices = new ArrayList<>();
        devices.add("default");
        devices.add("microphone");
        devices.add(audioType == 2 ? "wired_headset" : audioType == 3 ? "bluetooth" : "speaker");
        return devices;
    }

    public void setAudioDevice(String device) {
    }
}
