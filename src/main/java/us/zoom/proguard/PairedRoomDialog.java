/*
 * Shows a one-button alert that names the paired room, with a different message when screen
 * sharing is involved. show() puts the share flag and room name into the fragment arguments, and
 * onCreateDialog reads them back to build the text, so the dialog keeps its content when it is
 * recreated.
 */
package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/** Shows the room this device is paired with by its name; the room's JID and sharing key are not shown. */
public class PairedRoomDialog extends ZMDialogFragment {
    public static final String TAG = "PairedRoomDialog";
    private static final String ARG_SHARE_SCREEN = "shareScreen";
    private static final String ARG_ROOM_NAME = "roomName";

    public static void show(FragmentManager fm, String roomJid, String sharingKey, boolean shareScreen, String roomName) {
        // Does nothing without a manager, once its state is saved (showing the dialog then would
        // throw), or while a dialog with this tag is already added, so at most one is shown.
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) {
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHARE_SCREEN, shareScreen);
        args.putString(ARG_ROOM_NAME, roomName);
        PairedRoomDialog dialog = new PairedRoomDialog();
        dialog.setArguments(args);
        dialog.show(fm, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A true shareScreen picks the sharing message and false picks the plain one; either
        // message takes the room name as its format argument.
        int message = args.getBoolean(ARG_SHARE_SCREEN) ? R.string.zm_zr_paired_room_share_msg
                : R.string.zm_zr_paired_room_msg;
        return new AlertDialog.Builder(requireContext())
                .setMessage(getString(message, StringUtils.safeString(args.getString(ARG_ROOM_NAME))))
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }
}
