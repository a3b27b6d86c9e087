/*
 * Reports which Android release the device runs by comparing the running SDK level with the
 * platform's version codes; each check stands alone, keeps no state and needs no call order.
 */
package us.zoom.libtools.utils;

import android.os.Build;

public final class ZmOsUtils {
    private ZmOsUtils() {
    }

    /** Android 6 or later (runtime permissions). */
    public static boolean isAtLeastM() {
        // The >= test means the named release itself passes, e.g. SDK 23 counts as Android 6.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 10 or later. */
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Android 12 or later. */
    public static boolean isAtLeastS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Android 14 or later. */
    public static boolean isAtLeastU() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * True on Android 8 or later.
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
