/*
 * Relays screen-share events from the engine to listeners, with one handler per conference
 * instance type. Type 1 maps to the shared instance created when the class loads. Any other type
 * gets a handler created on first request and cached, so later requests return the same handler
 * and its listeners. Engine code passes each event as an Event whose deliver call selects the
 * listener method, and dispatch runs it over every listener. OnNewShareSourceViewable is a
 * ready-made wrapper of that pattern.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Passes the engine's share events (share sources, receiving, remote-control privilege) to the
 * registered listeners, in order of registration.
 */
public class SDKShareUIEventHandler {
    private static final SDKShareUIEventHandler INSTANCE = new SDKShareUIEventHandler();
    /**
     * Copy-on-write list, so dispatch walks a snapshot. If an earlier listener removes a later one
     * during a dispatch, the later one still receives that event, because the snapshot was taken
     * first.
     */
    private final List<ISDKShareUIEventListener> listeners = new CopyOnWriteArrayList<>();

    public interface ISDKShareUIEventListener {
        void OnEnterRemoteControllingStatus(long userId);

        void OnGotRemoteControlPrivilege(long userId);

        void OnLostRemoteControlPrivilege(long userId);

        void OnNewShareSourceViewable(long userId);

        void OnShareContentSizeChanged(long shareSourceId);

        void OnShareSettingTypeChanged(int type);

        void OnShareSourceAudioSharingPropertyChanged(long userId, boolean hasAudio);

        void OnShareSourceClosed(long userId);

        void OnShareSourceContentTypeChanged(long userId, int shareType);

        void OnShareSourceSendStatusChanged(long shareSourceId, boolean paused);

        void OnStartReceivingShareContent(long userId);

        void OnStartSendShare(String key, long userId);

        void OnStartViewPureComputerAudio(long userId);

        void OnStopSendShare(String key, long userId);

        void OnStopViewPureComputerAudio(long userId);

        void onFirstFrameReceived(long shareSourceId);

        void onShareReceivingChanged(int status);
    }

    /** Base for listeners that handle only some events. */
    public static class SimpleSDKShareUIEventListener implements ISDKShareUIEventListener {
        @Override public void OnEnterRemoteControllingStatus(long userId) { }
        @Override public void OnGotRemoteControlPrivilege(long userId) { }
        @Override public void OnLostRemoteControlPrivilege(long userId) { }
        @Override public void OnNewShareSourceViewable(long userId) { }
        @Override public void OnShareContentSizeChanged(long shareSourceId) { }
        @Override public void OnShareSettingTypeChanged(int type) { }
        @Override public void OnShareSourceAudioSharingPropertyChanged(long userId, boolean hasAudio) { }
        @Override public void OnShareSourceClosed(long userId) { }
        @Override public void OnShareSourceContentTypeChanged(long userId, int shareType) { }
        @Override public void OnShareSourceSendStatusChanged(long shareSourceId, boolean paused) { }
        @Override public void OnStartReceivingShareContent(long userId) { }
        @Override public void OnStartSendShare(String key, long userId) { }
        @Override public void OnStartViewPureComputerAudio(long userId) { }
        @Override public void OnStopSendShare(String key, long userId) { }
        @Override public void OnStopViewPureComputerAudio(long userId) { }
        @Override public void onFirstFrameReceived(long shareSourceId) { }
        @Override public void onShareReceivingChanged(int status) { }
    }

    /** An engine event, delivered to each listener in turn. */
    public interface Event {
        void deliver(ISDKShareUIEventListener listener);
    }

    public static SDKShareUIEventHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKShareUIEventListener listener) {
        // Null and listeners already present by equals are ignored.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKShareUIEventListener listener) {
        listeners.remove(listener);
    }

    /** Engine side: a new share source can be viewed in this instance. */
    public void OnNewShareSourceViewable(final long userId) {
        // The lambda captures userId, and dispatch invokes it once for each registered listener.
        dispatch(l -> l.OnNewShareSourceViewable(userId));
    }

    /** Engine side: hands one event to every registered listener. */
    public void dispatch(Event event) {
        // Runs in registration order. An exception thrown from one deliver call ends the loop, so
        // listeners after it miss that event.
        for (ISDKShareUIEventListener listener : listeners) {
            event.deliver(listener);
        }
    }

    /**
     * A plain HashMap that is touched only inside the synchronized getInstance(int), which
     * serialises every lookup and insert. Handlers are never removed from it.
     */
    private static final Map<Integer, SDKShareUIEventHandler> INSTANCES_BY_TYPE = new HashMap<>();

    /**
     * The handler of one conference instance type: the default instance (1) is getInstance();
     * others (e.g. 2, the main session seen from a breakout room) have their own.
     */
    public static synchronized SDKShareUIEventHandler getInstance(int confInstType) {
        // Type 1 never enters the map, so getInstance() and getInstance(1) share one listener
        // list.
        if (confInstType == 1) {
            return getInstance();
        }
        SDKShareUIEventHandler handler = INSTANCES_BY_TYPE.get(confInstType);
        // The first request for a type, for example 2, creates and stores its handler; a second
        // request for 2 returns that same object.
        if (handler == null) {
            handler = new SDKShareUIEventHandler();
            INSTANCES_BY_TYPE.put(confInstType, handler);
        }
        return handler;
    }
}
