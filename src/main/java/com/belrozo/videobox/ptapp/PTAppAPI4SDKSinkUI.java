package com.belrozo.videobox.ptapp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The engine's SDK sink: token expiry, auth results, push state and the end of the conference instance. */
public class PTAppAPI4SDKSinkUI {
    private static final PTAppAPI4SDKSinkUI INSTANCE = new PTAppAPI4SDKSinkUI();
    private final List<IPTAppAPI4SDKSinkUIListener> listeners = new CopyOnWriteArrayList<>();

    public interface IPTAppAPI4SDKSinkUIListener {
        void Notify_AuthTokenExpiredNotification();

        void onClientSDKAuthResultNotification(int status);

        void onZpnsNotify(int nTekenState);

        void Notify_VideoConfInstanceDestroyed();
    }

    public static class SimplePTAppAPI4SDKSinkUIListener implements IPTAppAPI4SDKSinkUIListener {
        @Override
        public void Notify_AuthTokenExpiredNotification() {
        }

        @Override
        public void onClientSDKAuthResultNotification(int status) {
        }

        @Override
        public void onZpnsNotify(int nTekenState) {
        }

        @Override
        public void Notify_VideoConfInstanceDestroyed() {
        }
    }

    public static PTAppAPI4SDKSinkUI getInstance() {
        return INSTANCE;
    }

    /** The handle the engine calls back through (one sink per process). */
    public long getNativeHandle() {
        return System.identityHashCode(this);
    }

    public void addListener(IPTAppAPI4SDKSinkUIListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IPTAppAPI4SDKSinkUIListener listener) {
        listeners.remove(listener);
    }

    public void dispatchAuthTokenExpired() {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.Notify_AuthTokenExpiredNotification();
        }
    }

    public void dispatchZpnsNotify(int state) {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.onZpnsNotify(state);
        }
    }

    public void dispatchVideoConfInstanceDestroyed() {
        for (IPTAppAPI4SDKSinkUIListener l : listeners) {
            l.Notify_VideoConfInstanceDestroyed();
        }
    }
}
