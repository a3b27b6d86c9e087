/*
 * Relays conference flow changes from the engine to listeners registered through addListener;
 * dispatchConfFlowChanged hands each of them its three values unchanged, and unInit empties the
 * list so none hear later events until they register again.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes the conference flow changes the engine reports to the registered listeners. */
public class SDKConfFlowEventHandler {
    private static final SDKConfFlowEventHandler INSTANCE = new SDKConfFlowEventHandler();
    private final List<ISDKConfFlowEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface ISDKConfFlowEventListener {
        void onConfFlowChanged(int newStatus, int ret, int serviceType);
    }

    public static SDKConfFlowEventHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKConfFlowEventListener listener) {
        // Null and duplicates (by equals) are skipped so a listener is not called twice per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKConfFlowEventListener listener) {
        listeners.remove(listener);
    }

    /** Engine callback. */
    public void dispatchConfFlowChanged(int newStatus, int ret, int serviceType) {
        // Iterates a snapshot of the copy-on-write list, so a listener calling removeListener or
        // unInit from here still lets this pass finish.
        for (ISDKConfFlowEventListener listener : listeners) {
            listener.onConfFlowChanged(newStatus, ret, serviceType);
        }
    }

    /** Drops every listener (SDK uninitialized). */
    public void unInit() {
        listeners.clear();
    }
}
