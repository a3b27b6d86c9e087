package us.zoom.proguard;

/**
 * A telemetry scenario event held back while sending is not allowed: its kind (start, step
 * start or end), the session id at the time it was built, and the encoded event.
 */
public class TelemetryEvent {
    private final String type;
    private final String sessionId;
    private final byte[] data;

    public TelemetryEvent(String type, String sessionId, byte[] data) {
        this.type = type;
        this.sessionId = sessionId;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getSessionId() {
        return sessionId;
    }

    public byte[] getData() {
        return data;
    }
}
