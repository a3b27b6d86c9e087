// Stands in for the player's sample queue as the media period releases it: queued samples, format and DRM session.
package source;

import app.dispatch.EventDispatcher;
import app.dispatch.Session;

import java.util.ArrayList;
import java.util.List;

public class AudioSourceTrack {
    public final List<Object> samples = new ArrayList<>();
    public final EventDispatcher eventDispatcher;
    public Object upstreamFormat;
    public Object format;
    public Session session;

    public AudioSourceTrack(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    /** Drops the queued samples; the upstream format too when resetUpstreamFormat is true. */
    public void reset(boolean resetUpstreamFormat) {
        samples.clear();
        if (resetUpstreamFormat) {
            upstreamFormat = null;
        }
    }
}
