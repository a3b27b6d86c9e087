/*
 * Builds telemetry records and hands them to native methods, returning early whenever the
 * CONFIG_ANDROID_TELEMETRY preference is false. Interact events map an event number to four code
 * values through fixed tables and drop any number without a full set. Scenario records are
 * serialized MetricsScenaroEventProto messages. A start record goes through sendStartEvent, whose
 * native call returns the session id that later step records are sent under and that is also
 * passed to IMainService. When isSendingAllowed reports false, records are queued as
 * TelemetryEvent entries and replayed in order by flushCachedEvents.
 */
package us.zoom.telemetry.jni;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.bridge.core.ServiceFactory;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.IMainService;
import us.zoom.proguard.LogMessageBuilder;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.StringFormatUtil2;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.TelemetryEvent;

public class TelemetryHelper {
    private static final String TAG = "TelemetryHelper";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static TelemetryHelper sInstance;

    /**
     * Type tags stored in cached entries. flushCachedEvents switches on them to pick
     * sendStartEvent or sendIntermediateEvent.
     */
    private static final String EVENT_START_TYPE = "type_scenario_event_start";
    private static final String STEP_START_TYPE = "type_scenario_step_start";
    private static final String END_TYPE = "type_scenario_end";

    /**
     * Static queue of serialized records built while sending is not allowed. It is a
     * CopyOnWriteArrayList, so adding while flushCachedEvents iterates does not throw
     * ConcurrentModificationException. Only flushCachedEvents empties it.
     */
    private static CopyOnWriteArrayList<TelemetryEvent> cachedEvents = new CopyOnWriteArrayList<>();

    /**
     * Session id returned by the native start call. It is null until the first start is sent and
     * is overwritten by each later start, even with null or empty.
     */
    public String sessionId = null;

