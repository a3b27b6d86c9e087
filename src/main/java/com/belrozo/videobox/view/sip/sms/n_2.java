package com.belrozo.videobox.view.sip.sms;

/** SMS session screen. */
public class n_2 extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void g6(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void i6(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void j6(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void m6(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void n6(n_2 owner, com.belrozo.videobox.ptapp.PhoneProtos.PBXMessageTemplate data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void f6(n_2 owner, android.util.Pair data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
