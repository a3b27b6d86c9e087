/*
 * Integer codes for an archiving state. STARTING is 1, RUNNING 2, PAUSED 3 and STOPPED 4.
 */
package us.zoom.proguard;

public interface ArchiveState {
    public static final int STATE_NONE = 0;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_RUNNING = 2;
    public static final int STATE_STARTING = 1;
    public static final int STATE_STOPPED = 4;
}
