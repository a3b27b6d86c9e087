/*
 * Connects meeting UI events to AI Companion query listeners. The anonymous listener that the
 * constructor registers turns status codes and messages into calls on the private handlers. Those
 * handlers keep three fields up to date: the not-started handler, the started handler and the
 * pending start request. They then broadcast the current handler, or null, to every registered
 * listener. The checkQueryState and onInMeeting methods replay the current state on demand, and
 * status 1 clears all three fields through resetState.
 */
package us.zoom.internal.impl;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAICompanionHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.proguard.ApproveQueryHandler;
import us.zoom.proguard.ConfSettingUtils;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.LogMessageBuilder;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.QuerySettingOptionsMapper;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.SendQueryHandler;
import us.zoom.proguard.StartQueryHandler;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKAICompanionQueryHelper;
import us.zoom.sdk.ZoomSDKAICompanionQueryListener;
import us.zoom.sdk.ZoomSDKAICompanionQuerySettingOptions;
import us.zoom.sdk.ZoomSDKApproveQueryHandler;

/**
 * Listeners receive a handler object while the current user can act on the query, and null when
 * that ability is withdrawn.
 */
public class AICompanionQueryHelperImpl implements ZoomSDKAICompanionQueryHelper {
    private static final String TAG = "ZoomSDKAICompanionQueryHelperImpl";
    private ListenerRegistry listeners = new ListenerRegistry();
    /**
     * Non-null only after canUseQuery returned true in the not-started state, and its presence
     * stops repeat broadcasts of that state.
     */
    private StartQueryHandler notStartedState = null;
    /**
     * Holds the send handler for query state 2, or null when the user cannot use the query or has
     * lost host privilege.
     */
    private SendQueryHandler startedState = null;
    /**
     * Holds the start request that is waiting for approval. It is cleared when host privilege is
     * lost, when the query returns to state 1, and on reset.
     */
    private ZoomSDKApproveQueryHandler startQuery = null;
    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

        @Override
        public boolean onConfStatusChanged(int status) {
            // Accepts this status without acting on it.
            return true;
        }

        @Override
        public boolean onConfStatusChanged2(int status, long value) {
            // The value means different things per code: for 275 it is read as the query state,
            // for 279 as the setting option. Every code is still passed to the superclass, and its
            // result is returned.
            if (status != 1) {
                if (status != 275) {
                    if (status == 279) {
                        AICompanionQueryHelperImpl.this.notifyQuerySettingChanged(value);
                    }
                } else {
                    AICompanionQueryHelperImpl.this.handleQueryState(value, false);
                }
            } else {
                AICompanionQueryHelperImpl.this.resetState();
            }
            return super.onConfStatusChanged2(status, value);
        }

        @Override
        public void onQuerySwitchStatusChanged(boolean enabled) {
            if (enabled) {
                // Stays silent only when all three hold: the query cannot be used, no not-started
                // handler exists and the user lacks host privilege. Otherwise the notify call uses
                // requireHandler false, so a null handler is still broadcast.
                if (!ZoomMeetingSDKAICompanionHelper.getInstance().canUseQuery() && AICompanionQueryHelperImpl.this.notStartedState == null && !MeetingState2.hasHostPrivilege()) {
                    return;
                }
                AICompanionQueryHelperImpl.this.notifyQueryStateEnabledButNotStarted(false);
                return;
            }
            // A disabled switch only produces a log entry, and no listener is called.
            AICompanionQueryHelperImpl.this.sinkOnQueryStateSupportedButDisabled();
        }

        @Override
        public void onReceiveRequestToEnableQueryMsg(long senderId) {
        }

        @Override
        public void onReceiveRequestToStartQueryMsg(String senderName, long senderId) {
            AICompanionQueryHelperImpl.this.handleRequestToStartQuery(senderName, senderId);
        }

        @Override
        public void onReceiveStartQueryResponseMsg(boolean approved, boolean pending) {
            // Approval while the query is already in state 2 is ignored. Approval in any other
            // state reports a failure with true. A rejection that is not pending reports a failure
            // with false, and a pending rejection reports nothing.
            if (approved) {
                if (ZoomMeetingSDKAICompanionHelper.getInstance().getQueryState() == 2) {
                    return;
                }
                AICompanionQueryHelperImpl.this.notifyFailedToStartQuery(true);
            } else if (!pending) {
                AICompanionQueryHelperImpl.this.notifyFailedToStartQuery(false);
            }
        }

