package us.zoom.proguard;

import android.content.Context;
import android.telephony.TelephonyManager;
import com.belrozo.videobox.VideoBoxApplication;

/** State of the running meeting's UI: whether the app's own meeting UI is used. */
public final class ConfStateHelper {
    private static final ConfStateHelper INSTANCE = new ConfStateHelper();
    private boolean customizedUiEnabled;

    public static ConfStateHelper getInstance() {
        return INSTANCE;
    }

    public void setCustomizedUiEnabled(boolean enabled) {
        customizedUiEnabled = enabled;
    }

    public boolean isCustomizedUiEnabled() {
        return customizedUiEnabled;
    }

    /** Output switching waits while a phone call holds the audio. */
    public boolean isAudioSwitchBlocked() {
        return isInPhoneCall();
    }

    /** True while the phone rings or is in a call; false when that cannot be read. */
    public boolean isInPhoneCall() {
        Context context = VideoBoxApplication.getGlobalContext();
        if (context == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            return false;
        }
    }
}
