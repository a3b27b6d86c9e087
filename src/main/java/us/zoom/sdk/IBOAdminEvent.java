package us.zoom.sdk;

/**
 * Breakout-room events for the user who runs the rooms.
 */
public interface IBOAdminEvent {
    /**
     * A user in a room asked for help; userId is that user's breakout-room id.
     */
    void onHelpRequestReceived(String userId);

    void onStartBOError(BOControllerError error);

    /**
     * remaining is in seconds; isTimesUpNotice is true when the rooms' time is up.
     */
    void onBOEndTimerUpdated(int remaining, boolean isTimesUpNotice);

    void onStartBOResponse(boolean success);

    void onStopBOResponse(boolean success);
}
