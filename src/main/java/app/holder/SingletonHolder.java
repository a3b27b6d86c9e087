package app.holder;

import android.app.Activity;

import org.json.JSONObject;

import app.concurrent.TaskFuture;
import app.core.AppUtils;
import app.core.ResultCallback;
import app.dispatch.ActionRunnable;

/**
 * Holds one owner. As the host-token callback its owner is the StartMeetingActivity: the answer
 * goes to ActionRunnable 11 on the UI thread. As a future completer its owner is the TaskFuture
 * that fail() completes with the error.
 */
public final class SingletonHolder implements ResultCallback {
    public final Object owner;

    public SingletonHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        ((Activity) owner).runOnUiThread(new ActionRunnable(11, this, jsonObject.toString()));
    }

    @Override
    public void onError(String message) {
        Activity activity = (Activity) owner;
        activity.runOnUiThread(() -> AppUtils.showAlert(activity, "Token Fetch Failed", message));
    }

    public boolean fail(Throwable error) {
        return ((TaskFuture) owner).setException(error);
    }
}
