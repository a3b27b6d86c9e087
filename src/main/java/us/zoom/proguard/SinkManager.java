package us.zoom.proguard;

/**
 * Holds the one listener of the meeting UI's sink events; null removes it.
 */
public final class SinkManager {
    private static final SinkManager INSTANCE = new SinkManager();
    private SinkListener listener;

    public static SinkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setListener(SinkListener listener) {
        this.listener = listener;
    }

    /**
     * Passes one event to the listener set; false when none is set.
     */
    public boolean dispatch(int event, long param) {
        SinkListener l;
        synchronized (this) {
            l = listener;
        }
        if (l == null) {
            return false;
        }
        l.onSinkEvent(event, param);
        return true;
    }
}
