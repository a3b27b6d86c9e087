package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Where this user's meeting audio runs: 0 VoIP in the app, -1 by phone, 1 not joined. */
public final class AudioTypeResolver {
    private AudioTypeResolver() {
    }

    public static int getAudioInOutState() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        if (me == null || me.audioType == 2) {
            return 1;
        }
        return me.audioType == 0 ? 0 : -1;
    }
}
