package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide state of the common app layer: the UI callbacks waiting for the native engine's
 * answer to a request, keyed by request id.
 */
public final class ZappCommonHolder {
    private static final ZappCommonHolder INSTANCE = new ZappCommonHolder();

    private final Map<String, ZappOpenAppCallback> pendingCallbacks = new HashMap<>();

    private ZappCommonHolder() {
    }

    public static ZappCommonHolder getInstance() {
        return INSTANCE;
    }

    private final CommonZappModule commonZappModule = new CommonZappModule();

    /** The common app module (one for the process). */
    public CommonZappModule getCommonZappModule() {
        return commonZappModule;
    }

    /** The keeper of the pending UI callbacks of inst (one holder serves both instances). */
    public static ZappCommonHolder getCallbackManager(us.zoom.zapp.data.ZappAppInst inst) {
        return INSTANCE;
    }

    /** Remembers cb as the receiver of the answer to request reqId; a later one replaces it. */
    public synchronized void addPendingCallbackUI(String reqId, ZappOpenAppCallback cb) {
        pendingCallbacks.put(reqId, cb);
    }
}
