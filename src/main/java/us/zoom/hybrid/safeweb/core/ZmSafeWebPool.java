package us.zoom.hybrid.safeweb.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the web views made ahead of use and tells its listeners of each one it hands out. */
public final class ZmSafeWebPool {
    /** Told of each pooled web view handed to a page. */
    public interface PoolListener {
        void onWebViewTaken(ZmSafeWebView webView);
    }

    private static final ZmSafeWebPool INSTANCE = new ZmSafeWebPool();

    private final List<PoolListener> listeners = new ArrayList<>();

    private ZmSafeWebPool() {
    }

    public static ZmSafeWebPool getInstance() {
        return INSTANCE;
    }

    public synchronized void registerPoolListener(PoolListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterPoolListener(PoolListener listener) {
        listeners.remove(listener);
    }

    /** Hands webView to a page; the listeners hear of it. */
    public void onWebViewTaken(ZmSafeWebView webView) {
        List<PoolListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (PoolListener l : copy) {
            l.onWebViewTaken(webView);
        }
    }
}
