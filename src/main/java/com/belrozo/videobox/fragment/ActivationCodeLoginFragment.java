package com.belrozo.videobox.fragment;

/** Sign-in screen that takes an activation code. */
public class ActivationCodeLoginFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void D5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog shown over the activity: closes the dialog. */
    public static void C5(androidx.fragment.app.FragmentActivity activity, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
