package us.zoom.proguard;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Reads a scheduled meeting's stored item. */
public final class MeetingProtoHelper {
    private MeetingProtoHelper() {
    }

    /** The stored item of the meeting with that number, or null when the user has no such meeting. */
    public static MeetingInfoProtos.MeetingInfoProto getMeetingProto(Object confContext, long meetingNo, String userId) {
        MeetingHelper helper = ZmPTApp.getInstance().getConfApp().getMeetingHelper();
        return helper == null ? null : helper.getMeetingItemByNumber(meetingNo);
    }
}
