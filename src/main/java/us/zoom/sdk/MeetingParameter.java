package us.zoom.sdk;

/**
 * Facts about the meeting being joined or started, sent to
 * MeetingServiceListener.onMeetingParameterNotification before the meeting begins.
 */
public class MeetingParameter {
    public long meeting_number;
    public String meeting_topic;
    public String meeting_host;
}
