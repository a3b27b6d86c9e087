// Stand-in for the native meeting engine's waiting room helper: who waits, admit/put/expel/rename, entry flag and custom data.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.bean.WaitingRoomCustomizeDataImpl;
import us.zoom.proguard.SdkErrorMapper;

/**
 * Keeps waiting-room state on the engine's user list, where a waiting user is one whose
 * inSilentMode flag is set. hostCheck gates admitting, moving, expelling, renaming and the entry
 * flag: it needs a meeting and a host or co-host. Each change that succeeds tells the conference
 * sink. In this stub, a custom-data download gets status 2 at once, and the layout is always 0.
 */
public final class ZoomMeetingSDKWaitingRoomHelper {
    private static final ZoomMeetingSDKWaitingRoomHelper INSTANCE = new ZoomMeetingSDKWaitingRoomHelper();
    private boolean waitingRoomOnEntry;
    private boolean audioEnabled;
    private boolean videoEnabled;
    /** Custom data download: 0 init, 1 downloading, 2 done, 3 failed. */
    private int customizeDataStatus;

    public static ZoomMeetingSDKWaitingRoomHelper getInstance() {
        return INSTANCE;
    }

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    private static int hostCheck() {
        if (!conf().isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        ZmPTApp.ConfUser me = conf().getMyself();
        return me != null && (me.host || me.coHost) ? SdkErrorMapper.SUCCESS : SdkErrorMapper.NO_PERMISSION;
    }

    /** The user if it waits in the waiting room, else null. */
    public CmmUser getWaitingRoomUserById(long nodeId) {
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        return user != null && user.inSilentMode ? ZoomMeetingSDKParticipantHelper.getInstance().getUserById(nodeId) : null;
    }

    /** Moves a user in (true) or out of the waiting room; the sink hears the join or leave. */
    private int move(final long nodeId, boolean toWaitingRoom) {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        // A user already on the requested side, or the host, is refused, so putInWaitingRoom never
        // moves the host.
        if (user == null || user.inSilentMode == toWaitingRoom || user.host) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        user.inSilentMode = toWaitingRoom;
        if (toWaitingRoom) {
            SDKConfUIEventHandler.getInstance().dispatch(l -> l.onWaitingRoomUserJoinEvent(nodeId));
        } else {
            SDKConfUIEventHandler.getInstance().dispatch(l -> l.onWaitingRoomUserLeftEvent(nodeId));
        }
        return SdkErrorMapper.SUCCESS;
    }

    public int admitToMeeting(long nodeId) {
        return move(nodeId, false);
    }

    public int putInWaitingRoom(long nodeId) {
        return move(nodeId, true);
    }

    public int admitAllToMeeting() {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        for (long nodeId : conf().getUserList()) {
            ZmPTApp.ConfUser user = conf().getUser(nodeId);
            if (user != null && user.inSilentMode) {
                move(nodeId, false);
            }
        }
        return SdkErrorMapper.SUCCESS;
    }

    public boolean canExpelUser() {
        return SdkErrorMapper.isSuccess(hostCheck());
    }

    public boolean canRenameUser() {
        return SdkErrorMapper.isSuccess(hostCheck());
    }

    /** Removes a waiting user from the meeting. */
    public int expelUser(final long nodeId) {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        if (getWaitingRoomUserById(nodeId) == null || !conf().removeUser(nodeId)) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onWaitingRoomUserLeftEvent(nodeId));
        return SdkErrorMapper.SUCCESS;
    }

    /** Renames a waiting user (user event 47). */
    public int renameUser(final long nodeId, String newName) {
        int ret = hostCheck();
        if (!SdkErrorMapper.isSuccess(ret)) {
            return ret;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (user == null || !user.inSilentMode || newName == null || newName.isEmpty()) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        user.renamedTo = newName;
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserStatusChanged(47, nodeId, 0));
        return SdkErrorMapper.SUCCESS;
    }

    /** From a breakout room the rename is the same. */
    public int renameUserInBO(long nodeId, String newName) {
        return renameUser(nodeId, newName);
    }

    public int enableWaitingRoomOnEntry(boolean enable) {
        int ret = hostCheck();
        if (SdkErrorMapper.isSuccess(ret)) {
            synchronized (this) {
                waitingRoomOnEntry = enable;
            }
            SDKConfUIEventHandler.getInstance().dispatch(l -> l.onConfStatusChanged2(169, enable ? 1 : 0));
        }
        return ret;
    }

    public synchronized int isWaitingRoomOnEntryFlagOn(boolean[] out) {
        out[0] = waitingRoomOnEntry;
        return SdkErrorMapper.SUCCESS;
    }

    /** The entry flag is locked for those who may not change it. */
    public boolean isWaitingRoomOnEntryLocked() {
        return !SdkErrorMapper.isSuccess(hostCheck());
    }

    public int isSupportWaitingRoom(boolean[] out) {
        out[0] = true;
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized boolean isAudioEnabledInWaitingRoom() {
        return audioEnabled;
    }

    public synchronized boolean isVideoEnabledInWaitingRoom() {
        return videoEnabled;
    }

    /** 0: the default layout (title and description). */
    public int getWaitingRoomLayoutType(int[] out) {
        out[0] = 0;
        return conf().isInMeeting() || conf().getConfStatus() == ZmPTApp.CONF_STATUS_CONNECTING
                ? SdkErrorMapper.SUCCESS : SdkErrorMapper.WRONG_USAGE;
    }

    public WaitingRoomCustomizeDataImpl getWaitingRoomCustomizeDataForLayout(int layoutType) {
        com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto info = conf().getMeetingItem();
        if (info == null) {
            return null;
        }
        synchronized (this) {
            return new WaitingRoomCustomizeDataImpl(info.getTopic(), "", layoutType, customizeDataStatus);
        }
    }

    public WaitingRoomCustomizeDataImpl getWaitingRoomCustomizeData() {
        return getWaitingRoomCustomizeDataForLayout(0);
    }

    /** Downloads the custom data again: it is held at once (status 2). */
    public boolean downloadCustomizeData() {
        if (conf().getMeetingItem() == null) {
            return false;
        }
        synchronized (this) {
            customizeDataStatus = 2;
        }
        us.zoom.internal.event.SDKCustomEventHandler.getInstance().dispatchCustom(l -> l.onWaitingRoomCustomizeDataInfoUpdated(2));
        return true;
    }

    public synchronized void cancelCustomizeDataDownload() {
        customizeDataStatus = 0;
    }
}
