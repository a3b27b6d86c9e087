package us.zoom.sdk;

/**
 * Runs the breakout rooms; only the host or a co-host has one.
 */
public interface IBOAdmin {
    void setEvent(IBOAdminEvent event);

    /**
     * Joins the room of the user who asked for help.
     */
    boolean joinBOByUserRequest(String userId);

    boolean ignoreUserHelpRequest(String userId);
}
