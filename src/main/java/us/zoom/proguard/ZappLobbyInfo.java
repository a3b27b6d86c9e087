package us.zoom.proguard;

/** What the engine tells of an events lobby. */
public final class ZappLobbyInfo {
    private ZappLobbyInfo() {
    }

    /**
     * The lobby the page was opened for: the user it was opened for ("" for a guest) and the
     * tracking id its requests carry.
     */
    public static final class LobbyContext {
        private final String lobbyUserId;
        private final String trackingId;

        public LobbyContext(String lobbyUserId, String trackingId) {
            this.lobbyUserId = lobbyUserId;
            this.trackingId = trackingId;
        }

        public String getLobbyUserId() {
            return lobbyUserId;
        }

        public String getTrackingId() {
            return trackingId;
        }
    }
}
