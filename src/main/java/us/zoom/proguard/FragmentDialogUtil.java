/*
 * Asks the user to open the system settings page of this app. showDialog checks the fragment
 * manager, then shows PermissionSettingsDialog under TAG. The dialog builds an AlertDialog whose
 * positive button opens the app's details settings; cancel just dismisses it.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ZMDialogFragment;

/** Shows the dialog that sends the user to the app's settings for a permission they refused for good. */
public final class FragmentDialogUtil {
    /**
     * Used both to show the dialog and to look it up, which keeps a second copy from being added.
     */
    public static final String TAG = "PermissionSettingsDialog";

    private FragmentDialogUtil() {
    }

    /** Shows it once in fm (args may name the permission); nothing without a manager. */
    public static void showDialog(FragmentManager fm, Bundle args) {
        // A show() after the manager has saved its state would throw IllegalStateException, so
        // that case is skipped; an existing dialog with this tag also stops a second one.
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) {
            return;
        }
        PermissionSettingsDialog dialog = new PermissionSettingsDialog();
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    public static class PermissionSettingsDialog extends ZMDialogFragment {
        @Override
        public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
            android.content.Context context = requireContext();
            return new android.app.AlertDialog.Builder(context)
                    .setMessage(us.zoom.videomeetings.R.string.zm_permission_settings_msg)
                    .setPositiveButton(us.zoom.videomeetings.R.string.zm_btn_settings, (d, w) -> {
                        // The package URI is built from the context's own package name, so
                        // settings opens this app's details page.
                        android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                android.net.Uri.fromParts("package", context.getPackageName(), null));
                        // NEW_TASK lets the settings screen start from any context, not only an
                        // activity.
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    })
                    .setNegativeButton(us.zoom.videomeetings.R.string.zm_btn_cancel, null)
                    .create();
        }
    }
}
