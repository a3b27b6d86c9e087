package us.zoom.proguard;

/** What the engine tells of an events lobby. */
public final class ZappLobbyInfo {
    private ZappLobbyInfo() {
    }

    /** The lobby the page was opened for: the tracking id its requests carry. */
    public interface LobbyContext {
        String getTrackingId();
    }
}
