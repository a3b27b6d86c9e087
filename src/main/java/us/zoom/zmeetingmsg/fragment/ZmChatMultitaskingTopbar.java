package us.zoom.zmeetingmsg.fragment;

/** Top bar of the in-meeting chat. */
public class ZmChatMultitaskingTopbar {

    /** Button handler of a dialog this screen shows: closes the dialog. */
    public static void p(ZmChatMultitaskingTopbar owner, android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
