package us.zoom.proguard;

import java.util.concurrent.CopyOnWriteArrayList;

/** Sends events to the AI Companion page: every listener (the page's bridge) gets each event. */
public final class AicEventDispatcher {
    public interface Listener {
        void onAicEvent(AicResponse response);
    }

    private static final AicEventDispatcher INSTANCE = new AicEventDispatcher();

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    private AicEventDispatcher() {
    }

    public static AicEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Null events are dropped. */
    public void dispatch(AicResponse response) {
        if (response == null) {
            return;
        }
        for (Listener listener : listeners) {
            listener.onAicEvent(response);
        }
    }
}
