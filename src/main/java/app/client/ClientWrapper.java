package app.client;

import android.app.Activity;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.dispatch.ActionRunnable;

/**
 * Wraps one owner. As MainActivity's version-check callback the server's JSON goes to
 * ActionRunnable 10 and an error to ActionRunnable 9, on the owner's UI thread.
 */
public final class ClientWrapper implements ResultCallback {
    public final Object owner;

    public ClientWrapper(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        ((Activity) owner).runOnUiThread(new ActionRunnable(10, this, jsonObject));
    }

    @Override
    public void onError(String message) {
        ((Activity) owner).runOnUiThread(new ActionRunnable(9, this, message));
    }
}
