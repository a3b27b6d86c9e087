package com.belrozo.videobox.fragment.tablet.settings;

/** Phone settings screen. */
public class g_2 extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(g_2 owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
