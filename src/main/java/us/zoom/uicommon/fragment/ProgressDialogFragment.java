/*
 * newInstance stores the message resource id in the arguments and sets cancelability;
 * onCreateDialog reads the id back to build an indeterminate ProgressDialog.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

/** An indeterminate progress dialog with a message from a string resource. */
public class ProgressDialogFragment extends BaseDialogFragment {
    private static final String ARG_MESSAGE_RES = "messageRes";

    public static ProgressDialogFragment newInstance(int messageRes, boolean cancelable) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // A missing key reads as 0, and 0 skips setMessage, so the dialog then shows no text.
        int res = requireArguments().getInt(ARG_MESSAGE_RES);
        if (res != 0) {
            dialog.setMessage(getString(res));
        }
        dialog.setIndeterminate(true);
        return dialog;
    }
}
