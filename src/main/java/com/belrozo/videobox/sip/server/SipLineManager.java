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
            lineCallBeans.remove(lineCallId);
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

    private final Map<String, us.zoom.proguard.LineCallBean> lineCallBeans = new ConcurrentHashMap<>();
    private final Map<String, java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.ConferenceParticipantProto>> lineConferences =
            new ConcurrentHashMap<>();
    private final java.util.Set<String> ownLineIds = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.util.List<ISIPLineMgrEventSinkUI.SipLineMgrEventAdapter> listeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Engine side: a call on one of the user's lines appeared or changed (kept by its line call id). */
    public void onLineCallBeanUpdated(us.zoom.proguard.LineCallBean bean) {
        if (bean != null && bean.getLineCallId() != null) {
            lineCallBeans.put(bean.getLineCallId(), bean);
        }
    }

    /** Engine side: the line is the user's own (not a line shared with them). */
    public void setOwnLine(String lineId) {
        if (lineId != null) {
            ownLineIds.add(lineId);
        }
    }

    /** Engine side: the participants of a conference on a line call (null: no longer a conference). */
    public void setLineConferenceMembers(String lineCallId,
                                         java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.ConferenceParticipantProto> members) {
        if (lineCallId == null) {
            return;
        }
        if (members == null) {
            lineConferences.remove(lineCallId);
        } else {
            lineConferences.put(lineCallId, new java.util.ArrayList<>(members));
        }
    }

    public us.zoom.proguard.LineCallBean getLineCallBean(String lineCallId) {
        return lineCallId == null ? null : lineCallBeans.get(lineCallId);
    }

    public java.util.List<String> getLineCallBeanIds() {
        return new java.util.ArrayList<>(lineCallBeans.keySet());
    }

    /** The call id the line call runs under on this device; null when it runs elsewhere or is unknown. */
    public String getCallIdOfLineCall(String lineCallId) {
        us.zoom.proguard.LineCallBean bean = getLineCallBean(lineCallId);
        return bean == null ? null : bean.getCallId();
    }

    /** The line call runs on this device: its call is known to the call manager. */
    public boolean isLocalLineCall(String lineCallId) {
        String callId = getCallIdOfLineCall(lineCallId);
        return callId != null && CmmSIPCallManager.getInstance().getCallState(callId) != CmmSIPCallManager.CALL_ENDED;
    }

    /** The line call is on the user's own line. */
    public boolean isOwnLineCall(String lineCallId) {
        us.zoom.proguard.LineCallBean bean = getLineCallBean(lineCallId);
        return bean != null && bean.getLineId() != null && ownLineIds.contains(bean.getLineId());
    }

    public boolean isLineConference(String lineCallId) {
        return lineCallId != null && lineConferences.containsKey(lineCallId);
    }

    public int getConferenceMemberCount(String lineCallId) {
        java.util.List<?> members = lineCallId == null ? null : lineConferences.get(lineCallId);
        return members == null ? 0 : members.size();
    }

    public void addListener(ISIPLineMgrEventSinkUI.SipLineMgrEventAdapter listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ISIPLineMgrEventSinkUI.SipLineMgrEventAdapter listener) {
        listeners.remove(listener);
    }

    /**
     * Asks for the members of the line conferences; the answer (one entry per known conference) reaches the
     * listeners on the main thread. False when nothing was asked.
     */
    public boolean queryConferenceMemberList(java.util.List<String> lineCallIds) {
        if (lineCallIds == null || lineCallIds.isEmpty()) {
            return false;
        }
        final java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.PBXQueryConferenceMemberListResultProto> result =
                new java.util.ArrayList<>();
        for (String id : lineCallIds) {
            java.util.List<com.belrozo.videobox.ptapp.PhoneProtos.ConferenceParticipantProto> members = lineConferences.get(id);
            if (members != null) {
                result.add(new com.belrozo.videobox.ptapp.PhoneProtos.PBXQueryConferenceMemberListResultProto(id,
                        new com.belrozo.videobox.ptapp.PhoneProtos.ConferenceParticipantListProto(members)));
            }
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            for (ISIPLineMgrEventSinkUI.SipLineMgrEventAdapter l : listeners) {
                l.OnQueryConferenceMemberList(new java.util.ArrayList<>(result));
            }
        });
        return true;
    }
}
