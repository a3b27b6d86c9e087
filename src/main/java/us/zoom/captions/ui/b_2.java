package us.zoom.captions.ui;

/** Captions dialog. */
public class b_2 extends androidx.fragment.app.DialogFragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void C5(b_2 owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
