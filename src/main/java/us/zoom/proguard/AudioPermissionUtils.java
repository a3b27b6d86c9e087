/*
 * Only checks whether RECORD_AUDIO is granted to the given context, and never requests it; a null
 * context counts as not granted.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Microphone permission checks. */
public final class AudioPermissionUtils {
    private AudioPermissionUtils() {
    }

    public static boolean hasPermission(Context context) {
        return context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}
