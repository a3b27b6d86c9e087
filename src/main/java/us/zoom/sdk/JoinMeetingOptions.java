/*
 * Adds a webinar token and an audio flag to the inherited MeetingOptions.
 */
package us.zoom.sdk;

public class JoinMeetingOptions extends MeetingOptions {
    public String webinar_token;
    public boolean no_audio;
}
