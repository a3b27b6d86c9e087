package us.zoom.feature.pbo.ui;

/** Personal breakout rooms UI. */
public class ZmPBOUI {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void e(ZmPBOUI owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