        @Override
        public boolean onUserStatusChanged(int status, long userId, int extra) {
            // Code 51 refreshes only when the event concerns the current user, while code 1
            // refreshes for any user.
            if (status == 51) {
                AICompanionQueryHelperImpl.this.refreshIfMyself(userId);
            } else if (status == 1) {
                AICompanionQueryHelperImpl.this.onUserStatusUpdated(userId);
            }
            return true;
        }
    };

    private void notifyFailedToStartQuery(boolean approved) {
        // A null snapshot from the registry means no callbacks.
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks != null) {
            for (ListenerCallback listenerCallback : callbacks) {
                ((ZoomSDKAICompanionQueryListener) listenerCallback).onFailedToStartQuery(approved);
            }
        }
    }

    private void refreshIfMyself(long userId) {
        if (ZoomMeetingSDKParticipantHelper.isMyself(userId)) {
            refreshQueryState();
        }
    }

    private void notifyQueryStateStarted() {
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks != null) {
            for (ListenerCallback listenerCallback : callbacks) {
                ((ZoomSDKAICompanionQueryListener) listenerCallback).onQueryStateStarted(this.startedState);
            }
        }
    }

    private void notifyQueryStateNotSupported() {
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks != null) {
            for (ListenerCallback listenerCallback : callbacks) {
                ((ZoomSDKAICompanionQueryListener) listenerCallback).onQueryStateNotSupported();
            }
        }
    }

    private void sinkOnQueryStateSupportedButDisabled() {
        Logger2.info(TAG, "sinkOnQueryStateSupportedButDisabled");
    }

    private void notifyReceiveRequestToStartQuery() {
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks != null) {
            for (ListenerCallback listenerCallback : callbacks) {
                ((ZoomSDKAICompanionQueryListener) listenerCallback).onReceiveRequestToStartQuery(this.startQuery);
            }
        }
    }

    /**
     * Returns without notifying when the meeting status check fails. An unsupported query is
     * reported, and a disabled one is only logged. Otherwise requireHandler is true, so a
     * not-started state with no handler is not broadcast.
     */
    public void checkQueryState() {
        if (!MeetingState2.checkConfStatus(false, true)) {
            return;
        }
        if (!ZoomMeetingSDKAICompanionHelper.getInstance().isQuerySupported()) {
            notifyQueryStateNotSupported();
        } else if (!ZoomMeetingSDKAICompanionHelper.getInstance().isQueryEnabled()) {
            sinkOnQueryStateSupportedButDisabled();
        } else {
            handleQueryState(ZoomMeetingSDKAICompanionHelper.getInstance().getQueryState(), true);
        }
    }

    private void refreshQueryState() {
        if (!ZoomMeetingSDKAICompanionHelper.getInstance().isQuerySupported()) {
            return;
        }
        // Without host privilege a pending start request can no longer be approved
        if (!MeetingState2.hasHostPrivilege() && this.startQuery != null) {
            this.startQuery = null;
            // Broadcasts the null request so listeners can drop the approval prompt.
            notifyReceiveRequestToStartQuery();
        }
        // In the started state only a change in host privilege matters. For example, a host who
        // loses privilege while holding a handler has it cleared, and listeners then receive null.
        if (ZoomMeetingSDKAICompanionHelper.getInstance().getQueryState() == 2) {
            if (MeetingState2.hasHostPrivilege()) {
                if (this.startedState == null) {
                    this.startedState = new SendQueryHandler();
                    notifyQueryStateStarted();
                }
            } else if (this.startedState != null) {
                this.startedState = null;
                notifyQueryStateStarted();
            }
        } else {
            // Every other state goes through handleQueryState with requireHandler false.
            handleQueryState(ZoomMeetingSDKAICompanionHelper.getInstance().getQueryState(), false);
        }
    }

    private void onUserStatusUpdated(long userId) {
        refreshQueryState();
    }

    private void resetState() {
        this.startedState = null;
        this.startQuery = null;
        this.notStartedState = null;
    }

    private void handleRequestToStartQuery(String senderName, long senderId) {
        // A new request replaces any earlier pending one before listeners are told.
        this.startQuery = new ApproveQueryHandler(senderId, senderName, 2);
        notifyReceiveRequestToStartQuery();
    }

    private void notifyQuerySettingChanged(long setting) {
        ListenerCallback[] callbacks = this.listeners.getAll();
        // The setting is narrowed to int and mapped once, so every listener gets the same options
        // object.
        ZoomSDKAICompanionQuerySettingOptions options = QuerySettingOptionsMapper.fromValue((int) setting);
        if (callbacks != null) {
            for (ListenerCallback listenerCallback : callbacks) {
                ((ZoomSDKAICompanionQueryListener) listenerCallback).onQuerySettingChanged(options);
            }
        }
    }

    // State 2: query started; state 1: query enabled but not started.
    private void handleQueryState(long state, boolean requireHandler) {
        // Until the meeting is ready, no field changes and no listener is called.
        if (!MeetingState2.isConfReady()) {
            return;
        }
        if (state == 2) {
            this.notStartedState = null;
            // A repeated state-2 event is ignored once a handler exists. If the earlier event left
            // the handler null, the event is processed again and listeners are notified again.
            if (this.startedState != null) {
                Logger2.error(TAG, "do not give send query help for the current user has received the callback");
                return;
            }
            if (ZoomMeetingSDKAICompanionHelper.getInstance().canUseQuery()) {
                this.startedState = new SendQueryHandler();
            } else {
                this.startedState = null;
            }
            notifyQueryStateStarted();
        } else if (state == 1) {
            this.startedState = null;
            this.startQuery = null;
            notifyQueryStateEnabledButNotStarted(requireHandler);
        }
    }

    /** Entering the meeting replays the query state to the listeners. */
    public void onInMeeting() {
        checkQueryState();
    }

    public AICompanionQueryHelperImpl() {
        SDKConfUIEventHandler.getInstance().addListener(this.confUiListener);
    }

    private void notifyQueryStateEnabledButNotStarted(boolean requireHandler) {
        int i = 0;
        // Three outcomes are possible. When the query cannot be used, the handler is cleared. An
        // existing handler returns early with no repeat broadcast, and otherwise a new handler is
        // created.
        if (!ZoomMeetingSDKAICompanionHelper.getInstance().canUseQuery()) {
            Logger2.info(TAG, LogMessageBuilder.concat("sinkOnQueryStateEnabledButNotStarted ", requireHandler));
            this.notStartedState = null;
        } else if (this.notStartedState != null) {
            return;
        } else {
            this.notStartedState = new StartQueryHandler();
        }
        // For example, when checkQueryState runs while canUseQuery is false, nothing is sent, but
        // the switch event would send null.
        if (requireHandler && this.notStartedState == null) {
            return;
        }
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks != null) {
            int length = callbacks.length;
            while (i < length) {
                ((ZoomSDKAICompanionQueryListener) callbacks[i]).onQueryStateEnabledButNotStarted(this.notStartedState);
                i++;
            }
        }
    }

    @Override
    public void addListener(ZoomSDKAICompanionQueryListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public boolean canChangeQuerySetting() {
        return ZoomMeetingSDKAICompanionHelper.getInstance().canChangeQuerySetting();
    }

    @Override
    public MobileRTCSDKError changeQuerySettings(ZoomSDKAICompanionQuerySettingOptions options) {
        // The native result code is mapped to a MobileRTCSDKError before it is returned.
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKAICompanionHelper.getInstance().changeQuerySettings(options));
    }

    @Override
    public ZoomSDKAICompanionQuerySettingOptions getSelectedQuerySetting() {
        // The value is read fresh from the meeting settings on each call, not from a cached value.
        return QuerySettingOptionsMapper.fromValue(ConfSettingUtils.getQuerySetting());
    }

    @Override
    public void removeListener(ZoomSDKAICompanionQueryListener listener) {
        this.listeners.remove(listener);
    }
}
