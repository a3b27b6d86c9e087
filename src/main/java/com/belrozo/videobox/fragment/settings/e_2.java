package com.belrozo.videobox.fragment.settings;

/** Settings dialog helper. */
public class e_2 {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void b(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
