/*
 * Shows a tip's text in an alert dialog with one OK button. show puts the text into the fragment's
 * arguments and adds the dialog under the tip's tag. onCreateDialog reads the text back from those
 * arguments, so a dialog the fragment manager recreates shows the same message.
 */
package com.belrozo.videobox.view.tipsnew;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.TipMessage;

/** A meeting tip with its text and an OK button, kept under the tip's tag. */
public class NormalMessageButtonTipNew extends DialogFragment {
    private static final String ARG_MESSAGE = "message";

    public static void show(FragmentManager fragmentManager, TipMessage tipMessage) {
        // Once the state is saved, committing the dialog's transaction would throw
        // IllegalStateException, so the tip is dropped instead.
        if (fragmentManager == null || tipMessage == null || fragmentManager.isStateSaved()) {
            return;
        }
        NormalMessageButtonTipNew tip = new NormalMessageButtonTipNew();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, tipMessage.message);
        tip.setArguments(args);
        tip.show(fragmentManager, tipMessage.tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
