/*
 * Relays the engine's webinar raised-hand and lowered-hand events to listeners kept in one shared
 * instance. Each engine-facing method calls the listener method of the same name on every
 * registered listener, in registration order. SimpleSDKQAUIListener supplies empty bodies, so a
 * listener can override just one of the two.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the engine's webinar Q&A events (attendee hands) to the registered listeners.
 */
public class SDKQAUIEventHandler {
    private static final SDKQAUIEventHandler INSTANCE = new SDKQAUIEventHandler();
    /**
     * Copy-on-write list, so the loops below walk a snapshot that registrations made during a
     * callback do not alter.
     */
    private final List<ISDKQAUIListener> listeners = new CopyOnWriteArrayList<>();

    public static SDKQAUIEventHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKQAUIListener listener) {
        // Null and duplicate listeners, compared by equals, are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKQAUIListener listener) {
        listeners.remove(listener);
    }

    public interface ISDKQAUIListener {
        void onWebinarAttendeeRaisedHand(long userNodeId);

        void onWebinarAttendeeLowerHand(long userNodeId);
    }

    /**
     * Base for listeners that handle only some events.
     */
    public static class SimpleSDKQAUIListener implements ISDKQAUIListener {
        @Override
        public void onWebinarAttendeeRaisedHand(long userNodeId) {
        }

        @Override
        public void onWebinarAttendeeLowerHand(long userNodeId) {
        }
    }

    // Engine callbacks: each passes the event to every registered listener.

    public void onWebinarAttendeeRaisedHand(long userNodeId) {
        for (ISDKQAUIListener listener : listeners) {
            listener.onWebinarAttendeeRaisedHand(userNodeId);
        }
    }

    public void onWebinarAttendeeLowerHand(long userNodeId) {
        for (ISDKQAUIListener listener : listeners) {
            listener.onWebinarAttendeeLowerHand(userNodeId);
        }
    }
}
