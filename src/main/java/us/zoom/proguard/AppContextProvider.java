package us.zoom.proguard;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/**
 * Gives the process's application context to code that holds no Context of its own.
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    /**
     * The running application, or null before the process has one.
     */
    public static Context getAppContext() {
        Application app = ActivityThread.currentApplication();
        return app == null ? null : app.getApplicationContext();
    }

    public static Context getContext() {
        return getAppContext();
    }
}
