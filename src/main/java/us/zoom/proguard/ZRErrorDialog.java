/*
 * Shows a one-button alert telling the user that pairing with a room failed. The search type picks
 * the message and the error code is formatted into it. Both values travel in the fragment's
 * arguments, so a dialog recreated by the system shows the same text.
 */
package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/** Tells that a room search found no room: type 1 a search by QR code, others by sharing code; with the error code. */
public class ZRErrorDialog extends ZMDialogFragment {
    public static final String TAG = "ZRErrorDialog";
    private static final String ARG_TYPE = "type";
    private static final String ARG_ERROR_CODE = "errorCode";

    public static void show(FragmentManager fm, int type, int errorCode) {
        // Showing after the manager saved its state would throw, so the call is skipped then. No
        // check for an existing dialog is made here.
        if (fm == null || fm.isStateSaved()) {
            return;
        }
        ZRErrorDialog dialog = new ZRErrorDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_ERROR_CODE, errorCode);
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Only type 1 selects the QR code message. Any other value, such as 0 or 2, selects the
        // sharing code message.
        int message = args.getInt(ARG_TYPE) == 1 ? R.string.zm_zr_qr_code_pair_failed_msg
                : R.string.zm_zr_sharing_code_pair_failed_msg;
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_zr_pair_failed_title)
                .setMessage(getString(message, args.getInt(ARG_ERROR_CODE)))
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
