package core;

import java.util.ArrayList;
import java.util.List;

import listener.BaseListener;

/**
 * Keeps the app's listeners for one kind of meeting event; kind is the number its subclass passes.
 */
public class BaseManager {
    public final int kind;
    public final List<BaseListener> listeners = new ArrayList<>();

    public BaseManager(int kind) {
        this.kind = kind;
    }

    public void addListener(BaseListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BaseListener listener) {
        listeners.remove(listener);
    }
}
