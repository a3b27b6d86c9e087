package app.connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

import app.core.BooleanCallback;

/**
 * Network callback registered by a screen: tells its callback true when a network becomes
 * available and false when it is lost.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final BooleanCallback callback;

    public ConnectivityCallback(BooleanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAvailable(Network network) {
        callback.onResult(true);
    }

    @Override
    public void onLost(Network network) {
        callback.onResult(false);
    }
}
