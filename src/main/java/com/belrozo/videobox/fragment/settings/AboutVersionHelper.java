package com.belrozo.videobox.fragment.settings;

/** Dialogs of the settings "About" version entry. */
public class AboutVersionHelper {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void d(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void e(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void f(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
