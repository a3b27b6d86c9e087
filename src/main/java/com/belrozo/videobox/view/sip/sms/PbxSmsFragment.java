package com.belrozo.videobox.view.sip.sms;

/** SMS conversation screen. */
public class PbxSmsFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void D5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void H5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
