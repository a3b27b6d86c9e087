/*
 * Shows the peer names of a conference call's members as a plain list. newInstance stores the
 * conference call id in the fragment arguments. When the dialog is built, onCreateDialog looks up
 * that id and each member id through the SIP call manager.
 */
package us.zoom.proguard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.PBXCallItem;
import com.belrozo.videobox.sip.server.conference.ConferenceNode;

import java.util.ArrayList;
import java.util.List;

/** Dialog listing the callers of a monitored conference call. */
public class CallersDialogFragment extends DialogFragment {
    public static final String TAG = "CallersDialogFragment";
    private static final String ARG_CALL_ID = "conference_call_id";

    public static CallersDialogFragment newInstance(String conferenceCallId) {
        CallersDialogFragment fragment = new CallersDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CALL_ID, conferenceCallId);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager fm) {
        show(fm, TAG);
    }

    public boolean isShowing() {
        // False until onCreateDialog has built the dialog, since getDialog returns null before
        // that.
        return getDialog() != null && getDialog().isShowing();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String callId = requireArguments().getString(ARG_CALL_ID);
        List<String> names = new ArrayList<>();
        // A missing call, a missing conference node or a null member list each leave names empty,
        // so the dialog opens with no items.
        PBXCallItem call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId);
        ConferenceNode node = call == null ? null : call.getConferenceNode();
        List<String> members = node == null ? null : node.getMembers();
        if (members != null) {
            for (String memberId : members) {
                PBXCallItem member = CmmSIPCallManager.getInstance().getCallItemByCallId(memberId);
                // A member whose call item cannot be found is listed by its raw call id.
                names.add(member == null ? memberId : member.getPeerDisplayName());
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(names.toArray(new String[0]), null)
                .create();
    }
}
