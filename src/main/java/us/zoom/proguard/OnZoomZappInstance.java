package us.zoom.proguard;

/**
 * The events (lobby) app instance. Its listener is the lobby host that answers the title bars'
 * questions about the lobby user and receives the hybrid-info requests.
 */
public class OnZoomZappInstance extends ZappInstance {

    /** The lobby host as seen by the title bars. */
    public interface Listener {
        /** Whether the user signed in to the lobby is the user signed in to the app. */
        boolean isLobbyUserIdSameAsLoginUserId();

        /** Shows the hybrid event's information; info is the extra data (empty from the title bar). */
        void onHybridInfoEvent(String info);
    }

    private final Listener listener;

    public OnZoomZappInstance(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    private final us.zoom.zapp.internal.jni.ZmOnZoomApp onZoomApp = new us.zoom.zapp.internal.jni.ZmOnZoomApp();

    /** The engine's lobby facade of this instance. */
    public us.zoom.zapp.internal.jni.ZmOnZoomApp getOnZoomApp() {
        return onZoomApp;
    }
}
