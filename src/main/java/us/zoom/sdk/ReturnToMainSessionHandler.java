package us.zoom.sdk;

/**
 * Given with the host's invitation to leave the breakout room for the main session.
 */
public interface ReturnToMainSessionHandler {
    /** Goes back to the main session; false when the invitation was ignored or it failed. */
    boolean returnToMainSession();

    /** Declines the invitation; later returnToMainSession calls do nothing. */
    void ignore();
}
