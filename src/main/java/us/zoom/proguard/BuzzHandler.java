package us.zoom.proguard;

/**
 * The alert that goes with a message being sent: reset before the attachments are prepared, then
 * run by a {@link BuzzStrategy} when they are ready. Counts the times it went off.
 */
public class BuzzHandler {
    private boolean pending;
    private int count;

    /** Arms the alert again for the next send. */
    public void reset() {
        pending = true;
    }

    /** Sets the alert off once, if it is armed. */
    public void buzz() {
        if (pending) {
            pending = false;
            count++;
        }
    }

    public boolean isPending() {
        return pending;
    }

    public int getCount() {
        return count;
    }
}
