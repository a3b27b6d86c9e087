package us.zoom.internal.jni.bean;

/** The breakout-room options as the engine reports them. */
public class BOConfigData {
    public boolean attendeeCanChooseBO;
    public boolean autoMoveAllAssigned;
    public boolean allowReturnToMainSession;
    public boolean timerEnabled;
    public int timerDurationMinutes;
    public int countdownSeconds;
}
