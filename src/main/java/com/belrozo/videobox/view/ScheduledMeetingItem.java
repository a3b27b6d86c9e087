package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.io.Serializable;

import us.zoom.libtools.utils.ZmMimeTypeUtils;

/** A meeting of the user's schedule as the schedule screens show it. */
public class ScheduledMeetingItem implements Serializable {
    private final long meetingNo;
    private final String topic;
    private final String joinMeetingUrl;
    private final String password;
    /** How the meeting repeats: 0 never, 1 daily, 2 weekly, 3 every two weeks, 4 monthly, 5 yearly. */
    private int repeatType;
    /** 1: a meeting without a fixed time (no calendar event). */
    private int extendMeetingType;
    private String invitationEmailContentWithTime = "";

    public ScheduledMeetingItem(MeetingInfoProtos.MeetingInfoProto meetingInfo) {
        meetingNo = meetingInfo.getMeetingNumber();
        topic = meetingInfo.getTopic();
        joinMeetingUrl = meetingInfo.getJoinMeetingUrl();
        password = meetingInfo.getPassword();
    }

    public long getMeetingNo() {
        return meetingNo;
    }

    public String getTopic() {
        return topic;
    }

    /** The meeting's id in the schedule: its number. */
    public String getId() {
        return String.valueOf(meetingNo);
    }

    public String getJoinMeetingUrl() {
        return joinMeetingUrl;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public boolean isRecurring() {
        return repeatType != 0;
    }

    public int getExtendMeetingType() {
        return extendMeetingType;
    }

    /** The invitation text with the meeting's time, as the invitation mail sends it. */
    public void setInvitationEmailContentWithTime(String content) {
        invitationEmailContentWithTime = content == null ? "" : content;
    }

    /** The meeting as the engine's protocol message. */
    public MeetingInfoProtos.MeetingInfoProto toMeetingInfo() {
        return new MeetingInfoProtos.MeetingInfoProto(meetingNo, topic, joinMeetingUrl, password);
    }

    /** The calendar's repeat rule for the schedule's repeat type; NONE for an unknown type. */
    public static ZmMimeTypeUtils.EventRepeatType zoomRepeatTypeToNativeRepeatType(int repeatType) {
        switch (repeatType) {
            case 1:
                return ZmMimeTypeUtils.EventRepeatType.DAILY;
            case 2:
                return ZmMimeTypeUtils.EventRepeatType.WEEKLY;
            case 3:
                return ZmMimeTypeUtils.EventRepeatType.BIWEEKLY;
            case 4:
                return ZmMimeTypeUtils.EventRepeatType.MONTHLY;
            case 5:
                return ZmMimeTypeUtils.EventRepeatType.YEARLY;
            default:
                return ZmMimeTypeUtils.EventRepeatType.NONE;
        }
    }
}
