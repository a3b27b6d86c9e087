package us.zoom.libtools;

import android.content.Context;

import us.zoom.proguard.AppContextProvider;

/** Gives the running application's context to library code that holds no Context of its own. */
public final class ZmBaseApplication {
    private ZmBaseApplication() {
    }

    /** The application context, or null before the process has an application. */
    public static Context getAppContext() {
        return AppContextProvider.getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static Context a() {
        return getAppContext();
    }
}
