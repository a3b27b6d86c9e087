package com.belrozo.videobox.view.sip.coverview;

/** Voicemail details view. */
public class PBXVoicemailContentView extends android.widget.FrameLayout {

    public PBXVoicemailContentView(android.content.Context context) {
        super(context);
    }

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void d(PBXVoicemailContentView owner, String data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
