package com.belrozo.videobox.sip.server;

import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The phone lines' state the app keeps: shared calls parked on the user's lines. */
public final class SipLineManager {
    /** Park events of shared calls. */
    public static final int SHARED_CALL_PARKED = 0;
    public static final int SHARED_CALL_UNPARKED = 1;

    private static final SipLineManager instance = new SipLineManager();

    private final Map<String, CmmCallParkParamBean> parkedSharedCalls = new ConcurrentHashMap<>();

    private SipLineManager() {
    }

    public static SipLineManager getInstance() {
        return instance;
    }

    /** A shared call was parked (kept with where it is parked) or picked up again / ended (dropped). */
    public void onSharedCallParkedEvent(int event, String callId, CmmCallParkParamBean bean) {
        if (callId == null) {
            return;
        }
        if (event == SHARED_CALL_PARKED && bean != null) {
            parkedSharedCalls.put(callId, bean);
        } else {
            parkedSharedCalls.remove(callId);
        }
    }

    public CmmCallParkParamBean getParkedSharedCall(String callId) {
        return callId == null ? null : parkedSharedCalls.get(callId);
    }

    private final Map<String, CmmSIPLineCallItem> lineCalls = new ConcurrentHashMap<>();

    /** Engine side: a call of the user's line on another device appeared (or changed). */
    public void onLineCallUpdated(CmmSIPLineCallItem item) {
        if (item != null && item.getLineCallId() != null) {
            lineCalls.put(item.getLineCallId(), item);
        }
    }

    /** Engine side: the line call ended or moved; it leaves the switch list. */
    public void onLineCallRemoved(String lineCallId) {
        if (lineCallId != null) {
            lineCalls.remove(lineCallId);
        }
    }

    public java.util.List<CmmSIPLineCallItem> getSwitchableLineCalls() {
        return new java.util.ArrayList<>(lineCalls.values());
    }

    /** Starts moving the line call to this device; false for an unknown call or one already switching. */
    public boolean switchCall(String lineCallId) {
        CmmSIPLineCallItem item = lineCallId == null ? null : lineCalls.get(lineCallId);
        if (item == null || item.isSwitching()) {
            return false;
        }
        item.setSwitching(true);
        return true;
    }
}
