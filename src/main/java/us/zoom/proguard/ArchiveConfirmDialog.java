/*
 * Shows an alert with the given title and description. OK only closes it, and Cancel makes the
 * default conference instance leave the meeting. Title and description travel in the fragment's
 * arguments, so a recreated dialog still has them.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Tells the user the meeting is archived: staying agrees, the other answer leaves the meeting. */
public class ArchiveConfirmDialog extends DialogFragment {
    private static final String TAG = "ArchiveConfirmDialog";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    public static void show(FragmentManager fragmentManager, String title, String description) {
        // The fixed tag lets this check skip showing a second dialog while one is already added to
        // this manager.
        if (fragmentManager.findFragmentByTag(TAG) != null) {
            return;
        }
        ArchiveConfirmDialog dialog = new ArchiveConfirmDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Not cancelable, so back or an outside tap cannot dismiss the dialog without one of its
        // two answers.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_DESCRIPTION))
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel,
                        (d, which) -> ConfInstanceMgr.getInstance().getDefaultConfInst().leaveConference())
                .create();
    }
}
