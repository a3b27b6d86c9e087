package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper for posting work back to the UI thread.
 */
public final class MainThreadHandler {
    private static Handler handler;

    private MainThreadHandler() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getInstance() {
        return getHandler();
    }

    public static Handler get() {
        return getHandler();
    }

    public static Handler a() {
        return getHandler();
    }
}
