package com.belrozo.videobox.view.sip.emergencycall;

/** Emergency calling: add a location. */
public class EmergencyCallNewLocFragment extends androidx.fragment.app.Fragment {

    /** Button handler of the new-location dialog: passes the dialog and button to the callback. */
    public static void C5(kotlin.jvm.functions.Function2<? super android.content.DialogInterface, ? super Integer, ?> callback, android.content.DialogInterface dialog, int which) {
        callback.invoke(dialog, which);
    }
}
