package com.belrozo.videobox.confapp.meeting.confhelper;

import com.belrozo.videobox.ptapp.ZmPTApp;

/** Meeting-wide state read across the conference instances. */
public final class ZmConfMultiInstHelper {
    private static final ZmConfMultiInstHelper INSTANCE = new ZmConfMultiInstHelper();

    private ZmConfMultiInstHelper() {
    }

    public static ZmConfMultiInstHelper getInstance() {
        return INSTANCE;
    }

    /** The meeting in progress runs in proctoring mode. */
    public boolean isProctoringModeStarted() {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        return conf.isInMeeting() && conf.isProctoringModeStarted();
    }
}
