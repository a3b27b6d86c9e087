package us.zoom.zimmsg.filecontent;

/** Files shared in a chat. */
public class MMSessionFilesFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void J5(MMSessionFilesFragment owner, String data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static final class b_2 {

        /** Button handler of a file dialog: closes the dialog. */
        public static void C5(String data, b_2 owner, android.content.DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
