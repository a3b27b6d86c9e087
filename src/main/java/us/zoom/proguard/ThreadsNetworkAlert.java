package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert shown above the threads while there is no network connection; it goes first. */
public class ThreadsNetworkAlert extends ThreadsTextAlert {
    public ThreadsNetworkAlert(AlertContext context) {
        super(context, AlertType.NETWORK, R.string.zm_threads_alert_network);
    }

    @Override
    public boolean isAddToTop() {
        return true;
    }
}
