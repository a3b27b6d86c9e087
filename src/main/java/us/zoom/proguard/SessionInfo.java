package us.zoom.proguard;

/** The chat session a screen shows, as the AI Companion is told of it. */
public class SessionInfo {
    public final String sessionId;
    public final String sessionName;
    public final long lastReadTime;
    public final boolean isGroup;

    public SessionInfo(String sessionId, String sessionName, long lastReadTime, boolean isGroup) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.lastReadTime = lastReadTime;
        this.isGroup = isGroup;
    }
}
