package com.belrozo.videobox.view.sip.sms;

/** SMS: pick group members. */
public class PBXMessageSelectGroupMemberFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
