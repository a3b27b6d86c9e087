/*
 * Builds a one-shot message dialog from its arguments bundle. newInstance stores the message, the
 * result and the timing flags. onCreateDialog prefixes the message with a done or failed mark, and
 * onStart and onStop arm and cancel the auto-dismiss on a main-thread handler, so the timer only
 * runs while the dialog is started.
 */
package com.belrozo.videobox.view.sip;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Toast-like dialog of the phone screens: the message, marked as done (result 0) or failed (any other result).
 * With autoDismiss it closes by itself after a short time, or a longer one with longDuration.
 */
public class ZmPhoneToastMsgDialog extends DialogFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreateDialog and onStart,
     * which read them back; renaming one side breaks the lookup.
     */
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_RESULT = "result";
    private static final String ARG_AUTO_DISMISS = "autoDismiss";
    private static final String ARG_LONG = "longDuration";
    private static final long SHORT_MS = 2000;
    private static final long LONG_MS = 3500;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ZmPhoneToastMsgDialog newInstance(String message, int result, boolean autoDismiss, boolean longDuration) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putInt(ARG_RESULT, result);
        args.putBoolean(ARG_AUTO_DISMISS, autoDismiss);
        args.putBoolean(ARG_LONG, longDuration);
        ZmPhoneToastMsgDialog dialog = new ZmPhoneToastMsgDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Only result 0 gets the done mark; results such as 1 or -1 both get the failed mark.
        String mark = args.getInt(ARG_RESULT) == 0 ? "\u2713 " : "\u2715 ";
        return new AlertDialog.Builder(requireContext()).setMessage(mark + args.getString(ARG_MESSAGE)).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = requireArguments();
        if (args.getBoolean(ARG_AUTO_DISMISS)) {
            // Re-armed on every start, so a dialog restarted after a stop waits the full 2000 or
            // 3500 ms again; the state-loss variant keeps the dismissal from failing once state is
            // saved.
            handler.postDelayed(this::dismissAllowingStateLoss, args.getBoolean(ARG_LONG) ? LONG_MS : SHORT_MS);
        }
    }

    @Override
    public void onStop() {
        // A null token clears every pending callback, which cancels the scheduled dismiss while
        // the dialog is stopped.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /** Shows it on the manager; nothing is shown without one. */
    @Override
    public void show(@androidx.annotation.Nullable FragmentManager manager, @androidx.annotation.Nullable String tag) {
        if (manager == null) {
            return;
        }
        super.show(manager, tag);
    }
}
