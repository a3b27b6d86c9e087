package us.zoom.zimmsg.draft;

/** Chat drafts list. */
public class MMDraftsFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void D5(MMDraftsFragment owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
