/*
 * Checks whether the app holds the microphone permission.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permissions of the meeting. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * Returns true only when RECORD_AUDIO is granted; it only checks and never asks the user.
     */
    public static boolean hasAudioPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
