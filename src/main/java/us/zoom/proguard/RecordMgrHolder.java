package us.zoom.proguard;

import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** The recording manager of the meeting in progress. */
public final class RecordMgrHolder {
    private static final RecordMgr RECORD_MGR = new RecordMgr();

    private RecordMgrHolder() {
    }

    /** Null outside a meeting. */
    public static RecordMgr getRecordMgr() {
        return ZmPTApp.getInstance().getConfApp().isInMeeting() ? RECORD_MGR : null;
    }
}
