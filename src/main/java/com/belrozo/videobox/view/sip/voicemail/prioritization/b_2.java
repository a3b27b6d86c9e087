package com.belrozo.videobox.view.sip.voicemail.prioritization;

/** Voicemail prioritization screen. */
public class b_2 extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void F5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
