// Stand-in for the player-library's analytics collector (the type of w3.D_2.T): makes event times and keeps every event sent.
package x3;

import android.os.SystemClock;
import w3.D_2;

public final class AnalyticsCollector {
    public final D_2.ListenerSet listeners = new D_2.ListenerSet();

    /** Event time of the moment of the call. */
    public EventTime h() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    /** Sends event with its flag, stamped with eventTime. */
    public void j(EventTime eventTime, int eventFlag, Object event) {
        listeners.c(eventFlag, event);
    }

    public static final class EventTime {
        public final long realtimeMs;

        public EventTime(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
