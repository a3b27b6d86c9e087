package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.io.Serializable;

/** A meeting of the user's schedule as the schedule screens show it. */
public class ScheduledMeetingItem implements Serializable {
    private final long meetingNo;
    private final String topic;

    public ScheduledMeetingItem(MeetingInfoProtos.MeetingInfoProto meetingInfo) {
        meetingNo = meetingInfo.getMeetingNumber();
        topic = meetingInfo.getTopic();
    }

    public long getMeetingNo() {
        return meetingNo;
    }

    public String getTopic() {
        return topic;
    }
}
