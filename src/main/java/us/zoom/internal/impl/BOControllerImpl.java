/*
 * Bridges the internal BO controller to the public in-meeting BO API. A callback object,
 * registered with the BOController singleton in the constructor, receives native events and either
 * fans them out to the registered InMeetingBOControllerListener objects or hands them to the role
 * helper that owns them. Role helpers (creator, admin, assistant, attendee, data) are built from
 * native handles when a rights notification arrives, kept in fields that the getters return, and
 * released and nulled when the rights are lost or when releaseHelpers or reset runs. Most queries
 * return false or INVALID outside a meeting and otherwise delegate to BOController, while a nested
 * share listener turns share-UI events for instance type 2 into onShareFromMainSession callbacks.
 */
package us.zoom.internal.impl;

import us.zoom.internal.BOController;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.jni.bean.BOConfigData;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ConfInstListener;
import us.zoom.proguard.AppContext2;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.sdk.BOControllerError;
import us.zoom.sdk.BOOption;
import us.zoom.sdk.BOStatus;
import us.zoom.sdk.IBOAdmin;
import us.zoom.sdk.IBOAssistant;
import us.zoom.sdk.IBOAttendee;
import us.zoom.sdk.IBOAttendeeEvent;
import us.zoom.sdk.IBOCreator;
import us.zoom.sdk.IBOData;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingBOControllerListener;
import us.zoom.sdk.SharingStatus;

/**
 * A implementation class for handling Breakout Meeting related operations with {@link InMeetingBOControllerListener}
 *
 * @see InMeetingBOController
 */
public class BOControllerImpl implements InMeetingBOController {

    private static final String LOG_TAG = "InMeetingBOControllerImpl";
    /**
     * Role helpers: each is null until its rights notification arrives and goes back to null when
     * the rights are lost or releaseHelpers runs. Only this class assigns them, and always to the
     * matching Impl type or null, which is what lets the callbacks below cast them to BOAdminImpl,
     * BODataImpl and the rest without a type check.
     */
    private IBOCreator creatorHelper;
    private IBOAdmin adminHelper;
    private IBOAssistant assistantHelper;
    private IBOAttendee attendeeHelper;
    private IBOData dataHelper;
    /**
     * Public listeners; every fan-out below casts each entry to InMeetingBOControllerListener,
     * which holds because addListener only accepts that type.
     */
    private ListenerRegistry listeners = new ListenerRegistry();

