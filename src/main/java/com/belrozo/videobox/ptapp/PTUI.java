package com.belrozo.videobox.ptapp;

/** Bridge of the app-level UI events. */
public class PTUI {
    private static final PTUI INSTANCE = new PTUI();
    private final java.util.List<us.zoom.proguard.PtAppEventListener> ptuiListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static PTUI getInstance() {
        return INSTANCE;
    }

    /** Registers a listener once; adding it again has no effect. */
    public void addPTUIListener(us.zoom.proguard.PtAppEventListener listener) {
        if (listener != null && !ptuiListeners.contains(listener)) {
            ptuiListeners.add(listener);
        }
    }

    public void removePTUIListener(us.zoom.proguard.PtAppEventListener listener) {
        ptuiListeners.remove(listener);
    }

    /** Engine callback: passes an app event to every registered listener. */
    public void dispatchPTAppEvent(int eventType, long status) {
        for (us.zoom.proguard.PtAppEventListener l : ptuiListeners) {
            l.onPTAppEvent(eventType, status);
        }
    }

    /** Button handler of a dialog on the sign-in screen: closes the dialog. */
    public static void b(com.belrozo.videobox.LoginActivity activity, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
