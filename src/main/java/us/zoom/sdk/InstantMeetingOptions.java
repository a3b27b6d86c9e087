package us.zoom.sdk;

/** Options of an instant meeting (those of every meeting). */
public class InstantMeetingOptions extends MeetingOptions {
}
