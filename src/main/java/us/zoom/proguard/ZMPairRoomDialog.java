package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.zr.ZmZRDialogUtil;

import us.zoom.module.api.zr.IZmZRService;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/** Pairs with a room by hand: the user types the sharing code the room shows, and the search by code starts. */
public class ZMPairRoomDialog extends ZMDialogFragment {
    public static final String TAG = "ZMPairRoomDialog";

    /** Shown once in fm; nothing without a manager or after its state was saved. */
    public static void show(FragmentManager fm) {
        if (fm == null || fm.isStateSaved() || fm.findFragmentByTag(TAG) != null) {
            return;
        }
        new ZMPairRoomDialog().show(fm, TAG);
    }

    public static void dismiss(FragmentManager fm) {
        Fragment dialog = fm == null ? null : fm.findFragmentByTag(TAG);
        if (dialog instanceof ZMPairRoomDialog) {
            ((ZMPairRoomDialog) dialog).dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText code = new EditText(requireContext());
        code.setSingleLine(true);
        code.setHint(R.string.zm_zr_sharing_code_hint);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_btn_pair_room)
                .setView(code)
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .setPositiveButton(R.string.zm_btn_ok, (dialog, which) -> pair(code.getText().toString().trim()))
                .create();
    }

    /** An empty code starts nothing; otherwise the search runs under its progress dialog. */
    private void pair(String sharingCode) {
        IZmZRService service = ModuleServiceLoader.getService(IZmZRService.class);
        FragmentActivity activity = getActivity();
        if (sharingCode.isEmpty() || service == null || activity == null) {
            return;
        }
        service.pairZoomRoom(sharingCode, "");
        ZmZRDialogUtil.show(activity, activity, IZmZRService.ZRDetectState.Detecting_By_SharingCodeOrJID);
    }
}
