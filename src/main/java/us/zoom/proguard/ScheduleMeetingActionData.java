package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;

/** The meeting a card action is about, with an optional extra value. */
public class ScheduleMeetingActionData {
    public final IMProtos.ScheduleMeetingInfo meetingInfo;
    public final Object extra;

    public ScheduleMeetingActionData(IMProtos.ScheduleMeetingInfo meetingInfo, Object extra) {
        this.meetingInfo = meetingInfo;
        this.extra = extra;
    }
}
