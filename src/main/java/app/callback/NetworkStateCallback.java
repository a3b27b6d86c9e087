package app.callback;

import app.core.BooleanCallback;
import app.core.SessionActivity;
import app.core.SwitchRunnable;

/**
 * Network state of a signed-in screen: each change is handed to SwitchRunnable 0 on the
 * activity's UI thread (connection restored → relaunch, lost → toast).
 */
public final class NetworkStateCallback implements BooleanCallback {
    public final SessionActivity activity;
    public final int kind;

    public NetworkStateCallback(SessionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean ok) {
        SessionActivity activity = this.activity;
        activity.runOnUiThread(new SwitchRunnable(0, activity, ok));
    }
}
