package us.zoom.proguard;

import android.app.Application;

/** Holds the application the SDK's web views run in. */
public final class WebViewHelper {
    private static Application application;

    private WebViewHelper() {
    }

    public static void a(Application app) {
        application = app;
    }

    /** The application set by a(Application), else the running application. */
    public static android.content.Context getAppContext() {
        return application != null ? application : AppContextProvider.getAppContext();
    }

    public static android.content.Context getContext() {
        return getAppContext();
    }

    /** The application-wide context, as getAppContext(). */
    public static android.content.Context getGlobalContext() {
        return getAppContext();
    }
}
