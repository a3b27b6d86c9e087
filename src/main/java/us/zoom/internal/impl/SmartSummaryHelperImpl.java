/*
 * Tracks the meeting's smart summary state and reports it to registered
 * InMeetingSmartSummaryListener instances. The constructor hooks confUiListener into
 * SDKConfUIEventHandler, whose callbacks route user, conference and summary events to
 * refreshState, applyState, resetState, onStartRequest and notifyFailedToStart. startHandler,
 * startedSummary and startRequest hold the values last sent to listeners; refreshState and
 * updateStartHandler notify only when one changes, while applyState notifies each time it gets
 * past its guards. refreshStatus, also reached through onInMeeting, picks between not-supported,
 * supported-but-disabled and applyState.
 */
package us.zoom.internal.impl;

import java.util.List;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKSmartSummaryHelper;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.SmartSummaryStartRequest;
import us.zoom.proguard.StartSmartSummaryHandlerImpl;
import us.zoom.proguard.StartedSmartSummaryInfo;
import us.zoom.sdk.ZoomSDKAICompanionSmartSummaryHelper;

public class SmartSummaryHelperImpl implements ZoomSDKAICompanionSmartSummaryHelper {

    private static final String TAG = "ZoomSDKAICompanionSmartSummaryHelperImpl";
    private final ListenerRegistry listenerList = new ListenerRegistry();

    /**
     * Sent with onSmartSummaryStateEnabledButNotStarted; updateStartHandler and applyState create
     * it when SdkErrorMapper.b accepts the helper's a() or b() value, and it is cleared on state 2
     * and by resetState.
     */
    private ZoomSDKStartSmartSummaryHandler startHandler = null;
    /**
     * Sent with onSmartSummaryStateStarted; null is sent too, when applyState sees state 2 but
     * SdkErrorMapper.b rejects b(), or refreshState sees MeetingState2.e() turn false.
     */
    private StartedSmartSummaryInfo startedSummary = null;


    /**
     * Latest start request from another user, set by onStartRequest; refreshState clears it with a
     * null notification, applyState and resetState clear it without one.
     */
    SmartSummaryStartRequest startRequest = null;

    private final SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onUserStatusChanged(int type, long userId, int reason) {

            // Types 51 and 1 both end in refreshState and the user id is not used; the super
            // result is returned in every case.
            if (type == 51) {
                onUserRefresh(userId);
            } else if (type == 1) {
                onConfStatusRefresh(userId);
            }
            return super.onUserStatusChanged(type, userId, reason);
        }

        @Override
        public void onReceiveRequestToStartSummaryMsg(String userName, long userId) {
            onStartRequest(userName, userId);
        }

        @Override
        public void onReceiveStartSummaryRspMsg(boolean waitForMeetingEnd, boolean isFail) {
            // Responses are ignored while the state is 2; waitForMeetingEnd wins over isFail, and
            // a response with both false notifies nothing.
            int state = ZoomMeetingSDKSmartSummaryHelper.c().d();
            if (state == 2/*started*/) {
                return;
            }

            if (waitForMeetingEnd) {
                notifyFailedToStart(true);
            } else if (isFail) {
                notifyFailedToStart(false);
            }
        }


        @Override
        public boolean onConfStatusChanged2(int type, long result) {
            // Type 1 clears all three fields without notifying; type 271 passes result as the
            // state value with skipIfNoHandler false, so listeners hear even when no handler
            // results.
            if (type == 1) {
                resetState();
            } else if (type == 271) {
                applyState(result, false);
            }
            return super.onConfStatusChanged2(type, result);
        }

        // Joins and leaves re-check whether a start handler should be offered.
        @Override
        public boolean onUserJoinEvent(List<Long> userIds) {
            updateStartHandler();
            return super.onUserJoinEvent(userIds);
        }

