package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

/** A progress dialog showing a waiting message. */
public class WaitingDialog extends BaseDialogFragment {
    private static final String ARG_MESSAGE_RES = "messageRes";

    public static WaitingDialog newInstance(int messageRes) {
        WaitingDialog dialog = new WaitingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_RES, messageRes);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        int res = requireArguments().getInt(ARG_MESSAGE_RES);
        if (res != 0) {
            dialog.setMessage(getString(res));
        }
        dialog.setIndeterminate(true);
        return dialog;
    }
}
