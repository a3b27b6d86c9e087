package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Where the meeting of this client stands, as the PMI menu reads it. */
public final class PMIStateHelper {
    /** No meeting. */
    public static final int STATE_IDLE = 0;
    /** A meeting is starting or ending. */
    public static final int STATE_BUSY = 1;
    /** In a meeting. */
    public static final int STATE_IN_MEETING = 2;

    private PMIStateHelper() {
    }

    public static int getPMIState() {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        int status = conf.getConfStatus();
        if (status == ZmPTApp.CONF_STATUS_INMEETING) {
            return STATE_IN_MEETING;
        }
        if (status == ZmPTApp.CONF_STATUS_CONNECTING || status == ZmPTApp.CONF_STATUS_DISCONNECTING) {
            return STATE_BUSY;
        }
        return STATE_IDLE;
    }
}
