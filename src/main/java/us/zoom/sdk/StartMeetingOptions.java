/*
 * MeetingOptions plus one more flag, no_audio, for starting a meeting.
 */
package us.zoom.sdk;

public class StartMeetingOptions extends MeetingOptions {
    public boolean no_audio;
}
