package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the engine's multi-stream events (smart name tags) to the registered listeners.
 */
public class SDKCmmMultiStreamEventSinkHandler {
    private static final SDKCmmMultiStreamEventSinkHandler INSTANCE = new SDKCmmMultiStreamEventSinkHandler();
    private final List<ICmmMultiStreamEventSink> listeners = new CopyOnWriteArrayList<>();

    public static SDKCmmMultiStreamEventSinkHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ICmmMultiStreamEventSink listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ICmmMultiStreamEventSink listener) {
        listeners.remove(listener);
    }

    public interface ICmmMultiStreamEventSink {
        void onSmartNameTagChanged(long userId, int eventType);
    }

    /**
     * Base for listeners that handle only some events.
     */
    public static class SimpleCmmMultiStreamEventListener implements ICmmMultiStreamEventSink {
        @Override
        public void onSmartNameTagChanged(long userId, int eventType) {
        }
    }

    // Engine callbacks: each passes the event to every registered listener.

    public void onSmartNameTagChanged(long userId, int eventType) {
        for (ICmmMultiStreamEventSink listener : listeners) {
            listener.onSmartNameTagChanged(userId, eventType);
        }
    }
}
