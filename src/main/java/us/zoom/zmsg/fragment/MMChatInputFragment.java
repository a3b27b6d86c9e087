package us.zoom.zmsg.fragment;

/** Chat message input. */
public class MMChatInputFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void W5(MMChatInputFragment owner, String data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
