package com.belrozo.videobox.ptapp;

import android.app.Activity;

import us.zoom.proguard.Logger2;

/** Signs the user out; PTUI listeners then get app event 1 from the engine. */
public final class LogoutHandler {
    private static final String TAG = "LogoutHandler";
    private static final LogoutHandler INSTANCE = new LogoutHandler();

    private LogoutHandler() {
    }

    public static LogoutHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the logout for the given reason; onStarted runs once the request is handed to the engine.
     * The activity (may be null) is the screen the user logs out from.
     */
    public void startLogout(Activity activity, Runnable onStarted, int reason) {
        Logger2.info(TAG, "startLogout: reason=%d from %s", reason,
                activity == null ? "none" : activity.getClass().getSimpleName());
        ZmPTApp.getInstance().getLoginApp().g(reason);
        if (onStarted != null) {
            onStarted.run();
        }
    }
}
