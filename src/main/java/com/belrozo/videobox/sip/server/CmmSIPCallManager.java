package com.belrozo.videobox.sip.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The phone engine's call manager: the calls it holds and the PBX states the module reports. */
public final class CmmSIPCallManager {
    /** Call states as the engine reports them. */
    public static final int CALL_ENDED = 0;
    public static final int CALL_RINGING = 1;
    public static final int CALL_IN_PROGRESS = 2;

    private static final CmmSIPCallManager instance = new CmmSIPCallManager();

    private final Map<String, Integer> calls = new ConcurrentHashMap<>();
    private volatile int pbxUserStatus;
    private volatile int zpnsLoginEvent;
    private volatile int zpnsLoginSubStatus;
    private volatile boolean unregisterPending;

    private CmmSIPCallManager() {
    }

    public static CmmSIPCallManager getInstance() {
        return instance;
    }

    /** Engine side: a call changed state; an ended call is dropped. */
    public void onCallStateChanged(String callId, int state) {
        if (state == CALL_ENDED) {
            calls.remove(callId);
        } else {
            calls.put(callId, state);
        }
    }

    /** True while a call is connected. */
    public boolean hasActiveCall() {
        return calls.containsValue(CALL_IN_PROGRESS);
    }

    /** True while any call holds the line, ringing or connected. */
    public boolean isLineBusy() {
        return !calls.isEmpty();
    }

    public void handlePBXUserStatusChange(int status) {
        pbxUserStatus = status;
    }

    /** The SIP service is to unregister for the grace period; calls in it are ended. */
    public void handleSipServiceNeedUnregisterForGracePeriod() {
        unregisterPending = true;
        calls.clear();
    }

    public void handleZPNSLoginStatus(int event, int subStatus) {
        zpnsLoginEvent = event;
        zpnsLoginSubStatus = subStatus;
        if (subStatus == 1) {
            unregisterPending = false;
        }
    }
}
