package com.belrozo.videobox.fragment.tablet.settings;

/** Phone settings: emergency calling. */
public class PhoneSettingEmergencyCallingFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void D5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
