package us.zoom.proguard;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the app holds a runtime permission.
 */
public final class OverlayPermissionChecker {
    private OverlayPermissionChecker() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
