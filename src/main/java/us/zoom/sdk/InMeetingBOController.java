package us.zoom.sdk;

/**
 * Breakout rooms of the current meeting. Each helper is null until this user is given the rights
 * it needs.
 */
public interface InMeetingBOController {
    IBOAdmin getBOAdminHelper();

    IBOData getBODataHelper();

    IBOCreator getBOCreatorHelper();

    IBOAssistant getBOAssistantHelper();

    IBOAttendee getBOAttendeeHelper();

    void addListener(InMeetingBOControllerListener listener);

    void removeListener(InMeetingBOControllerListener listener);

    boolean canBroadcastVoiceToBO();

    boolean enableBroadcastVoiceToBO(boolean enable);

    BOStatus getBOStatus();

    String getJoiningBOName();

    boolean isBOEnabled();

    boolean isBOStarted();

    boolean isBroadcastVoiceToBOSupport();

    boolean isBroadcastingVoiceToBO();

    boolean isInBOMeeting();
}
