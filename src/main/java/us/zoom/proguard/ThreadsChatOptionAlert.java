package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert telling that this kind of chat limits what can be done in it. */
public class ThreadsChatOptionAlert extends ThreadsTextAlert {
    public ThreadsChatOptionAlert(AlertContext context) {
        super(context, AlertType.CHAT_OPTION, R.string.zm_threads_alert_chat_option);
    }
}