    /**
     * Reacts only to conference-instance events of type 2; events of any other type are ignored
     * and leave the listener registered.
     */
    private ConfInstListener confInstListener = new ConfInstListener() {
        @Override
        public void onConfInstEvent(ConfInstInfo confInstInfo, long userId) {
            // Forward the event to the share handler of conf instance type 2, then stop observing
            if (confInstInfo.getConfInstType() == 2) {
                SDKShareUIEventHandler.getInstance(2).OnNewShareSourceViewable(userId);
                // Unregistering is posted to the main thread, so it happens after this callback
                // has returned; a second type-2 event that arrives before the post runs is
                // forwarded as well.
                MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        AppContext2.INSTANCE.getConfInstObservable().unobserve(confInstListener);
                    }
                });
            }
        }
    };

    /**
     * Receives every BO event from the internal controller. Most handlers first require
     * MeetingState2.checkState(false, true) and return otherwise; role-specific events go to the
     * current helper and are silently dropped when that helper is null, while general events go to
     * every public listener.
     */
    BOController.Listener boControllerListener = new BOController.SimpleListener() {

        @Override
        public void onStartBOError(BOControllerError error) {
            // Admin-bound events such as this one reach the public side only through BOAdminImpl,
            // so without admin rights (adminHelper null) the error is discarded rather than
            // reported.
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            // Reading the helper into a local keeps one instance for both the null check and the
            // call, even if a rights notification replaces the field in between.
            final IBOAdmin adminHelper = getBOAdminHelper();
            if (adminHelper != null) {
                BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
                boAdmin.notifyStartBOError(error);
            }
        }

        @Override
        public void onStartBOResponse(boolean isSuccess) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAdmin adminHelper = getBOAdminHelper();
            if (adminHelper != null) {
                BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
                boAdmin.notifyStartBOResponse(isSuccess);
            }
        }

        @Override
        public void onStopBOResponse(boolean isSuccess) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAdmin adminHelper = getBOAdminHelper();
            if (adminHelper != null) {
                BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
                boAdmin.notifyStopBOResponse(isSuccess);
            }
        }

        @Override
        public void onBORunTimeLefted(int timeLeft, boolean inCountDown) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAdmin adminHelper = getBOAdminHelper();
            if (adminHelper != null) {
                BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
                boAdmin.notifyBORunTimeLeft(timeLeft, inCountDown);
            }
        }

        @Override
        public void onHelpRequestReceived(String boId) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAdmin adminHelper = getBOAdminHelper();
            if (adminHelper != null) {
                BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
                boAdmin.notifyHelpRequestReceived(boId);
            }
        }

        // Data-bound events go through BODataImpl, so they are only delivered while data-helper
        // rights are held; the same applies to list, unassigned-user and removal updates below.
        @Override
        public void onBOInfoUpdated(String boId) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOData dataHelper = getBODataHelper();
            if (dataHelper != null) {
                BODataImpl boData = (BODataImpl) dataHelper;
                boData.notifyBOInfoUpdated(boId);
            }
        }

        @Override
        public void onBOListInfoUpdated() {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOData dataHelper = getBODataHelper();
            if (dataHelper != null) {
                BODataImpl boData = (BODataImpl) dataHelper;
                boData.notifyBOListInfoUpdated();
            }
        }

        @Override
        public void onUnAssignedUserUpdated() {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOData dataHelper = getBODataHelper();
            if (dataHelper != null) {
                BODataImpl boData = (BODataImpl) dataHelper;
                boData.notifyUnassignedUserUpdated();
            }
        }

        @Override
        public void onBOMeetingAdded(String boId) {

        }

        @Override
        public void onBOMeetingRemoved(String boId) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOData dataHelper = getBODataHelper();
            if (dataHelper != null) {
                BODataImpl boData = (BODataImpl) dataHelper;
                boData.notifyBOMeetingRemoved(boId);
            }
        }

        // Wraps the native handle in a new BOCreatorImpl and stores it before notifying, so a
        // listener that calls getBOCreatorHelper from inside the callback gets the same object it
        // was handed.
        @Override
        public void onHasCreatorRightsNotification(long creatorHelper) {
            Logger2.e(LOG_TAG, "onHasCreatorRightsNotification begin");

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            // The parameter shadows the field, hence the explicit BOControllerImpl.this qualifier;
            // without it the assignment would target the long argument and would not compile.
            BOControllerImpl.this.creatorHelper = new BOCreatorImpl(creatorHelper);
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onHasCreatorRightsNotification(getBOCreatorHelper());
            }

        }

        // Same pattern as creator rights: wrap the handle in BOAdminImpl, store it, then hand it
        // to each listener. Admin-bound events such as onStartBOResponse only start reaching
        // listeners after this has run.
        @Override
        public void onHasAdminRightsNotification(long adminHelper) {
            Logger2.e(LOG_TAG, "onHasAdminRightsNotification begin");

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            BOControllerImpl.this.adminHelper = new BOAdminImpl(adminHelper);
            Logger2.e(LOG_TAG, "onHasAdminRightsNotification");
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onHasAdminRightsNotification(getBOAdminHelper());
            }
        }

        // Stores a BOAssistantImpl before notifying; its presence also decides whether
        // onBOSwitchRequestReceived passes on the BO name.
        @Override
        public void onHasAssistantRightsNotification(long assistantHelper) {
            Logger2.e(LOG_TAG, "onHasAssistantRightsNotification begin");

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            BOControllerImpl.this.assistantHelper = new BOAssistantImpl(assistantHelper);
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onHasAssistantRightsNotification(getBOAssistantHelper());
            }
        }

        // Stores a BOAttendeeImpl before notifying; help results and host join or leave events are
        // routed through it from then on.
        @Override
        public void onHasAttendeeRightsNotification(long attendeeHelper) {
            Logger2.e(LOG_TAG, "onHasAttendeeRightsNotification begin");

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            BOControllerImpl.this.attendeeHelper = new BOAttendeeImpl(attendeeHelper);
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onHasAttendeeRightsNotification(getBOAttendeeHelper());
            }
        }

        // Stores a BODataImpl before notifying; BO info and list updates are routed through it
        // from then on.
        @Override
        public void onHasDataHelperRightsNotification(long dataHelper) {
            Logger2.e(LOG_TAG, "onHasDataHelperRightsNotification begin");

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            BOControllerImpl.this.dataHelper = new BODataImpl(dataHelper);
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onHasDataHelperRightsNotification(getBODataHelper());
            }
        }

        // Releases and clears the helper before the meeting-state check, so the native-backed
        // object is cleaned up even when listeners are not told; a repeated call finds null, skips
        // release and only notifies.
        @Override
        public void onLostCreatorRightsNotification() {
            Logger2.e(LOG_TAG, "onLostCreatorRightsNotification begin");

            final IBOCreator creatorHelper = BOControllerImpl.this.creatorHelper;
            if (creatorHelper != null) {
                BOCreatorImpl boCreator = (BOCreatorImpl) creatorHelper;
                boCreator.release();
            }

            BOControllerImpl.this.creatorHelper = null;

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onLostCreatorRightsNotification();
            }
        }

        @Override
        public void onLostAdminRightsNotification() {
            Logger2.e(LOG_TAG, "onLostAdminRightsNotification begin");

            final IBOAdmin adminHelper = BOControllerImpl.this.adminHelper;
            if (adminHelper != null) {
                BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
                boAdmin.release();
            }

            BOControllerImpl.this.adminHelper = null;

            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onLostAdminRightsNotification();
            }
        }

        @Override
        public void onLostAssistantRightsNotification() {
            Logger2.e(LOG_TAG, "onLostAssistantRightsNotification begin");
            final IBOAssistant assistantHelper = BOControllerImpl.this.assistantHelper;
            if (assistantHelper != null) {
                BOAssistantImpl boAssistant = (BOAssistantImpl) assistantHelper;
                boAssistant.release();
            }
            BOControllerImpl.this.assistantHelper = null;
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onLostAssistantRightsNotification();
            }
        }

        // Attendee loss clears the stored BO id instead of calling release, and listeners hear of
        // it without any meeting-state check, unlike the other loss handlers.
        @Override
        public void onLostAttendeeRightsNotification() {
            Logger2.e(LOG_TAG, "onLostAttendeeRightsNotification begin");

            final IBOAttendee attendeeHelper = BOControllerImpl.this.attendeeHelper;
            if (attendeeHelper != null) {
                BOAttendeeImpl boAttendee = (BOAttendeeImpl) attendeeHelper;
                boAttendee.clearBoId();
            }
            BOControllerImpl.this.attendeeHelper = null;
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onLostAttendeeRightsNotification();
            }
        }

        // Data loss follows the creator pattern: release, null the field, then notify only if the
        // meeting-state check passes.
        @Override
        public void onLostDataHelperRightsNotification() {
            Logger2.e(LOG_TAG, "onLostDataHelperRightsNotification begin");

            final IBOData dataHelper = BOControllerImpl.this.dataHelper;
            if (dataHelper != null) {
                BODataImpl boData = (BODataImpl) dataHelper;
                boData.release();
            }
            BOControllerImpl.this.dataHelper = null;
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onLostDataHelperRightsNotification();
            }
        }

        // Status changes, switch requests, return invitations and stop countdowns go to listeners
        // without any meeting-state check.
        @Override
        public void onBOStatusChanged(BOStatus status) {
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onBOStatusChanged(status);
            }
        }

        // Example: a user holding only attendee rights gets (newBoId, null); one that also holds
        // assistant rights, or that holds no attendee helper at all, gets the real name.
        @Override
        public void onBOSwitchRequestReceived(String newBoId, String newBoName) {
            // Attendees without assistant rights do not get the BO name
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onBOSwitchRequestReceived(newBoId, getBOAttendeeHelper() != null && getBOAssistantHelper() == null ? null : newBoName);
            }
        }

        // Each listener receives its own new ReturnToMainSessionHandlerImpl rather than one shared
        // instance.
        @Override
        public void onHostInviteReturnToMainSession(String startingBoId) {
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onHostInviteReturnToMainSession(startingBoId, new ReturnToMainSessionHandlerImpl());
            }
        }

        // The help-request result goes to the attendee helper, not to listeners directly, and is
        // dropped without attendee rights.
        @Override
        public void onHelpRequestHandleResultReceived(IBOAttendeeEvent.ATTENDEE_REQUEST_FOR_HELP_RESULT result) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAttendee attendeeHelper = getBOAttendeeHelper();
            if (attendeeHelper != null) {
                BOAttendeeImpl boAttendee = (BOAttendeeImpl)attendeeHelper;
                boAttendee.notifyHelpRequestResult(result);
            }
        }

        // Guarded by isInMeeting rather than checkState(false, true), so this filter can differ
        // from the one used by most other handlers.
        @Override
        public void onNewBroadcastMessageReceived(String senderName, long timeStamp, String message) {
            if (!MeetingState2.isInMeeting()) {
                return;
            }
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onNewBroadcastMessageReceived(senderName, timeStamp, message);
            }
        }

        // Delivers through the same public onBOOptionChanged callback as onBOOptionChanged below;
        // conversion and dispatch both happen later on the main thread, which is why data must be
        // final for the anonymous Runnable to capture it.
        @Override
        public void onWebinarBOOptionChanged(final BOConfigData data) {

            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    BOOption option = BOCreatorImpl.toBOOption(data);
                    for (ListenerCallback l : listeners.getAll()) {
                        ((InMeetingBOControllerListener) l).onBOOptionChanged(option);
                    }
                }
            });
        }

        // Host join and leave events go to the attendee helper and are dropped when no attendee
        // rights are held.
        @Override
        public void onHostJoinedThisBOMeeting() {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAttendee attendeeHelper = getBOAttendeeHelper();
            if (attendeeHelper != null) {
                BOAttendeeImpl boAttendee = (BOAttendeeImpl) attendeeHelper;
                boAttendee.notifyHostJoined();
            }
        }

        @Override
        public void onHostLeaveThisBOMeeting() {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            final IBOAttendee attendeeHelper = getBOAttendeeHelper();
            if (attendeeHelper != null) {
                BOAttendeeImpl boAttendee = (BOAttendeeImpl) attendeeHelper;
                boAttendee.notifyHostLeft();
            }
        }

        @Override
        public void onBOStopCountDown(int secondsLeft) {
            for (ListenerCallback l : listeners.getAll()) {
                ((InMeetingBOControllerListener) l).onBOStopCountDown(secondsLeft);
            }
        }

        @Override
        public void onBOOptionChanged(final BOConfigData data) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    BOOption option = BOCreatorImpl.toBOOption(data);
                    for (ListenerCallback l : listeners.getAll()) {
                        ((InMeetingBOControllerListener) l).onBOOptionChanged(option);
                    }
                }
            });
        }

        // The in-meeting check runs inside the posted task, so it reflects the meeting state when
        // the main thread executes it, not when the event arrived.
        @Override
        public void onBroadcastBOVoiceStatus(final boolean isEnabled) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (!MeetingState2.isInMeeting()) {
                        return;
                    }
                    for (ListenerCallback l : listeners.getAll()) {
                        ((InMeetingBOControllerListener) l).onBroadcastBOVoiceStatus(isEnabled);
                    }
                }
            });
        }
    };

    /**
     * Releases every held helper and nulls its field in the order data, attendee, assistant,
     * admin, creator; the attendee helper only has its BO id cleared. Each field is read into a
     * local and skipped when null, so a second call does nothing. No listener is notified, unlike
     * the per-role loss handlers.
     */
    public void releaseHelpers() {
        Logger2.e(LOG_TAG, "sinkConfLeaveInternal");
        IBOData dataHelper = this.dataHelper;
        if (dataHelper != null) {
            BODataImpl boData = (BODataImpl) dataHelper;
            boData.release();
            this.dataHelper = null;
        }
        IBOAttendee attendeeHelper = this.attendeeHelper;
        if (attendeeHelper != null) {
            BOAttendeeImpl boAttendee = (BOAttendeeImpl) attendeeHelper;
            boAttendee.clearBoId();
            this.attendeeHelper = null;
        }
        IBOAssistant assistantHelper = this.assistantHelper;
        if (assistantHelper != null) {
            BOAssistantImpl boAssistant = (BOAssistantImpl) assistantHelper;
            boAssistant.release();
            this.assistantHelper = null;
        }
        IBOAdmin adminHelper = this.adminHelper;
        if (adminHelper != null) {
            BOAdminImpl boAdmin = (BOAdminImpl) adminHelper;
            boAdmin.release();
            this.adminHelper = null;
        }
        IBOCreator creatorHelper = this.creatorHelper;
        if (creatorHelper != null) {
            BOCreatorImpl boCreator = (BOCreatorImpl) creatorHelper;
            boCreator.release();
            this.creatorHelper = null;
        }
    }

    /** Leaving the meeting drops every helper. */
    public void reset() {
        // Resetting is exactly a helper release; listeners stay registered.
        releaseHelpers();
    }

    /**
     * Constructing an instance registers both the BO event callback on the BOController singleton
     * and a SharingListener on the type-2 share handler; the listener is given type 2 so the share
     * actions it passes on carry that instance type.
     */
    public BOControllerImpl() {
        BOController.getInstance().addListener(boControllerListener);
        SharingListener listener = new SharingListener(2);
        SDKShareUIEventHandler.getInstance(2).addListener(listener);
    }

    @Override
    public void addListener(InMeetingBOControllerListener l) {
        listeners.add(l);
    }

    /**
     * Query and toggle methods that check isInMeeting return false outside a meeting without
     * calling the native controller.
     */
    @Override
    public boolean canBroadcastVoiceToBO() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().canBroadcastVoiceToBO();
    }

    @Override
    public boolean enableBroadcastVoiceToBO(boolean enabled) {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().enableBroadcastVoiceToBO(enabled);
    }

    /**
     * Getters return the live field, null whenever the matching rights are not held; after a loss
     * notification any previously returned helper has already been released or, for the attendee,
     * had its BO id cleared.
     */
    @Override
    public IBOAdmin getBOAdminHelper() {
        return adminHelper;
    }

    @Override
    public IBOAssistant getBOAssistantHelper() {
        return assistantHelper;
    }

    @Override
    public IBOAttendee getBOAttendeeHelper() {
        return attendeeHelper;
    }

    @Override
    public IBOCreator getBOCreatorHelper() {
        return creatorHelper;
    }

    @Override
    public IBOData getBODataHelper() {
        return dataHelper;
    }

    @Override
    public BOStatus getBOStatus() {
        // Outside a meeting INVALID is returned without querying the native controller.
        if (!MeetingState2.isInMeeting()) {
            return BOStatus.INVALID;
        }
        int boStatus = BOController.getInstance().getBOStatus();
        BOStatus status = BOStatus.INVALID;
        // Native codes 1 to 4 map to EDIT, STARTED, STOPPING and ENDED; any other value, such as 0
        // or 5, leaves the preset INVALID. Example: a native 3 gives STOPPING.
        switch (boStatus) {
            case 1:
                status = BOStatus.EDIT;
                break;
            case 2:
                status = BOStatus.STARTED;
                break;
            case 3:
                status = BOStatus.STOPPING;
                break;
            case 4:
                status = BOStatus.ENDED;
                break;
        }
        return status;
    }

    /**
     * Unlike the other queries this has no meeting-state guard and always asks the native
     * controller.
     */
    @Override
    public String getJoiningBOName() {
        return BOController.getInstance().getJoiningBOName();
    }

    @Override
    public boolean isBOEnabled() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().isBOEnabled();
    }

    @Override
    public boolean isBOStarted() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().isBOStarted();
    }

    @Override
    public boolean isBroadcastVoiceToBOSupport() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().isBroadcastVoiceToBOSupport();
    }

    @Override
    public boolean isBroadcastingVoiceToBO() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().isBroadcastingVoiceToBO();
    }

    @Override
    public boolean isInBOMeeting() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return BOController.getInstance().isInBOMeeting();
    }

    @Override
    public void removeListener(InMeetingBOControllerListener l) {
        listeners.remove(l);
    }

    /**
     * Converts share-UI callbacks into SharingStatus values and forwards each one to every
     * listener's onShareFromMainSession, together with a share action for the user; instType is
     * stamped onto that action before dispatch.
     */
    public class SharingListener extends SDKShareUIEventHandler.SimpleSDKShareUIEventListener {
        private int instType;

        public SharingListener(int type) {
            this.instType = type;
        }

        /**
         * Drops the event entirely when checkState fails. For Sharing_View_Other_Sharing it first
         * tells the action from getInstance(userId, false) that viewing started; for every status
         * it then looks up getInstance(userId, true), sets the instance type if found, and passes
         * that action, possibly null, to all listeners.
         */
        private void dispatchSharingStatus(SharingStatus status, long userId) {
            if (!MeetingState2.checkState(false, true)) {
                return;
            }
            if (status == SharingStatus.Sharing_View_Other_Sharing) {
                ShareActionImpl viewShareAction = ShareActionImpl.getInstance(userId, false);
                if (viewShareAction != null) {
                    viewShareAction.onViewStarted();
                }
            }
            // The listener array is fetched before the share-action lookup and then used for the
            // loop.
            ListenerCallback[] listenerCallbacks = listeners.getAll();
            ShareActionImpl shareAction = ShareActionImpl.getInstance(userId, true);
            if (shareAction != null) {
                shareAction.setConfInstType(instType);
            }
            for (ListenerCallback l : listenerCallbacks) {
                ((InMeetingBOControllerListener) l).onShareFromMainSession(userId, status, shareAction);
            }
        }

        @Override
        public void OnNewShareSourceViewable(long userId) {
            dispatchSharingStatus(SharingStatus.Sharing_Other_Share_Begin, userId);
        }

        @Override
        public void OnShareSourceClosed(long userId) {
            dispatchSharingStatus(SharingStatus.Sharing_Other_Share_End, userId);
        }

        @Override
        public void OnShareSourceSendStatusChanged(long userId, boolean isPause) {
            // isPause true gives Sharing_Pause, false gives Sharing_Resume, both for the same user
            // id.
            dispatchSharingStatus(isPause ? SharingStatus.Sharing_Pause : SharingStatus.Sharing_Resume, userId);
        }

        @Override
        public void OnStartReceivingShareContent(long userId) {
            dispatchSharingStatus(SharingStatus.Sharing_View_Other_Sharing, userId);
        }

        @Override
        public void OnStartSendShare(String s, long userId) {
            // Own-share start and stop are forwarded only while the bridge reports a current
            // session; otherwise the event is dropped without reaching dispatchSharingStatus.
            if (ZoomMeetingSDKBridgeHelper.getInstance().getCurrentSession() != null) {
                dispatchSharingStatus(SharingStatus.Sharing_Self_Send_Begin, userId);
            }
        }

        @Override
        public void OnStartViewPureComputerAudio(long userId) {
            // The given id is replaced by the first id from getShareUserIds; a null or empty
            // result gives 0, so listeners then receive user 0. Example: ids {42, 7} dispatch with
            // 42.
            long[] userIds = ZoomMeetingSDKShareHelper.getInstance().getShareUserIds(userId);
            userId = userIds != null && userIds.length > 0? userIds[0] : 0;
            dispatchSharingStatus(SharingStatus.Sharing_OtherPureAudioShareStart, userId);
        }

        @Override
        public void OnStopSendShare(String s, long userId) {
            if (ZoomMeetingSDKBridgeHelper.getInstance().getCurrentSession() != null) {
                dispatchSharingStatus(SharingStatus.Sharing_Self_Send_End, userId);
            }
        }

        @Override
        public void OnStopViewPureComputerAudio(long userId) {
            // Same id mapping as the start case: first share user id, or 0 when the lookup returns
            // nothing.
            long[] userIds = ZoomMeetingSDKShareHelper.getInstance().getShareUserIds(userId);
            userId = userIds != null && userIds.length > 0? userIds[0] : 0;
            dispatchSharingStatus(SharingStatus.Sharing_OtherPureAudioShareStop, userId);
        }
    }
}
