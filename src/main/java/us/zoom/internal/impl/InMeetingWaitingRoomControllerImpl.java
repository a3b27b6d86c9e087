/*
 * Bridges waiting-room events and actions between the JNI helpers and app listeners kept in one
 * shared ListenerRegistry. Three inner listeners, attached in the constructor, receive conference
 * status, user status, custom-data and breakout updates. Most of these updates are reposted to the
 * main thread, where they are filtered and then fanned out to the registered
 * InMeetingWaitingRoomListener instances. Public methods first check meeting state. Admit, put-in,
 * enable-on-entry and the full user list also require host or co-host rights. Each then calls the
 * waiting-room helper and maps its int result code to MobileRTCSDKError.
 */
package us.zoom.internal.impl;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.ArrayList;
import java.util.List;

import us.zoom.internal.BOController;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.jni.bean.WaitingRoomCustomizeDataImpl;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKWaitingRoomHelper;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.DataDownloadHandler;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.MobileRTCSDKError;

class InMeetingWaitingRoomControllerImpl implements InMeetingWaitingRoomController {
    private static final String LOG_TAG = "InMeetingWaitingRoomControllerImpl";
    /**
     * Delay in milliseconds before sinkUserEvent runs for a join event, or for a leave event of
     * anyone other than myself.
     */
    private static final long POST_DELAY_MS = 50;

    /**
     * Entries come only from addListener, which takes InMeetingWaitingRoomListener, so each notify
     * path can cast the getAll snapshot to that type.
     */
    private ListenerRegistry listeners = new ListenerRegistry();

