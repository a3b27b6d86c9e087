package com.belrozo.videobox.confapp.meeting.audio;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.ConfInstanceMgr;

/** The audio sessions of the conference instances; none outside a meeting. */
public final class ZmAudioMultiInstHelper {
    private static final ZmAudioMultiInstHelper INSTANCE = new ZmAudioMultiInstHelper();

    public static ZmAudioMultiInstHelper getInstance() {
        return INSTANCE;
    }

    private static boolean inMeeting() {
        return ZmPTApp.getInstance().getConfApp().isInMeeting();
    }

    /** The audio session of the default (meeting) instance. */
    public AudioSessionMgr getDefaultAudioObj() {
        return inMeeting() ? ConfInstanceMgr.getInstance().getConfInstance(1).getAudioObj() : null;
    }

    /** The audio session of the instance in use. */
    public AudioSessionMgr getCurrentAudioObj() {
        return inMeeting() ? ConfInstanceMgr.getInstance().getCurrent().getAudioObj() : null;
    }
}
