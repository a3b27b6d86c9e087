package com.belrozo.videobox.confapp.meeting.chat;

import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** The meeting chat's view of the conference instance in use. */
public final class ZmChatMultiInstHelper {
    private static final ZmChatMultiInstHelper INSTANCE = new ZmChatMultiInstHelper();

    private ZmChatMultiInstHelper() {
    }

    public static ZmChatMultiInstHelper getInstance() {
        return INSTANCE;
    }

    /** The users of the meeting in progress, null outside a meeting. */
    public CmmUserList getUserList() {
        return ZmPTApp.getInstance().getConfApp().isInMeeting() ? new CmmUserList() : null;
    }
}
