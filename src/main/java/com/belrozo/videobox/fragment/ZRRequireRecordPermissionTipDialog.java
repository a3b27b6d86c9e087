package com.belrozo.videobox.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.proguard.EventAction;
import us.zoom.proguard.UIElement;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * Explains, before the system asks, why pairing with a room needs the microphone; the user allows
 * (the system's request follows) or denies.
 */
public class ZRRequireRecordPermissionTipDialog extends ZMDialogFragment {
    public static final String TAG = "ZRRequireRecordPermissionTipDialog";
    private static final String ARG_TEXT = "text";

    private Callback callback;

    public interface Callback {
        void onAllowed();

        void onDenied();
    }

    /** Shows the tip with text on the activity the task runs against. */
    public static class ShowAction extends EventAction {
        private final String text;
        private final Callback callback;

        public ShowAction(String text, Callback callback) {
            super(TAG);
            this.text = text;
            this.callback = callback;
        }

        @Override
        public void run(UIElement ui) {
            if (!(ui instanceof FragmentActivity)) {
                return;
            }
            ZRRequireRecordPermissionTipDialog dialog = new ZRRequireRecordPermissionTipDialog();
            Bundle args = new Bundle();
            args.putString(ARG_TEXT, text);
            dialog.setArguments(args);
            dialog.callback = callback;
            dialog.show(((FragmentActivity) ui).getSupportFragmentManager(), TAG);
        }
    }

    /** Recreated by the system, the tip has no callback left: it closes, and the next pairing tap shows it again. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(ARG_TEXT))
                .setCancelable(false)
                .setNegativeButton(R.string.zm_btn_deny, (d, which) -> {
                    if (callback != null) {
                        callback.onDenied();
                    }
                })
                .setPositiveButton(R.string.zm_btn_allow, (d, which) -> {
                    if (callback != null) {
                        callback.onAllowed();
                    }
                })
                .create();
    }
}
