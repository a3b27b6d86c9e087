/*
 * Shows a dialog for a permission the user has denied, with a button that opens this app's system
 * settings page. showPermissionDeniedDialog, or its alias show, stores the permission string in
 * the fragment arguments. DeniedDialog reads it back in onCreateDialog, so the dialog rebuilds
 * itself with the same text after it is recreated.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * Tells the user that a permission was denied for good (the system no longer asks) and offers the
 * app's settings page, where it can be granted.
 */
public final class PermissionDialogHelper {
    private static final String TAG = "PermissionDeniedDialog";
    private static final String ARG_PERMISSION = "permission";

    private PermissionDialogHelper() {
    }

    /** Shows the dialog for permission once (nothing while one is shown or without a manager). */
    public static void showPermissionDeniedDialog(FragmentManager fragmentManager, String permission) {
        // Shows nothing without a manager, once its state is saved, or while a dialog with this
        // tag is already added.
        if (fragmentManager == null || fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        DeniedDialog dialog = new DeniedDialog();
        Bundle args = new Bundle();
        args.putString(ARG_PERMISSION, permission);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    /**
     * Public and static so the framework can recreate it from its class, for example after a
     * configuration change.
     */
    public static class DeniedDialog extends DialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Falls back to "" when no permission was stored, so the substring below never gets
            // null.
            String permission = requireArguments().getString(ARG_PERMISSION, "");
            // Keeps the text after the last dot, e.g. "android.permission.CAMERA" gives "CAMERA";
            // with no dot, lastIndexOf returns -1, so the whole string is kept.
            String name = permission.substring(permission.lastIndexOf('.') + 1);
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.zm_permission_denied_title)
                    .setMessage(getString(R.string.zm_permission_denied_message, name))
                    .setPositiveButton(R.string.zm_permission_open_settings, (d, which) -> {
                        // Opens the app-details settings page for this package, where the user can
                        // grant the permission by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().getPackageName(), null));
                        startActivity(intent);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }

    /** Same as showPermissionDeniedDialog. */
    public static void show(FragmentManager fragmentManager, String permission) {
        showPermissionDeniedDialog(fragmentManager, permission);
    }
}
