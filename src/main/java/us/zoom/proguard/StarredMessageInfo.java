/*
 * Identifies a starred message by its session and server time, as an immutable value whose
 * equality and hash both use exactly these two fields, so it can key a set or map.
 */
package us.zoom.proguard;

import java.util.Objects;

/** A starred message by its session and server time. */
public final class StarredMessageInfo {
    private final String sessionId;
    private final long serverTime;

    public StarredMessageInfo(String sessionId, long serverTime) {
        this.sessionId = sessionId;
        this.serverTime = serverTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getServerTime() {
        return serverTime;
    }

    @Override
    public boolean equals(Object o) {
        // A null sessionId matches only another null one.
        return o instanceof StarredMessageInfo && serverTime == ((StarredMessageInfo) o).serverTime
                && Objects.equals(sessionId, ((StarredMessageInfo) o).sessionId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sessionId, serverTime);
    }
}
