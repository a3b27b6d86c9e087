package com.belrozo.videobox.view.sip;

/** Phone dial pad. */
public class SipDialKeyboardFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void E5(SipDialKeyboardFragment owner, String data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
