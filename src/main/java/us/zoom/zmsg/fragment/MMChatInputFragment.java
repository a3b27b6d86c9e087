package us.zoom.zmsg.fragment;

/** Chat message input. */
public class MMChatInputFragment extends androidx.fragment.app.Fragment {

    /** Button handler of a dialog this screen shows for the item: closes the dialog. */
    public static void W5(MMChatInputFragment owner, String data, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** The GIF picked to send, if any. */
    public us.zoom.proguard.GiphyItem selectedGiphyItem;
    /** Text of the input box, as restored from a draft. */
    public CharSequence draftMessage;

    public static void setSelectedGiphyItem(MMChatInputFragment fragment, us.zoom.proguard.GiphyItem item) {
        fragment.selectedGiphyItem = item;
    }

    public static void setDraftMessage(MMChatInputFragment fragment, CharSequence draft) {
        fragment.draftMessage = draft;
    }
}
