/*
 * Holds breakout-room options in public mutable fields with no checks; onBOOptionChanged delivers
 * one.
 */
package us.zoom.sdk;

/** The options of the breakout rooms. */
public class BOOption {
    public boolean isParticipantCanChooseBO;
    public boolean isAutoMoveAllAssignedParticipantsEnabled;
    public boolean isParticipantCanReturnToMainSessionAtAnyTime;
    public boolean isBOTimerEnabled;
    public int timerDuration;
    public int countdownSeconds;
}
