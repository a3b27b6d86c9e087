package us.zoom.zmsg.model;

import com.belrozo.videobox.ptapp.IMProtos;

/** A scheduled meeting of a card; its text is the recurrence, "" for a one-off meeting. */
public class ScheduleMeetingBean {
    private final long recurringType;
    private final long meetingType;

    public ScheduleMeetingBean(IMProtos.ScheduleMeetingInfo info) {
        recurringType = info.getRecurringType();
        meetingType = info.getMeetingType();
    }

    @Override
    public String toString() {
        // Series meetings (types 3 and 8) and meetings with a recurrence type have a recurrence.
        if (recurringType < 0 && meetingType != 3L && meetingType != 8L) {
            return "";
        }
        return "recurring:" + recurringType;
    }
}