        @Override
        public boolean onUserLeftEvent(List<Long> userIds) {
            updateStartHandler();
            return super.onUserLeftEvent(userIds);
        }
    };

    /**
     * Nothing happens when the state is 2 or f() is false; otherwise a handler is wanted when
     * SdkErrorMapper.b accepts b() or else a(), the same test applyState uses, and listeners hear
     * only when the handler appears or disappears, so repeated joins do not repeat notifications.
     */
    private void updateStartHandler() {
        if (ZoomMeetingSDKSmartSummaryHelper.c().d() == 2/*started*/) {
            return;
        }
        if (ZoomMeetingSDKSmartSummaryHelper.c().f()/*enabled*/) {
            int errorOnStart = ZoomMeetingSDKSmartSummaryHelper.c().b();
            if (!SdkErrorMapper.b(errorOnStart)) {
                if (SdkErrorMapper.b(ZoomMeetingSDKSmartSummaryHelper.c().a())) {
                    if (startHandler == null) {
                        startHandler = new StartSmartSummaryHandlerImpl();
                        notifyEnabledNotStarted();
                    }
                } else if (startHandler != null) {
                    startHandler = null;
                    notifyEnabledNotStarted();
                }
            } else {
                if (startHandler == null) {
                    startHandler = new StartSmartSummaryHandlerImpl();
                    notifyEnabledNotStarted();
                }
            }
        }
    }

    /** Entering the meeting reports the summary state to the listeners. */
    public void onInMeeting() {
        refreshStatus();
    }

    /**
     * From construction on, conference events flow into this helper through the shared handler
     * instance.
     */
    public SmartSummaryHelperImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
    }

    private void resetState() {
        startHandler = null;
        startedSummary = null;
        startRequest = null;
    }

    /**
     * A pending request is dropped once MeetingState2.e() is false; for state 2 startedSummary
     * then follows MeetingState2.e(), and other states defer to updateStartHandler.
     */
    private void refreshState() {
        if (!MeetingState2.e()) {
            if (startRequest != null) {
                startRequest = null;
                notifyStartRequest();
            }
        }
        if (ZoomMeetingSDKSmartSummaryHelper.c().d() == 2) {
            if (MeetingState2.e()) {
                if (startedSummary == null) {
                    startedSummary = new StartedSmartSummaryInfo();
                    notifyStarted();
                }
            } else {
                if (startedSummary != null) {
                    startedSummary = null;
                    notifyStarted();
                }
            }
        } else {
            updateStartHandler();
        }
    }

    /**
     * Each notify method walks the registry's b() entries, calls only
     * InMeetingSmartSummaryListener ones and passes the current field value, so fields must be
     * updated before the call.
     */
    private void notifyStartRequest() {
        for (ListenerCallback listener : listenerList.b()) {
            if (listener instanceof InMeetingSmartSummaryListener) {
                ((InMeetingSmartSummaryListener) listener).onSmartSummaryStartRequestReceived(startRequest);
            }
        }
    }

    private void notifyEnabledNotStarted() {
        for (ListenerCallback listener : listenerList.b()) {
            if (listener instanceof InMeetingSmartSummaryListener) {
                ((InMeetingSmartSummaryListener) listener).onSmartSummaryStateEnabledButNotStarted(startHandler);
            }
        }
    }

    private void notifyStarted() {
        for (ListenerCallback listener : listenerList.b()) {
            if (listener instanceof InMeetingSmartSummaryListener) {
                ((InMeetingSmartSummaryListener) listener).onSmartSummaryStateStarted(startedSummary);
            }
        }
    }

    /**
     * Returns early unless MeetingState2.a(false, true) holds; skipIfNoHandler true means an
     * enabled state without a handler reports nothing to listeners.
     */
    public void refreshStatus() {
        if (!MeetingState2.a(false, true)) return;

        boolean supported = ZoomMeetingSDKSmartSummaryHelper.c().e();
        boolean enabled = ZoomMeetingSDKSmartSummaryHelper.c().f();

        if (!supported) {
            notifyNotSupported();
        } else if (!enabled) {
            notifySupportedButDisabled();
        } else {
            int state = ZoomMeetingSDKSmartSummaryHelper.c().d();
            applyState(state, true);
        }
    }

    private void onConfStatusRefresh(long confStatus) {
        refreshState();
    }

    /**
     * Returns unless MeetingState2.h() holds; each call for a state other than 2 builds a new
     * handler object rather than keeping the old one.
     */
    private void applyState(long state, boolean skipIfNoHandler) {
        if (!MeetingState2.h()) return;

        if (state == 2 /*started*/) {
            startHandler = null;
            int errorOnStart = ZoomMeetingSDKSmartSummaryHelper.c().b();
            if (SdkErrorMapper.b(errorOnStart)) {
                startedSummary = new StartedSmartSummaryInfo();
            } else {
                startedSummary = null;
            }
            notifyStarted();
        } else {
            startedSummary = null;
            startRequest = null;

            if (SdkErrorMapper.b(ZoomMeetingSDKSmartSummaryHelper.c().a())
                    || SdkErrorMapper.b(ZoomMeetingSDKSmartSummaryHelper.c().b())) {
                startHandler = new StartSmartSummaryHandlerImpl();
            } else {
                startHandler = null;
            }
            if (skipIfNoHandler && startHandler == null) {
                return;
            }
            notifyEnabledNotStarted();
        }
    }

    private void onUserRefresh(long userId) {
        refreshState();
    }

    private void notifyFailedToStart(boolean bWaitForMeetingEnd) {
        for (ListenerCallback listener : listenerList.b()) {
            if (listener instanceof InMeetingSmartSummaryListener) {
                ((InMeetingSmartSummaryListener) listener).onFailedToStartSmartSummary(bWaitForMeetingEnd);
            }
        }
    }

    /**
     * Each request replaces the previous one and is forwarded at once.
     */
    private void onStartRequest(String userName, long userId) {
        startRequest = new SmartSummaryStartRequest(userName, userId);
        notifyStartRequest();
    }

    private void notifySupportedButDisabled() {
        for (ListenerCallback listener : listenerList.b()) {
            if (listener instanceof InMeetingSmartSummaryListener) {
                ((InMeetingSmartSummaryListener) listener).onSmartSummaryStateSupportedButDisabled();
            }
        }
    }

    private void notifyNotSupported() {
        for (ListenerCallback listener : listenerList.b()) {
            if (listener instanceof InMeetingSmartSummaryListener) {
                ((InMeetingSmartSummaryListener) listener).onSmartSummaryStateNotSupported();
            }
        }
    }

    @Override
    public void addListener(InMeetingSmartSummaryListener inMeetingSmartSummaryListener) {
        listenerList.a(inMeetingSmartSummaryListener);
    }

    @Override
    public void removeListener(InMeetingSmartSummaryListener inMeetingSmartSummaryListener) {
        listenerList.b(inMeetingSmartSummaryListener);
    }
}
