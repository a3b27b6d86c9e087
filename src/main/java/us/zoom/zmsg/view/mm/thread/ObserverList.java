package us.zoom.zmsg.view.mm.thread;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The observers of a chat session, told when the session's presenter refreshes it. */
public class ObserverList {
    private final List<SessionObserver> observers = new CopyOnWriteArrayList<>();

    /** Adds the observer once; a repeat add is ignored. */
    public void addObserver(SessionObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(SessionObserver observer) {
        observers.remove(observer);
    }

    /** A new list with the same observers. */
    public ObserverList copy() {
        ObserverList copy = new ObserverList();
        copy.observers.addAll(observers);
        return copy;
    }

    public void clear() {
        observers.clear();
    }

    /** Tells each observer the session was refreshed. */
    public void notifySessionUpdated(SessionInfo sessionInfo) {
        for (SessionObserver observer : observers) {
            observer.onSessionUpdated(sessionInfo);
        }
    }

    /** Told when the session's presenter refreshes the session. */
    public interface SessionObserver {
        void onSessionUpdated(SessionInfo sessionInfo);
    }
}
