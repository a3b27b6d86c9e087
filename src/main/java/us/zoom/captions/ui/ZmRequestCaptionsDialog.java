package us.zoom.captions.ui;

/** Dialog asking the host to turn on captions. */
public class ZmRequestCaptionsDialog extends androidx.fragment.app.DialogFragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void E5(ZmRequestCaptionsDialog owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Click on one of the dialog's buttons: closes the dialog. */
    public static void D5(ZmRequestCaptionsDialog dialog, android.view.View v) {
        dialog.dismiss();
    }
}
