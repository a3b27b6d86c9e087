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

    /** The keeper of inst's common app layer (one holder serves both instances). */
    public static ZappCommonHolder getInstance(us.zoom.zapp.data.ZappAppInst inst) {
        return INSTANCE;
    }

    /** The engine's common facade. */
    public us.zoom.zapp.jni.common.ICommonZapp getCommonZapp() {
        return commonZappModule.getCommonZapp();
    }

    /**
     * The engine's answer to request reqId: the waiting UI callback (if any) hears errorCode and,
     * when it is 0, the app's context; the callback is then forgotten. False when nobody waited.
     */
    public boolean onOpenAppDone(String reqId, int errorCode, us.zoom.zapp.protos.ZappProtos.ZappContext context) {
        ZappOpenAppCallback cb;
        synchronized (this) {
            cb = pendingCallbacks.remove(reqId);
        }
        if (cb == null) {
            return false;
        }
        cb.onOpenAppResult(errorCode);
        if (errorCode == 0 && context != null) {
            cb.onZappContextLoaded(context);
        }
        return true;
    }

    /** The keeper of inst's common app layer (one holder serves both instances). */
    public static ZappCommonHolder get(us.zoom.zapp.data.ZappAppInst inst) {
        return INSTANCE;
    }

    public CommonZappModule commonModule() {
        return commonZappModule;
    }

    /** The engine's common service (the script events it sends to the app pages). */
    public us.zoom.zapp.jni.common.CommonZapp commonService() {
        return commonZappModule.getCommonZapp();
    }
}
