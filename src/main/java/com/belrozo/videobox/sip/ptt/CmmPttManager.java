package com.belrozo.videobox.sip.ptt;

/** Push-to-talk manager. */
public class CmmPttManager {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void b(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
