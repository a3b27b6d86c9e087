package us.zoom.proguard;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Gives the engine's list of the user's scheduled meetings. */
public final class MeetingHelperProvider {
    private MeetingHelperProvider() {
    }

    /** Null while the engine has no conference app. */
    public static MeetingHelper getMeetingHelper() {
        ZmPTApp.ConfApp confApp = ZmPTApp.getInstance().getConfApp();
        return confApp == null ? null : confApp.getMeetingHelper();
    }
}
