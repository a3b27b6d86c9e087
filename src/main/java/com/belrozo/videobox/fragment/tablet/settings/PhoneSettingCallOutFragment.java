package com.belrozo.videobox.fragment.tablet.settings;

/** Phone settings: outgoing caller id. */
public class PhoneSettingCallOutFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(PhoneSettingCallOutFragment owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
