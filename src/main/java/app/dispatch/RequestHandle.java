/*
 * Holds one session request for a SessionManager. ActionRunnable code 0 checks cancelled and sets
 * session, while release() posts a release task to the manager's playback handler.
 */
package app.dispatch;

import android.os.Handler;

import app.media.HandlerUtils;

public final class RequestHandle implements FeatureMarker {
    public Session session;
    public boolean cancelled;
    public final SessionManager owner;
    public final EventDispatcher request;

    public RequestHandle(final SessionManager owner, final EventDispatcher request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void release() {
        SessionManager manager = this.owner;
        Handler playbackHandler = manager.playbackHandler;
        OneTapJoinMeetingHelper releaseTask = new OneTapJoinMeetingHelper(this, 0);
        HandlerUtils.postOrRun(playbackHandler, releaseTask);
    }
}
