package us.zoom.proguard;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.threadsview.AlertType;

/** The alert shown when the threads failed to load; tapping it asks the screen to load them again. */
public class ThreadsRetryAlert extends ThreadsTextAlert {
    public ThreadsRetryAlert(AlertContext context) {
        super(context, AlertType.RETRY, R.string.zm_threads_alert_retry);
    }

    @Override
    public android.widget.TextView createView() {
        android.widget.TextView view = super.createView();
        view.setOnClickListener(v -> {
            ThreadsCallbacks callbacks = getAlertContext().getCallbacks();
            if (callbacks != null) {
                callbacks.onRetryLoad();
            }
        });
        return view;
    }
}
