/*
 * Shows a message dialog whose text and behaviour come only from its arguments. newInstance packs
 * the message, the title and the finish flag into a Bundle, and onCreateDialog reads them back, so
 * they survive the fragment being recreated. The OK button dismisses the dialog and may also
 * finish its activity.
 */
package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/** A message with a title and an OK button; finishOnDismiss also closes the screen under it when OK is tapped. */
public class SimpleMessageDialog extends ZMDialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";
    private static final String ARG_FINISH = "finishOnDismiss";

    /**
     * Only this factory sets the arguments; a dialog created another way fails in
     * requireArguments.
     */
    public static SimpleMessageDialog newInstance(String message, String title, boolean finishOnDismiss) {
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_FINISH, finishOnDismiss);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments each time the dialog is built, so a recreated dialog shows the
        // same title, message and flag.
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(R.string.zm_btn_ok, (d, which) -> {
                    // The activity may already be gone when OK is tapped, so finish runs only when
                    // the flag is set and an activity is attached.
                    if (args.getBoolean(ARG_FINISH) && getActivity() != null) {
                        getActivity().finish();
                    }
                })
                .create();
    }
}
