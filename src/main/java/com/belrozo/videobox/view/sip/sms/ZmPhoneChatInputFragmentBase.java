package com.belrozo.videobox.view.sip.sms;

/** SMS message input. */
public class ZmPhoneChatInputFragmentBase extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void I5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