    public static TelemetryHelper getInstance() {
        if (sInstance == null) {
            sInstance = new TelemetryHelper();
        }
        return sInstance;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Only eventName 493 has a row here. Any other value leaves all four codes at 0, fails the
     * check below, and is logged and dropped without a native call.
     */
    public void sendMeetingInteractEvent(int eventName) {
        if (!isTelemetryEnabled()) {
            return;
        }
        //parameters
        int eventLoc = 0;
        int eventType = 0;
        int eventSource = 0;
        int featureName = 0;

        if (eventName == 493) {
            eventLoc = 233;
            eventType = 2;
            eventSource = 106;
            featureName = 75;
        }

        //parameters valid verification
        if (eventLoc == 0 || eventType == 0 || eventSource == 0 || featureName == 0) {
            Logger2.debug(TAG, "send a meeting interact event failed:invalid eventName");
            return;
        }
        Logger2.debug(TAG, "send a meeting interact event:eventName="+eventName+", eventLocation="+eventLoc+",eventType="+eventType+",eventSource="+eventSource+",featureName="+featureName);
        // The native result is only logged; the caller gets nothing back.
        boolean result = meetingInteractImpl(eventName,eventLoc, eventType, eventSource, featureName);
        Logger2.debug(TAG, LogMessageBuilder.concat("send a meeting interact event result:",result));
    }

    /** In-meeting interactions (e.g. 493, meeting topic set) are reported on the meeting path. */
    public void reportEvent(int eventName) {
        // Uses only the meeting table, so a number such as 486, which only sendClientInteractEvent
        // maps, is dropped here.
        sendMeetingInteractEvent(eventName);
    }

    /**
     * Accepts null or empty. sendStartEvent passes whatever the native call returns, so such a
     * return overwrites the previous id.
     */
    public void setSessionId(String sessionId) {
        Logger2.info(TAG, StringFormatUtil2.concat("setSessionId: sessionId == ", sessionId));
        this.sessionId = sessionId;
    }

    /**
     * Maps eventName 486 through 499 onto four codes, and some names share a row (489/490,
     * 491/492, 495/496). For example, 487 gives location 169, type 2, source 107 and feature 132.
     * 493 uses a different row here (location 176) than in sendMeetingInteractEvent (233). Any
     * number outside 486..499 keeps every code at 0 and is dropped.
     */
    public void sendClientInteractEvent(int eventName) {
        if (!isTelemetryEnabled()) {
            return;
        }
        //parameters
        int eventLoc = 0;
        int eventType = 0;
        int eventSource = 0;
        int featureName = 0;
        if (eventName == 486) {
            eventLoc = 170;
            eventType = 2;
            eventSource = 107;
            featureName = 132;
        } else if (eventName == 487) {
            eventLoc = 169;
            eventType = 2;
            eventSource = 107;
            featureName = 132;
        } else if (eventName == 488) {
            eventLoc = 171;
            eventType = 2;
            eventSource = 107;
            featureName = 132;
        } else if (eventName == 489 || eventName == 490) {
            eventLoc = 172;
            eventType = 2;
            eventSource = 28;
            featureName = 60;
        } else if (eventName == 491 || eventName == 492) {
            eventLoc = 173;
            eventType = 2;
            eventSource = 108;
            featureName = 67;
        }else if (eventName == 493) {
            eventLoc = 176;
            eventType = 2;
            eventSource = 109;
            featureName = 133;
        }
        else if (eventName == 494) {
            eventLoc = 175;
            eventType = 2;
            eventSource = 109;
            featureName = 133;
        }
        else if (eventName == 495 || eventName == 496) {
            eventLoc = 174;
            eventType = 2;
            eventSource = 109;
            featureName = 133;
        }
        else if (eventName == 497) {
            eventLoc = 178;
            eventType = 2;
            eventSource = 111;
            featureName = 134;
        }
        else if (eventName == 498) {
            eventLoc = 177;
            eventType = 2;
            eventSource = 111;
            featureName = 134;
        }
        else if (eventName == 499) {
            eventLoc = 179;
            eventType = 2;
            eventSource = 40;
            featureName = 8;
        }

        //parameters valid verification
        if (eventLoc == 0 || eventType == 0 || eventSource == 0 || featureName == 0) {
            Logger2.debug(TAG, "send a client interact event failed:invalid eventName");
            return;
        }
        Logger2.debug(TAG, "send a client interact event:eventName="+eventName+", eventLocation="+eventLoc+",eventType="+eventType+",eventSource="+eventSource+",featureName="+featureName);
        // As on the meeting path, the native result is only logged.
        boolean result = clientInteractImpl(eventName, eventLoc, eventType, eventSource, featureName);
        Logger2.debug(TAG, LogMessageBuilder.concat("send a client interact event result:",result));
    }

    /**
     * Stores the returned id as the current session before any null or empty check. It then
     * forwards the id to IMainService only when that service exists and the id is non-empty. Step
     * records read this id, so a start must go out before its steps for them to carry it.
     */
    private void sendStartEvent(byte[] data) {
        if (!isTelemetryEnabled()) {
            return;
        }
        String sessionID = triggerScenaroTrackingEventStartImpl(data);
        setSessionId(sessionID);
        Logger2.debug(TAG, "send a start-event data success: sessionID:"+getSessionId());
        IMainService mainService = ServiceFactory.getService(IMainService.class);
        if(mainService == null){
            Logger2.info(TAG, "setJoinMeetingSessionId: IMainService == null");
            return;
        }
        if(StringUtils.isEmpty(getSessionId())){
            return;
        }
        mainService.setJoinMeetingSessionId(sessionID);
    }

    /**
     * Builds a start record with step type 1 and sub-step 1, and with the scenario location, which
     * the step methods never set. Only scenario 1 also gets service 6 and module 8; for other
     * scenarios those fields stay unset. A cached start stores the session id current at build
     * time, which is the previous session's id or null.
     */
    public void sendScenarioEventStart(int scenarioName, int scenarioLocation, int stepName) {
        if (!isTelemetryEnabled()) {
            return;
        }
        PTAppProtos.MetricsScenaroEventProto.Builder startEvent = PTAppProtos.MetricsScenaroEventProto.newBuilder();
        startEvent.setScenarioName(scenarioName);
        startEvent.setScenarioLocation(scenarioLocation);
        if (scenarioName == 1) {
            startEvent.setServiceName(6);
            startEvent.setModuleName(8);
        }
        startEvent.setLogCategoryType(4);
        startEvent.setStepType(1);
        startEvent.setStepName(stepName);
        startEvent.setSubStep(1);
        startEvent.setMInMeeting(true);
        PTAppProtos.MetricsScenaroEventProto event = startEvent.build();
        if (isSendingAllowed()) {
            Logger2.debug(TAG, "start send a start-event data: " + event);
            sendStartEvent(event.toByteArray());
        } else {
            //cache
            TelemetryEvent cachedEvent = new TelemetryEvent(EVENT_START_TYPE, getSessionId(), event.toByteArray());
            cachedEvents.add(cachedEvent);
        }
    }

        /**
         * Same fields as sendScenarioEventStart except the location. The bytes go to
         * sendIntermediateEvent under the current session id instead of opening a new session.
         */
        public void sendScenarioStepStart(int scenarioName, int stepName) {
            if (!isTelemetryEnabled()) {
                return;
            }

            PTAppProtos.MetricsScenaroEventProto.Builder startStep = PTAppProtos.MetricsScenaroEventProto.newBuilder();
            startStep.setScenarioName(scenarioName);
            if (scenarioName == 1) {
                startStep.setServiceName(6);
                startStep.setModuleName(8);
            }
            startStep.setLogCategoryType(4);
            startStep.setStepType(1);
            startStep.setStepName(stepName);
            startStep.setSubStep(1);
            startStep.setMInMeeting(true);
            PTAppProtos.MetricsScenaroEventProto event = startStep.build();
            if (isSendingAllowed()) {
                Logger2.debug(TAG, "start send  a start-step data: " + event + "<<<sessionID:" + getSessionId());
                sendIntermediateEvent(event.toByteArray());
            } else {
                //cache
                TelemetryEvent cachedEvent = new TelemetryEvent(STEP_START_TYPE, getSessionId(), event.toByteArray());
                cachedEvents.add(cachedEvent);
                Logger2.debug(TAG, "cached a start-step data: " + event + "<<<sessionID:" + getSessionId());
            }
        }

    public void sendScenarioEndStep(int scenarioName, int stepName){
        // Passes a cost of 0, which the callee treats as no cost, leaving the step-time field
        // unset.
        sendScenarioEndStepWithCost(scenarioName, stepName, 0);
    }

    /**
     * Builds an end record with sub-step 2 instead of 1. A cost of 350 sets the step-time field to
     * 350, while 0 omits it, so a zero cost and no cost give the same record.
     */
    public void sendScenarioEndStepWithCost(int scenarioName, int stepName, long stepTimeCost) {
        if (!isTelemetryEnabled()) {
            return;
        }

        PTAppProtos.MetricsScenaroEventProto.Builder endEventRecord = PTAppProtos.MetricsScenaroEventProto.newBuilder();
        endEventRecord.setScenarioName(scenarioName);
        if (scenarioName == 1) {
            endEventRecord.setServiceName(6);
            endEventRecord.setModuleName(8);
        }
        endEventRecord.setLogCategoryType(4);
        endEventRecord.setStepType(1);
        endEventRecord.setStepName(stepName);
        endEventRecord.setSubStep(2);
        if(stepTimeCost != 0){
            endEventRecord.setStepTimeCost(stepTimeCost);
        }
        endEventRecord.setMInMeeting(true);

        PTAppProtos.MetricsScenaroEventProto event = endEventRecord.build();
        if (isSendingAllowed()) {
            Logger2.debug(TAG, "start send  a end-step data: " + event + "<<<sessionID:" + getSessionId());
            sendIntermediateEvent(event.toByteArray());
        } else {
            //cache
            TelemetryEvent cachedEvent = new TelemetryEvent(END_TYPE, getSessionId(), event.toByteArray());
            cachedEvents.add(cachedEvent);
            Logger2.debug(TAG, "cached a end-step data: " + event + "<<<sessionID:" + getSessionId());
        }
    }

    /**
     * Sends under the current session id, which is still null if no start has been sent. The
     * native call returns nothing, so the log line follows every call made while telemetry is
     * enabled.
     */
    private void sendIntermediateEvent(byte[] data) {
        if (!isTelemetryEnabled()) {
            return;
        }
        triggerScenarioIntermediateEventImpl(getSessionId(), data);
        Logger2.debug(TAG, "send success: sessionID:"+getSessionId());
    }

    private TelemetryHelper() {

    }



    /**
     * Every scenario sender and flushCachedEvents consult this: true sends at once, and false
     * queues the record into cachedEvents.
     */
    private boolean isSendingAllowed(){
        return true;
    }

    /**
     * Native entry points. The two interact calls return a boolean that callers only log, and the
     * tracking start call returns the session id.
     */
    native private boolean clientInteractImpl(int eventName, int eventLoc, int eventType, int eventSource, int featureName);
    native private boolean meetingInteractImpl(int eventName, int eventLoc, int eventType, int eventSource, int featureName);
    native private void triggerScenarioIntermediateEventImpl(String sessionId, byte[] data);
    native private String triggerScenaroTrackingEventStartImpl(byte[] data);

    /**
     * Reads the preference on every call with false as the fallback argument, so telemetry stays
     * off until the value is stored as true.
     */
    public boolean isTelemetryEnabled() {
        boolean isTelemetryEnabled = PreferenceUtil.readBooleanValue("CONFIG_ANDROID_TELEMETRY", false);
        Logger2.debug(TAG, LogMessageBuilder.concat("isTelemetryAndroidEnabled: ",isTelemetryEnabled));
        return isTelemetryEnabled;
    }

    /**
     * When telemetry is disabled or sending is not allowed, returns at once and keeps the queue
     * intact.
     */
    public void flushCachedEvents(){
        if (!isTelemetryEnabled()) {
            return;
        }
        if(!isSendingAllowed()){
            return;
        }
        // Replays entries in insertion order, skipping null entries, entries without a type and
        // types that match none of the tags. A replayed start replaces the session id, so steps
        // queued after it are sent under that new id rather than the id stored in their entry.
        for (int i = 0; i < cachedEvents.size(); i++) {
            TelemetryEvent cachedEvent  = cachedEvents.get(i);
            if(cachedEvent == null){
                continue;
            }
            String cachedEventType = cachedEvent.getType();
            if(cachedEventType == null){
                continue;
            }
            switch (cachedEventType){
                case EVENT_START_TYPE:
                    sendStartEvent(cachedEvent.getData());
                    break;
                case STEP_START_TYPE:
                    Logger2.debug(TAG, "start send  a start-step data:<<<sessionID:" + getSessionId());
                    sendIntermediateEvent(cachedEvent.getData());
                    break;
                case END_TYPE:
                    Logger2.debug(TAG, "start send  a send-step data: <<<sessionID:" + getSessionId());
                    sendIntermediateEvent(cachedEvent.getData());
                    break;
            }
        }
        // Empties the queue after the loop, including entries that were skipped.
        cachedEvents.clear();
    }
}
