package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert telling that older messages are beyond the account's history limit. */
public class ThreadsLimitAlert extends ThreadsTextAlert {
    public ThreadsLimitAlert(AlertContext context) {
        super(context, AlertType.LIMIT, R.string.zm_threads_alert_limit);
    }
}
