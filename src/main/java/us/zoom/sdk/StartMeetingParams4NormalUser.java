package us.zoom.sdk;

/**
 * Start by a user signed in to the SDK; it needs no token.
 */
public class StartMeetingParams4NormalUser extends StartMeetingParams {
}
