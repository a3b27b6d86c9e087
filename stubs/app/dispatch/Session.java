// Stands in for the player's DRM session: reference-counted, dropped from its manager at zero.
package app.dispatch;

import app.format.TrackFormat;

public final class Session {
    public final SessionManager manager;
    public final TrackFormat format;
    public int referenceCount;

    public Session(SessionManager manager, TrackFormat format) {
        this.manager = manager;
        this.format = format;
    }

    public void acquire(EventDispatcher dispatcher) {
        referenceCount++;
    }

    public void release(EventDispatcher dispatcher) {
        if (referenceCount > 0 && --referenceCount == 0) {
            manager.sessions.remove(this);
        }
    }
}
