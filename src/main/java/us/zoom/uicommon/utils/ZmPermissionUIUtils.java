package us.zoom.uicommon.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Storage permission checks and requests. From Android Q on, saving to shared storage goes through
 * MediaStore and needs no write permission.
 */
public final class ZmPermissionUIUtils {
    public enum StorageType {
        READ,
        WRITE
    }

    private ZmPermissionUIUtils() {
    }

    /** The permissions needed for type on this device; empty when none is needed. */
    public static String[] getStoragePermissions(StorageType type) {
        if (type == StorageType.WRITE) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? new String[0] : new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[] {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** True when every permission needed to write shared storage is granted. */
    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, getStoragePermissions(StorageType.WRITE));
    }

    /**
     * True when the permissions for type are already granted; otherwise asks for them through
     * fragment (the answer comes to its onRequestPermissionsResult with requestCode) and returns false.
     */
    public static boolean checkAndRequestStoragePermission(Fragment fragment, int requestCode, StorageType type) {
        String[] permissions = getStoragePermissions(type);
        if (hasPermissions(fragment.getContext(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    private static boolean hasPermissions(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The audio permissions a meeting needs that are not granted yet; empty when all are. */
    public static String[] getAudioPermissionsToRequest(Context context) {
        java.util.List<String> missing = new java.util.ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        return missing.toArray(new String[0]);
    }
}
