package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert telling that notifications of the chat are muted. */
public class ThreadsMuteAlert extends ThreadsTextAlert {
    public ThreadsMuteAlert(AlertContext context) {
        super(context, AlertType.MUTE, R.string.zm_threads_alert_mute);
    }
}
