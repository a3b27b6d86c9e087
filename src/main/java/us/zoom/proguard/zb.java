package us.zoom.proguard;

/**
 * Gets the chat info found for a session.
 */
public interface zb {
    void a(String sessionId, String chatInfo);
}
