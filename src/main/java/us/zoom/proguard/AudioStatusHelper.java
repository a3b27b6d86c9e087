package us.zoom.proguard;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Audio facts of the running meeting. */
public final class AudioStatusHelper {
    private AudioStatusHelper() {
    }

    /** The meeting's phone audio is open to this user (its telephony is on). */
    /** Whether service (a module's service object) has a public method of that name; false for null. */
    public static boolean isMethodAvailable(Object service, String methodName) {
        if (service == null || methodName == null) {
            return false;
        }
        for (java.lang.reflect.Method m : service.getClass().getMethods()) {
            if (m.getName().equals(methodName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTelephonyOpen() {
        MeetingInfoProtos.MeetingInfoProto info = ZmPTApp.getInstance().getConfApp().getMeetingItem();
        return info != null && info.getIsSelfTelephonyOn();
    }

    /** This user's audio in the meeting in progress, null outside one. */
    public static com.belrozo.videobox.confapp.ConfAppProtos.CmmAudioStatus getAudioStatus(int confInstType) {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me == null ? null : new com.belrozo.videobox.confapp.ConfAppProtos.CmmAudioStatus(me.audioType, me.audioMuted);
    }
}