    /**
     * Hooks the three inner listeners into their singleton event sources, so events begin arriving
     * as soon as an instance is constructed.
     */
    public InMeetingWaitingRoomControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(this.confUiListener);
        SDKCustomEventHandler.getInstance().addListener(this.customEventListener);
        BOController.getInstance().addListener(this.boListener);
    }

    /**
     * Resolves the id through the waiting-room lookup, drops hosts and co-hosts, applies the
     * canHandleWaitingRoomApi gate, and then calls join or left on every listener.
     */
    private boolean sinkUserEvent(final int type, long userId) {
        CmmUser user = ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomUserById(userId);
        if (user == null
                || !ZoomMeetingSDKParticipantHelper.getInstance().isHostOrCoHost(user.getNodeId())) {
            // A found non-host user is reported by its node id. An unknown id passes through
            // unchanged: a lookup of 42 that returns null still notifies with 42.
            userId = user != null ? user.getNodeId() : userId;
        } else {
            // A host or co-host entry is never reported as a waiting-room join or leave.
            return true;
        }
        Logger2.log(LOG_TAG, "sinkUserEvent start");
        // Past this gate, only hosts, co-hosts, breakout moderators, or the user whose own id this
        // is receive the event.
        if (!canHandleWaitingRoomApi(userId)) {
            return true;
        }
        Logger2.log(LOG_TAG, "sinkUserEvent success");
        final ListenerCallback[] pds = listeners.getAll();
        if (pds != null) {
            for (ListenerCallback listener : pds) {
                final long allowUserId = userId;
                final InMeetingWaitingRoomListener waitingRoomListener = (InMeetingWaitingRoomListener) listener;
                // Type 0 maps to join and type 1 to left; any other value reaches no listener.
                switch (type) {
                    case 0:
                        waitingRoomListener.onWaitingRoomUserJoin(allowUserId);
                        break;
                    case 1:
                        waitingRoomListener.onWaitingRoomUserLeft(allowUserId);
                        break;
                    default:
                        break;
                }
            }
        }
        // The result is true on every path, including the skipped ones.
        return true;
    }

    private boolean canManageWaitingRoom() {
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }
        CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (user != null && ZoomMeetingSDKParticipantHelper.getInstance().isHostOrCoHost(user.getNodeId())
                && !user.inSilentMode()) {
            return true;
        }
        return false;
    }

    private void notifyCustomWaitingRoomDataUpdated(WaitingRoomCustomizeDataImpl customizeData,
            IWaitingRoomDataDownloadHandler handler) {
        // Final copies let the posted Runnable capture the arguments. Delivery happens later on
        // the main thread, and only to listeners that are InMeetingWaitingRoomListener instances.
        final WaitingRoomCustomizeDataImpl fCustomizeData = customizeData;
        final IWaitingRoomDataDownloadHandler  dHandler = handler;
        MainThreadHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                ListenerCallback[] pds = listeners.getAll();
                if (pds != null) {
                    for (ListenerCallback listener : pds) {
                        if (listener instanceof InMeetingWaitingRoomListener) {
                            ((InMeetingWaitingRoomListener) listener).onCustomWaitingRoomDataUpdated(fCustomizeData, dHandler);
                        }
                    }
                }
            }
        });
    }

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int status, long errorCode) {
            // Handling moves to the main thread, so handleConfStatusChanged and every notification
            // it triggers run there rather than on the caller's thread.
            final int status_ = status;
            final long errorCode_ = errorCode;
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleConfStatusChanged(status_, errorCode_);
                }
            });
            return true;
        }
        @Override
        public boolean onUserStatusChanged(int type, long userId, int action) {

            // 47: the user's name changed
            if (type == 47) {
                final long userIdf = userId;
                MainThreadHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyUserNameChanged(userIdf);
                    }
                });
            }
            // Every user status type other than 47 is ignored, yet true is returned regardless.
            return true;
        }

        @Override
        public boolean onWaitingRoomUserJoinEvent(final long userId) {
            // The lookup inside sinkUserEvent runs POST_DELAY_MS after the join event rather than
            // immediately.
            MainThreadHandler.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sinkUserEvent(0, userId);
                }
            }, POST_DELAY_MS);

            return true;
        }
        @Override
        public boolean onWaitingRoomUserLeftEvent(final long userId) {
            // A leave for myself is dispatched at once on the calling thread. Leaves of other
            // users wait POST_DELAY_MS on the main thread.
            if (MeetingState2.isMyself(userId)) {
                sinkUserEvent(1, userId);
            } else {
                MainThreadHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sinkUserEvent(1, userId);
                    }
                }, POST_DELAY_MS);
            }

            return true;
        }

        @Override
        public void onWaitingRoomPresetAudioStatusChanged(final boolean enable) {
            // Preset audio and video changes are both forwarded unchanged to listeners on the main
            // thread.
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    notifyPresetAudioStatus(enable);
                }
            });
        }

        @Override
        public void onWaitingRoomPresetVideoStatusChanged(final boolean enable) {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    notifyPresetVideoStatus(enable);
                }
            });
        }
    };

    /**
     * Runs on the main thread; only statuses 169 and 309 do anything.
     */
    private void handleConfStatusChanged(int status, long errorCode) {
        switch (status) {
            // 169: the waiting-room-on-entry flag changed, 1 means on
            case 169:
                // For 169 the errorCode carries the flag: 1 gives true, while 0 or any other value
                // gives false.
                boolean enable = (errorCode == 1L);
                notifyEntranceEnabled(enable);
                break;
            case 309:
                // The returned error is discarded; listeners hear only if the data already reports
                // Download_OK.
                requestCustomWaitingRoomData();
                break;
            default:
                break;
        }
    }

    /**
     * Called only from handleConfStatusChanged, so delivery is synchronous on the main thread.
     */
    private void notifyEntranceEnabled(boolean enable) {
        final boolean b = enable;
        ListenerCallback[] pds = listeners.getAll();
        if (pds != null) {
            for (ListenerCallback listener : pds) {
                ((InMeetingWaitingRoomListener) listener).onWaitingRoomEntranceEnabled(b);
            }
        }
    }

    private boolean canHandleWaitingRoomApi(long userId) {
        if (!MeetingState2.isMeetingActive()) {
            return false;
        }
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myself == null) {
            Logger2.log(LOG_TAG, "canHandleMyWatingRoomApi  myself=null");
            return false;
        }

        if (myself.isHostCoHost() || myself.isBOModerator() || myself.isHostCoHost()) {
            return true;
        }
        // A plain participant may only receive events about itself: my node 5 with userId 9 yields
        // false.
        if (myself.getNodeId() != userId) {
            Logger2.log(LOG_TAG, "canHandleMyWatingRoomApi  myself:" + myself.getNodeId() + " userId:" + userId);
            return false;
        }
        return true;
    }

    private void notifyPresetAudioStatus(boolean enabled) {
        ListenerCallback[] pds = listeners.getAll();
        if (pds != null) {
            for (ListenerCallback listener : pds) {
                ((InMeetingWaitingRoomListener) listener).onWaitingRoomPresetAudioStatusChanged(enabled);
            }
        }
    }

    private void notifyPresetVideoStatus(boolean enabled) {
        ListenerCallback[] pds = listeners.getAll();
        if (pds != null) {
            for (ListenerCallback listener : pds) {
                ((InMeetingWaitingRoomListener) listener).onWaitingRoomPresetVideoStatusChanged(enabled);
            }
        }
    }

    private void notifyUserNameChanged(long userId) {
        // Resolving through getWaitingRoomUserInfoByID drops the event unless the id is in the
        // waiting-room list visible to me, so callers may pass any id.
        InMeetingUserInfo info = getWaitingRoomUserInfoByID(userId);
        if (info == null) {
            return;
        }
        ListenerCallback[] pds = listeners.getAll();
        if (pds != null) {
            for (ListenerCallback listener : pds) {
                ((InMeetingWaitingRoomListener) listener).onWaitingRoomUserNameChanged(userId, info.getUserName());
            }
        }
    }

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onWaitingRoomCustomizeDataInfoUpdated(final int status) {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Re-reads the current customize data on the main thread and stamps it with
                    // the status from the event before notifying.
                    WaitingRoomCustomizeDataImpl customizeData = ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomCustomizeData();
                    if (customizeData == null) {
                        Logger2.log(LOG_TAG, "onWaitingRoomCustomizeDataInfoUpdated getWaitingRoomCustomizeData fail for null");
                        return;
                    }
                    customizeData.setStatus(status);

                    // a download handler is only passed along for status 3
                    DataDownloadHandler downloadHandler = status == 3 ? new DataDownloadHandler() : null;
                    notifyCustomWaitingRoomDataUpdated(customizeData, downloadHandler);
                }
            });
        }
    };
    private BOController.BOControllerListener boListener = new BOController.SimpleBOControllerListener() {
        @Override
        public void onBOWaitingroomUserUpdated(List<Long> addUserList, List<Long> removeUserList, List<Long> updateUserList) {
            // Only the updated list is used; added and removed users are ignored, and an empty or
            // null update posts nothing.
            if (updateUserList == null || updateUserList.isEmpty()) {
                return;
            }
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // Each updated id goes through notifyUserNameChanged, which skips ids that are
                    // not in my visible waiting-room list.
                    for (int i = 0, size = updateUserList.size(); i < size; i++) {
                        notifyUserNameChanged(updateUserList.get(i));
                    }
                }
            });
        }
    };

    @Override
    public void addListener(InMeetingWaitingRoomListener listener) {
        listeners.add(listener);
    }

    @Override
    public MobileRTCSDKError admitAllToMeeting() {
        // Unlike admitToMeeting, this checks only that a meeting is in progress, returning
        // SDKERR_WRONG_USAGE otherwise; any nonzero helper code is logged.
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().admitAllToMeeting();
        if (ret != 0) {
            Logger2.log(LOG_TAG, MessageFormatter.format("admitAllToMeeting error: ", ret));
        }
        return SdkErrorMapper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError admitToMeeting(long userId) {
        // Without host or co-host rights the helper is never called.
        if (!canManageWaitingRoom()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        int ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().admitToMeeting(userId);
        if (!SdkErrorMapper.isSuccess(ret)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("admitToMeeting result: ", ret));
        }
        return SdkErrorMapper.toSdkError(ret);
    }

    @Override
    public boolean canExpelUser() {
        // Outside a meeting the answer is false without asking the helper; canRenameUser follows
        // the same pattern.
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().canExpelUser();
    }

    @Override
    public boolean canRenameUser() {
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().canRenameUser();
    }

    @Override
    public MobileRTCSDKError enableWaitingRoomOnEntry(boolean enable) {
        if (!canManageWaitingRoom()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        int ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().enableWaitingRoomOnEntry(enable);
        if (!SdkErrorMapper.isSuccess(ret)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("enableWaitingRoomOnEntry result: ", ret));
        }
        return SdkErrorMapper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError expelUser(long userId) {
        // Like renameUser, this checks only meeting state, not host rights, before the helper
        // call.
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().expelUser(userId);
        if (!SdkErrorMapper.isSuccess(ret)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("expelUser error: ", ret));
        }
        return SdkErrorMapper.toSdkError(ret);
    }

    @Override
    public InMeetingUserInfo getWaitingRoomUserInfoByID(long userId) {
        // Four checks run in order: active meeting, my own record known, id present in
        // getWaitingRoomUserLst, then the per-user lookup.
        if (!MeetingState2.isMeetingActive()) {
            return null;
        }

        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myself == null) {
            return null;
        }

        List<Long> userIDList = getWaitingRoomUserLst();

        // Because the list comes from getWaitingRoomUserLst, a non-host outside the waiting room
        // gets null here for every id.
        if (userIDList == null || !userIDList.contains(userId)) {
            return null;
        }

        if (MeetingState2.isMyselfInWaitingRoom() && MeetingState2.isMyself(userId)) {
            return MeetingState2.toUserInfo(myself);
        }

        CmmUser user = ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomUserById(userId);
        if (user != null) {
            return MeetingState2.toUserInfo(user);
        } else {
            return null;
        }
    }

    @Override
    public List<Long> getWaitingRoomUserLst() {
        if (!MeetingState2.isMeetingActive()) {
            return null;
        }
        // A waiting participant sees only itself, as a list holding just its own node id.
        if (MeetingState2.isMyselfInWaitingRoom()) {
            CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
            ArrayList<Long> list = new ArrayList<>();
            if (myself != null) {
                list.add(myself.getNodeId());
            }
            return list;
        }
        if (!canManageWaitingRoom()) {
            return null;
        }
        // Hosts and co-hosts get the list kept by the conference UI event handler.
        return SDKConfUIEventHandler.getInstance().geWatingRoomList();
    }

    @Override
    public boolean isAudioEnabledInWaitingRoom() {
        if (!MeetingState2.isMeetingActive()) {
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().isAudioEnabledInWaitingRoom();
    }

    @Override
    public boolean isSupportWaitingRoom() {
        // The helper answers through supported[0]. The preset false is what gets returned if the
        // helper leaves it unset, and a failing code is only logged.
        boolean[] supported = new boolean[1];
        supported[0] = false;
        int ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().isSupportWaitingRoom(supported);
        if (!SdkErrorMapper.isSuccess(ret)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("isSupportWaitingRoom result: ", ret));
        }
        return supported[0];
    }

    @Override
    public boolean isVideoEnabledInWaitingRoom() {
        if (!MeetingState2.isMeetingActive()) {
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().isVideoEnabledInWaitingRoom();
    }

    @Override
    public boolean isWaitingRoomOnEntryFlagOn() {
        boolean[] ret = new boolean[1];
        ret[0] = false;
        // Same out-parameter pattern: ret[0] starts false, and a failing code is logged but still
        // returns whatever ret[0] holds.
        int inRet = ZoomMeetingSDKWaitingRoomHelper.getInstance().isWaitingRoomOnEntryFlagOn(ret);
        if (!SdkErrorMapper.isSuccess(inRet)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("isWaitingRoomOnEntryFlagOn result: ", inRet));
        }
        return ret[0];
    }

    @Override
    public boolean isWaitingRoomOnEntryLocked() {
        if (!MeetingState2.isMeetingActive()) {
            return false;
        }
        return ZoomMeetingSDKWaitingRoomHelper.getInstance().isWaitingRoomOnEntryLocked();
    }

    @Override
    public MobileRTCSDKError putInWaitingRoom(long userId) {
        // Same host or co-host gate as admitToMeeting; the helper result is mapped whether or not
        // it succeeded.
        if (!canManageWaitingRoom()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }

        int inRet = ZoomMeetingSDKWaitingRoomHelper.getInstance().putInWaitingRoom(userId);
        if (!SdkErrorMapper.isSuccess(inRet)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("putInWaitingRoom result: ", inRet));
        }
        return SdkErrorMapper.toSdkError(inRet);
    }

    @Override
    public void removeListener(InMeetingWaitingRoomListener listener) {
        listeners.remove(listener);
    }

    @Override
    public MobileRTCSDKError renameUser(long userId, String newUserName) {
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int ret;
        // Breakout meetings use a separate helper rename call; both results are logged and mapped
        // the same way.
        if (BOController.getInstance().isInBOMeeting()) {
            ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().renameUserInBO(userId, newUserName);
        } else {
            ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().renameUser(userId, newUserName);
        }
        if (!SdkErrorMapper.isSuccess(ret)) {
            Logger2.log(LOG_TAG, MessageFormatter.format("renameUserNewUserName error: ", ret));
        }
        return SdkErrorMapper.toSdkError(ret);
    }

    @Override
    public MobileRTCSDKError requestCustomWaitingRoomData() {
        // getWaitingRoomLayoutType writes the layout into layoutType[0], which then selects the
        // customize data to fetch.
        int[] layoutType = new int[1];
        layoutType[0] = 0;
        int ret = ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomLayoutType(layoutType);
        // Any nonzero code ends here with its mapped error.
        if (ret != 0) {
            Logger2.log(LOG_TAG, MessageFormatter.format("getWaitingRoomLayoutType error: ", ret));
            return SdkErrorMapper.toSdkError(ret);
        }
        WaitingRoomCustomizeDataImpl customizeData = ZoomMeetingSDKWaitingRoomHelper.getInstance().getWaitingRoomCustomizeDataForLayout(layoutType[0]);
        if (customizeData == null) {
            Logger2.log(LOG_TAG, "getWaitingRoomCustomizeData fail for null");
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }
        // Listeners are notified only once the data reports Download_OK, and then with no download
        // handler.
        if (customizeData.getStatus() == CustomWaitingRoomDataStatus.CustomWaitingRoomDataStatus_Download_OK) {
            notifyCustomWaitingRoomDataUpdated(customizeData, null);
        }
        // ret is 0 at this point, so every path that reaches this line maps the success code.
        return SdkErrorMapper.toSdkError(ret);
    }
}
