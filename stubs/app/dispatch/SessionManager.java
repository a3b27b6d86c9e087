// Stands in for the player's DRM session manager: prepared count, playback thread and live sessions.
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import app.format.TrackFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public Handler playbackHandler;
    public final Set<Object> pendingHandles = new HashSet<>();
    public final List<Session> sessions = new ArrayList<>();

    // One session per format; a second acquire for the same format shares it.
    public Session acquireSession(Looper looper, EventDispatcher dispatcher, TrackFormat format, boolean placeholder) {
        playbackLooper = looper;
        Session session = null;
        for (Session existing : sessions) {
            if (existing.format == format) {
                session = existing;
                break;
            }
        }
        if (session == null) {
            session = new Session(this, format);
            sessions.add(session);
        }
        session.acquire(dispatcher);
        return session;
    }
}
