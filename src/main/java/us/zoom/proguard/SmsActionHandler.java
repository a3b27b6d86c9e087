package us.zoom.proguard;

import android.view.View;

/** Clicks on a phone message's action rows: each goes to the listener with the action and its row. */
public class SmsActionHandler {
    public interface OnSmsActionListener {
        void onSmsAction(View view, int position, SmsActionItem item);
    }

    private final OnSmsActionListener listener;

    public SmsActionHandler(OnSmsActionListener listener) {
        this.listener = listener;
    }

    /** A click on the action row at position; nothing without a listener. */
    public static void handleAction(int position, SmsActionHandler handler, SmsActionItem item, View view) {
        if (handler.listener != null) {
            handler.listener.onSmsAction(view, position, item);
        }
    }
}
