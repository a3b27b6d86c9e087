package com.belrozo.videobox.fragment;

/** Settings screen. */
public class i extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(i owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
