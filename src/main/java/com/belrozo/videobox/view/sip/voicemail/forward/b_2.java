package com.belrozo.videobox.view.sip.voicemail.forward;

/** Voicemail forward screen. */
public class b_2 extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void D5(b_2 owner, com.belrozo.videobox.ptapp.PhoneProtos.CmmPbxShareMemberList data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
