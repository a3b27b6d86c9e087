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
}
