package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert shown while the chat's messages are being synced. */
public class ThreadsSyncAlert extends ThreadsTextAlert {
    public ThreadsSyncAlert(AlertContext context) {
        super(context, AlertType.SYNC, R.string.zm_threads_alert_sync);
    }
}
