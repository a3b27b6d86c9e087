package us.zoom.meeting.advisory.dialog;

/** Meeting disclaimer dialog. */
public class DisclaimerDialog extends androidx.fragment.app.DialogFragment {

    /** Click on one of the dialog's buttons: closes the dialog. */
    public static void C5(DisclaimerDialog dialog, android.view.View v) {
        dialog.dismiss();
    }
}
