package us.zoom.captions.ui;

/** Captions dialog helper. */
public class a_2 {

    /** Button handler of a captions dialog shown over the activity: closes the dialog. */
    public static void C5(androidx.fragment.app.FragmentActivity activity, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
