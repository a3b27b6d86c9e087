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

    /** Whether the meeting process's logs go to the engine's logger as well (debuggable builds). */
    public static boolean isLogEnabled() {
        return us.zoom.proguard.MeetingManager.appContext != null
                && (us.zoom.proguard.MeetingManager.appContext.getApplicationInfo().flags
                & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getPackageName(android.content.Context context) {
        return context.getPackageName();
    }

    /** Whether the app runs on a tablet (smallest screen width of 600 dp or more); false without an app context. */
    public static boolean isTablet() {
        return us.zoom.libtools.utils.ZmDeviceUtils.isTabletNew();
    }
}
