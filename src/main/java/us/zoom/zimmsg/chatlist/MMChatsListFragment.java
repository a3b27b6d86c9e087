package us.zoom.zimmsg.chatlist;

/** Chats list. */
public class MMChatsListFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void C5(MMChatsListFragment owner, us.zoom.uicommon.adapter.ZMMenuAdapter data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
