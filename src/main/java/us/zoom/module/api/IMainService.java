package us.zoom.module.api;

/**
 * The main (home) module's service, looked up by the other modules.
 */
public interface IMainService {
    /** Remembers the telemetry session id of the meeting being joined. */
    void setJoinMeetingSessionId(String sessionId);
}
