package us.zoom.proguard;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners of one source, kept in order of adding, each at most once. The readable names and
 * the short ones (a = add, b = remove, b() = snapshot) do the same.
 */
public class ListenerRegistry {
    private final CopyOnWriteArrayList<ListenerCallback> listeners = new CopyOnWriteArrayList<>();

    public void add(ListenerCallback listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void remove(ListenerCallback listener) {
        listeners.remove(listener);
    }

    /**
     * A copy, so listeners may add or remove themselves while it is walked.
     */
    public ListenerCallback[] getAll() {
        return listeners.toArray(new ListenerCallback[0]);
    }

    public ListenerCallback[] getListeners() {
        return getAll();
    }

    public void a(ListenerCallback listener) {
        add(listener);
    }

    public void b(ListenerCallback listener) {
        remove(listener);
    }

    public ListenerCallback[] b() {
        return getAll();
    }

    /** The number of listeners. */
    public int c() {
        return listeners.size();
    }
}
