package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * Says that pairing with a room needs the microphone (the room is found by its ultrasound) and
 * offers the app's settings, where the user can allow it.
 */
public class ZRAudioPermissionDialog extends ZMDialogFragment {
    public static final String TAG = "ZRAudioPermissionDialog";

    /** Shown once in fm; nothing without a manager or after its state was saved. */
    public static void show(FragmentManager fm) {
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) {
            return;
        }
        new ZRAudioPermissionDialog().show(fm, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.zm_zr_audio_permission_denied_msg)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_btn_settings, (dialog, which) -> startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", requireContext().getPackageName(), null))))
                .create();
    }
}
