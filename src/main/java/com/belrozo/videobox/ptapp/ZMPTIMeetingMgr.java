package com.belrozo.videobox.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the engine's web sign-in and call status changes to the screens that list the user's meetings. */
public class ZMPTIMeetingMgr {
    private static final ZMPTIMeetingMgr INSTANCE = new ZMPTIMeetingMgr();
    private final List<IPTUIStatusListener> statusListeners = new CopyOnWriteArrayList<>();

    public interface IPTUIStatusListener {
        /** The web sign-in finished with ret (0: signed in). */
        void onWebLogin(long ret);

        /** The meeting status of this client changed to ret. */
        void onCallStatusChanged(long ret);
    }

    public static ZMPTIMeetingMgr getInstance() {
        return INSTANCE;
    }

    /** Registers a listener once; adding it again has no effect. */
    public void addIPTUIStatusListener(IPTUIStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeIPTUIStatusListener(IPTUIStatusListener listener) {
        statusListeners.remove(listener);
    }

    /** Engine callback: the web sign-in finished. */
    public void dispatchWebLogin(long ret) {
        for (IPTUIStatusListener l : statusListeners) {
            l.onWebLogin(ret);
        }
    }

    /** Engine callback: the meeting status changed. */
    public void dispatchCallStatusChanged(long status) {
        for (IPTUIStatusListener l : statusListeners) {
            l.onCallStatusChanged(status);
        }
    }
}
