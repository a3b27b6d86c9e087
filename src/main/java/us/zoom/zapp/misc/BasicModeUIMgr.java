package us.zoom.zapp.misc;

/** Basic-mode UI of in-meeting apps. */
public class BasicModeUIMgr {

    /** Click on a button of the basic-mode dialog: closes the dialog. */
    public static void b(android.app.AlertDialog dialog, android.view.View v) {
        dialog.dismiss();
    }
}
