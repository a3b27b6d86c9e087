package us.zoom.uicommon.fragment;

import android.content.Intent;

import us.zoom.uicommon.activity.ZMActivity;

/** Shares a meeting invitation through the apps of the device that send text (mail, messages). */
public final class InviteShareFragment {
    private InviteShareFragment() {
    }

    /** Opens the system's share sheet with the subject and the text; nothing without an activity. */
    public static void show(String subject, String content, ZMActivity activity) {
        if (activity == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, subject);
        send.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(send, subject));
    }
}
