package us.zoom.proguard;

import com.belrozo.videobox.webwb.jni.MeetingWebWbJniMgr;

/** Whether the meeting shares whiteboards as the web whiteboard (then the classic one can be offered back). */
public final class ShareBlockPolicy {
    private ShareBlockPolicy() {
    }

    public static boolean isEnabled() {
        MeetingWebWbJniMgr jniMgr = WebWbJniProvider.getInstance().getJniMgr();
        return jniMgr != null && jniMgr.isWebWbEnabled();
    }

    /** A web whiteboard share can't be shown where the meeting does not use the web whiteboard. */
    public static boolean shouldBlockWebWhiteboard() {
        return !isEnabled();
    }
}
