package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The tip shown above the threads. */
public class ThreadsTipAlert extends ThreadsTextAlert {
    public ThreadsTipAlert(AlertContext context) {
        super(context, AlertType.TIP, R.string.zm_threads_alert_tip);
    }
}
