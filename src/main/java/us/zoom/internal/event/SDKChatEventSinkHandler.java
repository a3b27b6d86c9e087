/*
 * Fans out the engine's chat callbacks to a shared list of listeners in registration order; a
 * listener added or removed during a delivery takes effect from the next event on.
 */
package us.zoom.internal.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import us.zoom.internal.jni.bean.MessageRevokeInfo;

/**
 * Passes the engine's meeting chat events (message received, message deleted) to the registered listeners.
 */
public class SDKChatEventSinkHandler {
    private static final SDKChatEventSinkHandler INSTANCE = new SDKChatEventSinkHandler();
    /**
     * Copy-on-write: each dispatch loop iterates a snapshot, so registering or unregistering from
     * inside a callback never throws.
     */
    private final List<ISDKChatEventListener> listeners = new CopyOnWriteArrayList<>();

    public static SDKChatEventSinkHandler getInstance() {
        return INSTANCE;
    }

    public void addListener(ISDKChatEventListener listener) {
        // Null and an already registered listener (by equals) are skipped, so each listener hears
        // an event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISDKChatEventListener listener) {
        listeners.remove(listener);
    }

    public interface ISDKChatEventListener {
        void indicateMessageReceived(String msgID);

        void indicateRevokeMessageResult(MessageRevokeInfo info, boolean deleteSelf);
    }

    /**
     * Base for listeners that handle only some events.
     */
    public static class SimpleSDKChatEventListener implements ISDKChatEventListener {
        @Override
        public void indicateMessageReceived(String msgID) {
        }

        @Override
        public void indicateRevokeMessageResult(MessageRevokeInfo info, boolean deleteSelf) {
        }
    }

    // Engine callbacks: each passes the event to every registered listener.

    public void indicateMessageReceived(String msgID) {
        // A listener that throws ends this loop; later listeners miss the event and the exception
        // reaches the caller.
        for (ISDKChatEventListener listener : listeners) {
            listener.indicateMessageReceived(msgID);
        }
    }

    public void indicateRevokeMessageResult(MessageRevokeInfo info, boolean deleteSelf) {
        for (ISDKChatEventListener listener : listeners) {
            listener.indicateRevokeMessageResult(info, deleteSelf);
        }
    }
}
