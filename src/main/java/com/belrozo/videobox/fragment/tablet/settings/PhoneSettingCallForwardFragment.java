package com.belrozo.videobox.fragment.tablet.settings;

/** Phone settings: call forwarding. */
public class PhoneSettingCallForwardFragment extends androidx.fragment.app.Fragment {

    /** Button handler of the call-forward dialog: runs the confirmed action, then closes the dialog. */
    public static void C5(kotlin.jvm.functions.Function0<?> action, android.content.DialogInterface dialog, int which) {
        action.invoke();
        dialog.dismiss();
    }
}
