package us.zoom.proguard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Refreshes the sign-in token and tells its listeners how it went. */
public final class AuthRefreshManager {
    private final List<RefreshListener> listeners = new CopyOnWriteArrayList<>();

    public interface RefreshListener {
        void onRefreshed(String token);

        void onFailed(int errorCode);
    }

    /** Holder of the process's manager. */
    public static final class AuthRefreshManagerHolder {
        private static final AuthRefreshManager INSTANCE = new AuthRefreshManager();

        private AuthRefreshManagerHolder() {
        }

        public static AuthRefreshManager a() {
            return INSTANCE;
        }
    }

    /** Adds a listener. */
    public void a(RefreshListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener added with a(). */
    public void removeListener(RefreshListener listener) {
        listeners.remove(listener);
    }

    /** The result of a refresh: a new token, or the error code. */
    public void onRefreshResult(String token, int errorCode) {
        if (errorCode == 0) {
            // the refreshed ZAK is the one the pages are sent from now on
            BusinessModuleProvider.getInstance().getUserProfile().setDigitalSignageZak(token);
        }
        for (RefreshListener listener : listeners) {
            if (errorCode == 0) {
                listener.onRefreshed(token);
            } else {
                listener.onFailed(errorCode);
            }
        }
    }
}
