package us.zoom.proguard;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Audio facts of the running meeting. */
public final class AudioStatusHelper {
    private AudioStatusHelper() {
    }

    /** The meeting's phone audio is open to this user (its telephony is on). */
    public static boolean isTelephonyOpen() {
        MeetingInfoProtos.MeetingInfoProto info = ZmPTApp.getInstance().getConfApp().getMeetingItem();
        return info != null && info.getIsSelfTelephonyOn();
    }
}
