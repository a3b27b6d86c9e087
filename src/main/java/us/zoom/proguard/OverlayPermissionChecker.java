package us.zoom.proguard;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds a runtime permission.
 */
public final class OverlayPermissionChecker {
    private OverlayPermissionChecker() {
    }

    /** Asks for the permissions; false when there is nothing to ask them from. */
    public static boolean requestPermissions(android.app.Activity activity, String[] permissions, int requestCode) {
        if (activity == null || permissions == null || permissions.length == 0) {
            return false;
        }
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app may draw over other apps (always true before Android 6). */
    public static boolean canDrawOverlays(Context context) {
        if (context == null) return false;
        return !isOverlayPermissionRequired(context) || android.provider.Settings.canDrawOverlays(context);
    }

    /** Drawing over other apps needs a user grant from Android 6 on. */
    public static boolean isOverlayPermissionRequired(Context context) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    /** The app may draw over other apps (the floating meeting window needs it). */
    public static boolean hasPermission(Context context) {
        return canDrawOverlays(context);
    }

    /** The user is asked for the overlay grant only where Android requires one. */
    public static boolean shouldRequestPermission(Context context) {
        return context != null && isOverlayPermissionRequired(context) && !canDrawOverlays(context);
    }
}
