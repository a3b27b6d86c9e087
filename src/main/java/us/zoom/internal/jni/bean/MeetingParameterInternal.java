package us.zoom.internal.jni.bean;

import us.zoom.sdk.MeetingParameter;

/** The meeting parameters as the conference reports them; convert() gives the public form. */
public class MeetingParameterInternal {
    public long meetingNumber;
    public String meetingTopic;
    public String meetingHost;

    public MeetingParameter convert() {
        MeetingParameter parameter = new MeetingParameter();
        parameter.meeting_number = meetingNumber;
        parameter.meeting_topic = meetingTopic;
        parameter.meeting_host = meetingHost;
        return parameter;
    }
}
