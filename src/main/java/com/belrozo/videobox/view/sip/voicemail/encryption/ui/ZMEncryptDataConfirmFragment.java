package com.belrozo.videobox.view.sip.voicemail.encryption.ui;

/** Voicemail encryption: confirm data access. */
public class ZMEncryptDataConfirmFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void D5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void E5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
