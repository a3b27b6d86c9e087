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

    /**
     * Engine side: a call changed state; an ended call is dropped. A call seen for the first time and a call that
     * ended are reported through ICallServiceListenerUI, with the state as the code.
     */
    public void onCallStateChanged(String callId, int state) {
        if (state == CALL_ENDED) {
            if (calls.remove(callId) != null) {
                ICallServiceListenerUI.getInstance().OnCallTerminate(callId, state);
            }
        } else if (calls.put(callId, state) == null) {
            ICallServiceListenerUI.getInstance().OnNewCallGenerated(callId, state);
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
        for (String callId : calls.keySet()) {
            onCallStateChanged(callId, CALL_ENDED);
        }
    }

    public void handleZPNSLoginStatus(int event, int subStatus) {
        zpnsLoginEvent = event;
        zpnsLoginSubStatus = subStatus;
        if (subStatus == 1) {
            unregisterPending = false;
        }
    }

    private final java.util.List<Integer> uiEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, String> dtmfSent = new ConcurrentHashMap<>();
    private volatile String handoffCallId;
    private volatile String handoffTarget;

    /** Records a UI event of the phone screens for the engine's telemetry, in the order they happen. */
    public void sendUiEvent(int event) {
        uiEvents.add(event);
    }

    public java.util.List<Integer> getUiEvents() {
        return java.util.Collections.unmodifiableList(uiEvents);
    }

    /** Places a call to the number: it rings until the engine connects or ends it. Empty numbers are ignored. */
    public String callNumber(String number) {
        if (number == null || number.trim().isEmpty()) {
            return null;
        }
        String callId = "call-" + number.trim() + "-" + System.nanoTime();
        onCallStateChanged(callId, CALL_RINGING);
        return callId;
    }

    /** Sends the digits as DTMF tones on the connected call; false when no call is connected. */
    public boolean sendDTMF(String digits) {
        if (digits == null || digits.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, Integer> e : calls.entrySet()) {
            if (e.getValue() == CALL_IN_PROGRESS) {
                dtmfSent.merge(e.getKey(), digits, String::concat);
                return true;
            }
        }
        return false;
    }

    public String getSentDTMF(String callId) {
        return dtmfSent.get(callId);
    }

    /** The call being handed off to another device and its target; nulls when no handoff is pending. */
    public void updateHandoffCall(String callId, String target) {
        handoffCallId = callId;
        handoffTarget = target;
    }

    public String getHandoffCallId() {
        return handoffCallId;
    }

    public String getHandoffTarget() {
        return handoffTarget;
    }

    private final Map<String, us.zoom.proguard.E2EECallResult> e2eeResults = new ConcurrentHashMap<>();
    private final java.util.Set<String> e2eeStarting = ConcurrentHashMap.newKeySet();

    /** The engine started end-to-end encryption on the call by itself; its result follows. */
    public void handleAutoE2EEStart(String callId) {
        if (callId != null) {
            e2eeStarting.add(callId);
            e2eeResults.remove(callId);
        }
    }

    /** The engine's answer to starting encryption on the call. */
    public void handleE2EECallStartedResult(String callId, us.zoom.proguard.E2EECallResult result) {
        if (callId == null || result == null) {
            return;
        }
        e2eeStarting.remove(callId);
        e2eeResults.put(callId, result);
    }

    public boolean isE2EEStarting(String callId) {
        return callId != null && e2eeStarting.contains(callId);
    }

    /** True once the call's encryption started successfully. */
    public boolean isE2EECall(String callId) {
        us.zoom.proguard.E2EECallResult r = callId == null ? null : e2eeResults.get(callId);
        return r != null && r.isSuccess();
    }

    private final Map<String, Integer> bargeEmergencyStatus = new ConcurrentHashMap<>();
    private volatile com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallNomadicLocation nomadicLocation;
    private volatile boolean nomadic911Checked;
    private volatile int emergencyRefreshType;
    private volatile int emergencyWebServerCallBits;
    private volatile com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo emergencyInfo;
    private volatile com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallAddressDetailProto calloutAddress;

    /** The engine's state of barging into an emergency call (request id kept by the engine). */
    public void handleBargeEmergencyCallStatusChanged(String callId, long requestId, int status) {
        if (callId != null) {
            bargeEmergencyStatus.put(callId, status);
        }
    }

    public int getBargeEmergencyCallStatus(String callId) {
        Integer status = callId == null ? null : bargeEmergencyStatus.get(callId);
        return status == null ? 0 : status;
    }

    /** Result of checking the nomadic emergency location of the current network. */
    public void handleCheckNomadic911Result(boolean success, com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallNomadicLocation location) {
        nomadic911Checked = success;
        if (success) {
            nomadicLocation = location;
        }
    }

    public boolean isNomadic911Checked() {
        return nomadic911Checked;
    }

    public com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallNomadicLocation getNomadicLocation() {
        return nomadicLocation;
    }

    /** The web asked the app to refresh its emergency data of the given type. */
    public void handleRefreshEmergencyByWeb(int type, int webServerCallBits) {
        emergencyRefreshType = type;
        emergencyWebServerCallBits = webServerCallBits;
    }

    public int getEmergencyRefreshType() {
        return emergencyRefreshType;
    }

    public int getEmergencyWebServerCallBits() {
        return emergencyWebServerCallBits;
    }

    /** New emergency information set on the web, with the address used for emergency call-outs. */
    public void handleUpdateEmergencyInfoByWeb(com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo info,
                                               com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallAddressDetailProto address) {
        emergencyInfo = info;
        calloutAddress = address;
    }

    public com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallEmergencyInfo getEmergencyInfo() {
        return emergencyInfo;
    }

    public com.belrozo.videobox.ptapp.PhoneProtos.CmmSIPCallAddressDetailProto getCalloutAddress() {
        return calloutAddress;
    }

    private volatile boolean sipCallEnabled;
    private final java.util.List<String> phoneNumbers = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** True once the account may place phone calls from the app. */
    public boolean isSipCallEnabled() {
        return sipCallEnabled;
    }

    public void setSipCallEnabled(boolean enabled) {
        sipCallEnabled = enabled;
    }

    /** The user's own phone numbers (caller ids); empty when none is assigned. */
    public java.util.List<String> getPhoneNumberList() {
        return new java.util.ArrayList<>(phoneNumbers);
    }

    public void setPhoneNumberList(java.util.List<String> numbers) {
        phoneNumbers.clear();
        if (numbers != null) {
            phoneNumbers.addAll(numbers);
        }
    }

    private volatile boolean smsEnabled;
    private volatile boolean pbxEnabled;

    /** True when the account's phone plan has SMS. */
    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setSmsEnabled(boolean enabled) {
        smsEnabled = enabled;
    }

    /** True when the account has a cloud PBX phone (call history, voicemail). */
    public boolean isPbxEnabled() {
        return pbxEnabled;
    }

    public void setPbxEnabled(boolean enabled) {
        pbxEnabled = enabled;
    }

    private volatile boolean voicemailFilterEnabled;

    /** True when voicemails can be filtered by mailbox (the voicemail filter of the plan is on). */
    public boolean isVoicemailFilterEnabled() {
        return voicemailFilterEnabled;
    }

    public void setVoicemailFilterEnabled(boolean enabled) {
        voicemailFilterEnabled = enabled;
    }

    private volatile boolean avayaRebooting;

    /** The Avaya module asked for a reboot: calls through it end first. */
    public void prepareAvayaReboot() {
        avayaRebooting = true;
        for (String callId : calls.keySet()) {
            onCallStateChanged(callId, CALL_ENDED);
        }
    }

    private volatile boolean avayaServiceReleased;
    private volatile boolean avayaRestartRequested;

    /** Releases the Avaya service: the module manager hands out no Avaya module until it restarts. */
    public void releaseAvayaService() {
        avayaServiceReleased = true;
    }

    /** Asks for the Avaya service to be loaded again. */
    public void restartAvayaService() {
        avayaServiceReleased = false;
        avayaRestartRequested = true;
        avayaRebooting = false;
    }

    public boolean isAvayaServiceReleased() {
        return avayaServiceReleased;
    }

    /** True once after a restart was asked for; the module manager takes the request. */
    public boolean takeAvayaRestartRequest() {
        boolean requested = avayaRestartRequested;
        avayaRestartRequested = false;
        return requested;
    }

    public boolean isAvayaRebooting() {
        return avayaRebooting;
    }

    /** True while a call is ringing (incoming or being placed) and not yet connected. */
    public boolean hasPendingCall() {
        return calls.containsValue(CALL_RINGING);
    }

    /** True while the engine holds any call (ringing or connected). */
    public boolean isInCall() {
        return !calls.isEmpty();
    }

    private final Map<String, PBXCallItem> callItems = new ConcurrentHashMap<>();
    private final java.util.List<int[]> callActionLogs = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Engine side: the call item of a call id (null forgets it). */
    public void putCallItem(String callId, PBXCallItem item) {
        if (callId == null) {
            return;
        }
        if (item == null) {
            callItems.remove(callId);
        } else {
            callItems.put(callId, item);
        }
    }

    public PBXCallItem getCallItemByCallId(String callId) {
        return callId == null ? null : callItems.get(callId);
    }

    /** The ids of the calls the engine holds. */
    public java.util.List<String> getCallIds() {
        return new java.util.ArrayList<>(calls.keySet());
    }

    /** The call's state; CALL_ENDED for an unknown call. */
    public int getCallState(String callId) {
        Integer state = callId == null ? null : calls.get(callId);
        return state == null ? CALL_ENDED : state;
    }

    public String getDisplayName(PBXCallItem call) {
        return call == null ? null : call.getDisplayName();
    }

    /** Records a user action on a call for the engine's usage report (location, event, feature and values). */
    public void logCallAction(String callId, int... values) {
        callActionLogs.add(values.clone());
    }

    public java.util.List<int[]> getCallActionLogs() {
        return new java.util.ArrayList<>(callActionLogs);
    }
}
