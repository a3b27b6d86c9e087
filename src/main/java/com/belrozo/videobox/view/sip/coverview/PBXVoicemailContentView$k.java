package com.belrozo.videobox.view.sip.coverview;

/** Dialog handlers of PBXVoicemailContentView. */
public class PBXVoicemailContentView$k {

    /** Button handler of a voicemail dialog: closes the dialog. */
    public static void b(PBXVoicemailContentView owner, com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallVoicemailIntentProto data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
