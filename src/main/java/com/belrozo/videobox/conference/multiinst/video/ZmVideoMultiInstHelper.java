package com.belrozo.videobox.conference.multiinst.video;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Video of this user in the conference instances. */
public final class ZmVideoMultiInstHelper {
    private ZmVideoMultiInstHelper() {
    }

    /** 1 while this user's video is on in the meeting in progress, else 0. */
    public static int getVideoStatus(int confInstType) {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && me.videoOn ? 1 : 0;
    }
}
