package com.belrozo.videobox.view.sip.p2t;

/** Push-to-talk microphone button. */
public class PttMicroPhoneView extends android.widget.FrameLayout {

    public PttMicroPhoneView(android.content.Context context) {
        super(context);
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void b(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
