package us.zoom.zapp.internal.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.proguard.OnZoomLogicManager;
import us.zoom.proguard.ZappCommonHolder;
import us.zoom.zapp.internal.jni.onzoom.OnZoomNativeCall;
import us.zoom.zapp.onzoom.OnZoomLogic;
import us.zoom.zapp.protos.ZappProtos;

/**
 * The events-lobby facade of the app engine (the native library is not on this machine, so this
 * keeps the engine's lobby state here): the lobby request, the lobby window token and its
 * refresh time, the room pairing status, the tracking events and the invalidated auth tokens.
 * A lobby load asks the UI bridge for its callback and answers it with the lobby's context.
 */
public class ZmOnZoomApp {
    /** How long a lobby window token lives. */
    public static final long LOBBY_TOKEN_LIFETIME_MS = 30 * 60 * 1000L;

    /** One tracking event the lobby reported. */
    public static final class TrackingEvent {
        public final int eventId;
        public final int relativeEvent;
        public final String detail;

        TrackingEvent(int eventId, int relativeEvent, String detail) {
            this.eventId = eventId;
            this.relativeEvent = relativeEvent;
            this.detail = detail;
        }
    }

    private static final AtomicInteger NEXT_REQUEST = new AtomicInteger(1);
    private static final String CLIENT_ID = UUID.randomUUID().toString();
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private final List<TrackingEvent> trackingEvents = new ArrayList<>();
    private final List<String> invalidatedAuthTokens = new ArrayList<>();
    private String lobbyWindowToken = "";
    private long lobbyRefreshTimeMs;
    private int tokenGeneration;
    private boolean refreshRunning;
    private boolean uiSinkBound;
    private boolean bound;
    private String requestAppId;
    private String requestPath;
    private long requestFeatures;
    private boolean roomPaired;
    private byte[] pairedRoomInfo;
    private String lastLobbyEvent = "";
    private String lobbyTrackingId = "";

    /**
     * Loads the lobby appId at path: a new window token is issued, and the lobby's context goes to
     * the UI callback that the bridge registers for the request. An empty appId or path is refused
     * (nothing is answered, so the page times out).
     */
    public synchronized void loadOnZoomLobbyUI(String appId, String path, long features) {
        if (appId == null || appId.isEmpty() || path == null || path.isEmpty()) {
            return;
        }
        requestAppId = appId;
        requestPath = path;
        requestFeatures = features;
        bound = true;
        uiSinkBound = true;
        refreshLobbyWindowToken(true);
        String reqId = "lobby-" + NEXT_REQUEST.getAndIncrement();
        lobbyTrackingId = reqId;
        ZappProtos.ZappContext context = ZappProtos.ZappContext.newBuilder()
                .setAppId(appId)
                .setHomeUrl(path)
                .setLaunchTrackingId(reqId)
                .build();
        OnZoomNativeCall.getInstance().sinkOnGetAppContextDoneCall(reqId);
        ZappCommonHolder.getInstance().onOpenAppDone(reqId, 0, context);
    }

    /** The tracking id of the current lobby load (its launch request id); "" while none is loaded. */
    public synchronized String getLobbyTrackingId() {
        return lobbyTrackingId;
    }

    public synchronized void provideOnZoomEventTracking(int eventId, int relativeEvent, String detail) {
        trackingEvents.add(new TrackingEvent(eventId, relativeEvent, detail == null ? "" : detail));
    }

    public synchronized List<TrackingEvent> getTrackingEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackingEvents));
    }

    public synchronized String getLobbyWindowToken() {
        return lobbyWindowToken;
    }

    /** When the lobby window token expires (ms since the epoch); 0 while none was issued. */
    public synchronized long getLobbyRefreshTimeInMS() {
        return lobbyRefreshTimeMs;
    }

    /** Issues a new lobby window token (force: even if the current one is still valid). */
    public synchronized void refreshLobbyWindowToken(boolean force) {
        long now = System.currentTimeMillis();
        if (!force && lobbyRefreshTimeMs != 0 && now <= lobbyRefreshTimeMs) {
            return;
        }
        tokenGeneration++;
        lobbyWindowToken = UUID.randomUUID().toString() + "." + tokenGeneration;
        lobbyRefreshTimeMs = now + LOBBY_TOKEN_LIFETIME_MS;
    }

    /** The capabilities of this client: the feature options of the current lobby request. */
    public synchronized String getDefaultClientCap() {
        return Long.toString(requestFeatures);
    }

    public String getZMCID() {
        return CLIENT_ID;
    }

    public String getZMDID() {
        return DEVICE_ID;
    }

    /** Lets go of the UI sink (release: for good; a header change rebinds it at the next load). */
    public synchronized void releaseOnZoomUISink(boolean release) {
        uiSinkBound = false;
        if (release) {
            refreshRunning = false;
        }
    }

    public synchronized boolean isUISinkBound() {
        return uiSinkBound;
    }

    /** The room pairing changed; roomInfo is the paired room's detection response. */
    public synchronized void onPairingStatusChange(boolean paired, byte[] roomInfo) {
        roomPaired = paired;
        pairedRoomInfo = paired ? roomInfo : null;
    }

    public synchronized boolean isRoomPaired() {
        return roomPaired;
    }

    public synchronized byte[] getPairedRoomInfo() {
        return pairedRoomInfo;
    }

    public synchronized void resumeRefreshLobbyToken() {
        refreshRunning = bound;
    }

    public synchronized void stopRefreshLobbyToken() {
        refreshRunning = false;
    }

    public synchronized boolean isRefreshingLobbyToken() {
        return refreshRunning;
    }

    /** Forgets the pending lobby request. */
    public synchronized void clearRequestLobbyParam() {
        requestAppId = null;
        requestPath = null;
        requestFeatures = 0;
    }

    /** The pending lobby request's app id, or null. */
    public synchronized String getRequestAppId() {
        return requestAppId;
    }

    public synchronized String getRequestPath() {
        return requestPath;
    }

    /** The lobby's auth token (the _onzoom_auth_id cookie) is no longer to be accepted. */
    public synchronized void invalidateOnZoomEventXAuthToken(String xAuthId) {
        invalidatedAuthTokens.add(xAuthId);
    }

    public synchronized List<String> getInvalidatedAuthTokens() {
        return Collections.unmodifiableList(new ArrayList<>(invalidatedAuthTokens));
    }

    public OnZoomLogic getLogic() {
        return OnZoomLogicManager.getLogic();
    }

    public synchronized void onReturnToLobby(String data) {
        lastLobbyEvent = "return";
    }

    public synchronized void onMinimizeEvent(String data) {
        lastLobbyEvent = "minimize";
    }

    /** The lobby is to show the hybrid event's information (data: its extra data). */
    public synchronized void onHybridInfoEvent(String data) {
        lastLobbyEvent = "hybridInfo";
    }

    /** The last event the lobby was told of ("return", "minimize", "hybridInfo" or ""). */
    public synchronized String getLastLobbyEvent() {
        return lastLobbyEvent;
    }

    /** Ends the lobby: its token and refresh stop. */
    public synchronized void unbind() {
        bound = false;
        refreshRunning = false;
        uiSinkBound = false;
        lobbyWindowToken = "";
        lobbyRefreshTimeMs = 0;
        lobbyTrackingId = "";
    }

    public synchronized boolean isBound() {
        return bound;
    }
}
