/*
 * Static helpers for session setup. One builds a SessionInfo and applies pin and archive flags
 * through its builder. The other ties a presenter's resume and release to a fragment's lifecycle.
 */
package us.zoom.zmsg.view.mm.thread;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Builds SessionInfo from session parameters and binds presenter lifecycle to fragment.
 */
public final class SessionStatusHelper {

    private SessionStatusHelper() {}

    /** Creates SessionInfo from session parameters. */
    public static SessionInfo createSessionInfo(
            String sessionId,
            boolean isUnmerged,
            boolean isPinned,
            boolean isArchived) {
        SessionInfo sessionInfo = new SessionInfo(sessionId, isUnmerged);
        SessionInfo.Builder builder = sessionInfo.builder();
        builder.setArchived(isArchived);
        builder.setPinned(isPinned);
        // Returns the instance the builder was taken from, not a separately built object.
        return sessionInfo;
    }

    /** Binds presenter lifecycle to fragment so onResume/onDestroy drive the presenter. */
    public static void bindToFragment(Fragment fragment, FaxListUpdate presenter) {
        fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    presenter.onResume();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    presenter.release();
                    // Unregistering on destroy means release runs once for each binding, and the
                    // lifecycle no longer keeps this observer, with its captured fragment and
                    // presenter.
                    fragment.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
