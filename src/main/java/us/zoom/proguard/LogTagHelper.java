package us.zoom.proguard;

import android.os.Looper;

/**
 * Thread checks used before calls that must run on the main thread.
 */
public final class LogTagHelper {
    private LogTagHelper() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Same check as isMainThread, under the name some callers use.
     */
    public static boolean m() {
        return isMainThread();
    }
}
