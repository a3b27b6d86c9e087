package us.zoom.sdk;

/**
 * Start by a host who is not signed in: the host's access token (ZAK) and user type stand in for
 * the sign-in. userType is -1 or 0 to 4.
 */
public class StartMeetingParamsWithoutLogin extends StartMeetingParams {
    public String zoomAccessToken;
    public String displayName;
    public int userType;
}
