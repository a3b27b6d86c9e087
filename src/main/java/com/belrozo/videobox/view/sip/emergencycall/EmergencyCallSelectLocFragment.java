package com.belrozo.videobox.view.sip.emergencycall;

/** Emergency calling: pick a location. */
public class EmergencyCallSelectLocFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(EmergencyCallSelectLocFragment owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
