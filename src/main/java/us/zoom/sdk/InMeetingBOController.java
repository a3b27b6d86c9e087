package us.zoom.sdk;

/**
 * Breakout rooms of the current meeting. Each helper is null until this user is given the rights
 * it needs.
 */
public interface InMeetingBOController {
    IBOAdmin getBOAdminHelper();

    IBOData getBODataHelper();
}
