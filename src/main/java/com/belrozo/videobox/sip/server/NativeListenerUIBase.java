package com.belrozo.videobox.sip.server;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import us.zoom.proguard.ListenerCallback;

/**
 * Base of the phone engine's event sinks: keeps the handle the engine gave the sink (0 while none) and the
 * listeners that the sink fans its events out to.
 */
public abstract class NativeListenerUIBase {
    private static final AtomicLong handles = new AtomicLong();

    private long mNativeHandler = 0;
    private final ListenerList mListenerList = new ListenerList();

    /** Binds the sink to the engine and returns its handle; 0 when that failed. */
    public abstract long nativeInit();

    /** Releases the engine side of the sink. */
    public abstract void nativeUninit();

    /** A new handle for a sink the engine keeps on the Java side. */
    protected static long allocateHandle() {
        return handles.incrementAndGet();
    }

    public boolean initialized() {
        return mNativeHandler != 0;
    }

    /** Binds the sink once; returns the handle, 0 when binding failed. */
    public long init() {
        if (!initialized()) {
            mNativeHandler = nativeInit();
        }
        return mNativeHandler;
    }

    public long getMNativeHandler() {
        return mNativeHandler;
    }

    public void setMNativeHandler(long handler) {
        mNativeHandler = handler;
    }

    public ListenerList getMListenerList() {
        return mListenerList;
    }

    /** Adds the listener once; adding it again does nothing. */
    public void addListener(ListenerCallback listener) {
        mListenerList.add(listener);
    }

    public void removeListener(ListenerCallback listener) {
        mListenerList.remove(listener);
    }

    /** Listeners in the order they were added. */
    public static final class ListenerList {
        private final CopyOnWriteArrayList<ListenerCallback> listeners = new CopyOnWriteArrayList<>();

        public void add(ListenerCallback listener) {
            if (listener != null) {
                listeners.addIfAbsent(listener);
            }
        }

        public void remove(ListenerCallback listener) {
            listeners.remove(listener);
        }

        /** A snapshot, so listeners may add or remove themselves while it is walked. */
        public ListenerCallback[] getAll() {
            return listeners.toArray(new ListenerCallback[0]);
        }
    }
}
