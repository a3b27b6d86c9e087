package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert shown while the messenger is signed out of the chat service (offline). */
public class ThreadsOfflineAlert extends ThreadsTextAlert {
    public ThreadsOfflineAlert(AlertContext context) {
        super(context, AlertType.OFFLINE, R.string.zm_threads_alert_offline);
    }
}
