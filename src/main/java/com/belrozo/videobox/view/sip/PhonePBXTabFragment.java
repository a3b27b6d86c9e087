package com.belrozo.videobox.view.sip;

/** Phone (PBX) tab. */
public class PhonePBXTabFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void G5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void Q5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
