/*
 * Lists the people on a call as plain text rows in a vertical layout inside a bottom sheet. The
 * sheet is built with its target call, and setParticipants then fills the rows. The rows come from
 * the participants given or, for a type 0 target, from the call manager's record of that call.
 */
package us.zoom.proguard;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.PBXCallItem;

import java.util.List;

import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog;

/** Bottom sheet listing who is on a call or line conference. */
public class PbxCallersBottomSheet extends ZMPrismBottomSheetDialog {
    private final PbxCallTarget target;
    private final LinearLayout list;

    public PbxCallersBottomSheet(Context context, PbxCallTarget target) {
        super(context);
        this.target = target;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
    }

    /** Shows the participants; with none given, a call (type 0) shows its other party. */
    public void setParticipants(List<PhoneProtos.ConferenceParticipantProto> participants) {
        // Clears the old rows first, so each call replaces the rows instead of adding to them.
        list.removeAllViews();
        // Only null falls back to the target call; an empty list leaves the sheet empty.
        if (participants != null) {
            for (PhoneProtos.ConferenceParticipantProto p : participants) {
                String name = p.getDisplayName();
                // A participant with a null or empty display name shows its number instead, e.g.
                // name "" and number "1001" give a row reading "1001".
                addRow(name == null || name.isEmpty() ? p.getNumber() : name);
            }
        } else if (target.getType() == 0) {
            PBXCallItem call = CmmSIPCallManager.getInstance().getCallItemByCallId(target.getId());
            // Adds no row when the manager no longer knows the call id.
            if (call != null) {
                addRow(call.getPeerDisplayName());
            }
        }
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        // These padding values are pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        list.addView(row);
    }
}
