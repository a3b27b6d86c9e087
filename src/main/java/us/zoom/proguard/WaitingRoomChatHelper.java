package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Chat with the waiting room: only the host and co-hosts of the meeting in progress may use it. */
public final class WaitingRoomChatHelper {
    private WaitingRoomChatHelper() {
    }

    public static boolean isEnabled() {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        ZmPTApp.ConfUser me = conf.getMyself();
        return conf.isInMeeting() && me != null && (me.host || me.coHost);
    }
}
