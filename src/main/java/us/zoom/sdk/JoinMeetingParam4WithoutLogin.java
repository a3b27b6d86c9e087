package us.zoom.sdk;

/**
 * Join for a user who is not signed in to the SDK; at most one of the two tokens may be set.
 */
public class JoinMeetingParam4WithoutLogin extends JoinMeetingParams {
    public String zoomAccessToken;
    public String onBehalfToken;
}
