package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import java.util.ArrayList;
import java.util.List;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVirtualSmartNameHelper;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingUserInfo;
import com.belrozo.videobox.ConfService;

/**
 * Meeting-state checks that guard the SDK calls, read from the engine's conference status.
 */
public final class MeetingState2 {
    private static final String TAG = "MeetingState2";

    private MeetingState2() {
    }

    private static int confStatus() {
        return ZmPTApp.getInstance().getConfApp().getConfStatus();
    }

    public static boolean isInMeeting() {
        return confStatus() == ZmPTApp.CONF_STATUS_INMEETING;
    }

    /**
     * In the meeting, or also while connecting when allowConnecting; logs a refusal when log.
     */
    public static boolean isInMeeting(boolean allowConnecting, boolean log) {
        int status = confStatus();
        boolean ok = status == ZmPTApp.CONF_STATUS_INMEETING
                || (allowConnecting && status == ZmPTApp.CONF_STATUS_CONNECTING);
        if (!ok && log) {
            Logger2.log(TAG, "not in meeting, conf status: " + status);
        }
        return ok;
    }

    public static boolean checkState(boolean allowConnecting, boolean log) {
        return isInMeeting(allowConnecting, log);
    }

    /**
     * Same as checkState.
     */
    public static boolean a(boolean allowConnecting, boolean log) {
        return isInMeeting(allowConnecting, log);
    }

    /**
     * Connecting or in the meeting: a meeting has been started and not yet left.
     */
    public static boolean isMeetingActive() {
        int status = confStatus();
        return status == ZmPTApp.CONF_STATUS_CONNECTING || status == ZmPTApp.CONF_STATUS_INMEETING;
    }

    /**
     * Events arriving outside a meeting (after leaving) are not passed to listeners.
     */
    public static boolean shouldSkipCallbacks() {
        return !isMeetingActive();
    }

    /**
     * Whether the app was installed with split install support (the meeting engine then comes as
     * native libraries to load first).
     */
    public static boolean j() {
        try {
            Class.forName("com.google.android.play.core.splitinstall.SplitInstallManager");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Only the host can end the meeting for everyone. */
    public static boolean canEndMeeting() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && me.host;
    }

    /**
     * The reason reported for a failed meeting, from the engine's fail code: the code itself for the
     * reasons the SDK names (up to 100); others count as 100 (unknown).
     */
    public static int mapFailReason(int errorCode) {
        return errorCode >= 0 && errorCode <= 100 ? errorCode : 100;
    }

    /** The engine's reconnect (status 3) counts as connecting while the meeting is entered again. */
    public static boolean shouldRemapConnectingStatus() {
        return ZmPTApp.getInstance().getConfApp().getMeetingItem() != null;
    }

    /**
     * Same as isMeetingActive.
     */
    public static boolean isActive() {
        return isMeetingActive();
    }

    /** In the meeting with this user in its user list. */
    public static boolean isConfReady() {
        return isInMeeting() && ZmPTApp.getInstance().getConfApp().getMyself() != null;
    }

    /** This user waits in the waiting room. */
    public static boolean isInSilentMode() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && me.inSilentMode;
    }

    public static boolean isMyself(long userId) {
        long me = ZmPTApp.getInstance().getConfApp().getMyNodeId();
        return me != 0 && me == userId;
    }

    public static boolean isHost() {
        return canEndMeeting();
    }

    /** The host side manages the participants. */
    public static boolean canManageParticipants() {
        return isHostOrCoHost();
    }

    /** Same as isInSilentMode: this user waits in the waiting room. */
    public static boolean isMyselfInWaitingRoom() {
        return isInSilentMode();
    }

    /** Same as fromCmmUser. */
    public static InMeetingUserInfo toUserInfo(CmmUser user) {
        return fromCmmUser(user);
    }

    /** Same as isHostOrCoHost. */
    public static boolean hasHostPrivilege() {
        return isHostOrCoHost();
    }

    /** Same as checkState. */
    public static boolean checkConfStatus(boolean allowConnecting, boolean log) {
        return checkState(allowConnecting, log);
    }

    /** Same as isHostOrCoHost: the summary's start requests and its stop are for the host side. */
    public static boolean e() {
        return isHostOrCoHost();
    }

    /** Same as isInMeeting(). */
    public static boolean h() {
        return isInMeeting();
    }

    public static boolean isHostOrCoHost() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return me != null && (me.host || me.coHost);
    }

    /** In a webinar, users outside the meeting's user list (known only to Q&A) are attendees. */
    public static boolean isWebinarAttendee(long userId) {
        return ZoomMeetingSDKMeetingHelper.getInstance().isWebinar()
                && ZmPTApp.getInstance().getConfApp().getUser(userId) == null;
    }

    /** The SDK has been authorized by the engine. */
    public static boolean isSDKInitialized() {
        return ZmPTApp.getInstance().getSdkApp().getSdkAuthResult() == 0;
    }

    /**
     * The users without the webinar attendees; with keepMyself this user stays even as an attendee.
     */
    public static List<Long> filterAttendees(List<Long> userList, boolean keepMyself) {
        List<Long> result = new ArrayList<>();
        if (userList == null) {
            return result;
        }
        for (Long id : userList) {
            if (!isWebinarAttendee(id) || (keepMyself && isMyself(id))) {
                result.add(id);
            }
        }
        return result;
    }

    public static InMeetingUserInfo fromCmmUser(CmmUser user) {
        InMeetingUserInfo.InMeetingUserRole role;
        if (user.isHost()) {
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST;
        } else if (user.isCoHost()) {
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
        } else if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinar()) {
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST;
        } else {
            role = InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE;
        }
        return new UserInfo(user.getNodeId(), user.getScreenName(), role);
    }

    public static InMeetingUserInfo fromBuddy(ZoomQABuddy buddy) {
        return new UserInfo(buddy.getNodeID(), buddy.getName(), InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE);
    }

    /**
     * The reason reported to listeners for the engine's fail code; the full-meeting code 8 is
     * reported as 10 (meeting full, a live stream may be watched instead).
     */
    public static int toMeetingFailReason(int errorCode) {
        return errorCode == 8 ? 10 : mapFailReason(errorCode);
    }

    /** Engine privilege 2 lets panelists chat with everyone; any other value with panelists only. */
    public static InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege toPanelistChatPrivilege(int privilege) {
        return privilege == 2
                ? InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege.Panelist_Chat_Privilege_Everyone
                : InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege.Panelist_Chat_Privilege_All_Panelists;
    }

    /** One user of the meeting as the SDK reports it. */
    static final class UserInfo implements InMeetingUserInfo {
        private final long userId;
        private final String userName;
        private final InMeetingUserRole role;

        UserInfo(long userId, String userName, InMeetingUserRole role) {
            this.userId = userId;
            this.userName = userName;
            this.role = role;
        }

        @Override
        public long getUserId() {
            return userId;
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public InMeetingUserRole getInMeetingUserRole() {
            return role;
        }

        public boolean isVirtualNameTagEnabled() {
            return ZoomMeetingSDKVirtualSmartNameHelper.getInstance().isVirtualNameTagEnabled();
        }
    }

    /** Same as isInMeeting(allowConnecting, log). */
    public static boolean checkMeetingState(boolean allowConnecting, boolean log) {
        return isInMeeting(allowConnecting, log);
    }

    /** The meeting's foreground service runs (screen capture needs it). */
    public static boolean hasForegroundService() {
        return ConfService.isRunning();
    }

    /** Share receiving events that arrive outside a meeting are not passed on. */
    public static boolean shouldSkipReceivingStatus() {
        return !isInMeeting();
    }

    /** Video can be shown: in the meeting and not waiting in the waiting room. */
    public static boolean isVideoAllowed(boolean allowConnecting, boolean log) {
        return isInMeeting(allowConnecting, log) && !isInSilentMode();
    }

    /** A user kept out of view: one waiting in the waiting room. */
    public static boolean isHiddenUser(long nodeId) {
        ZmPTApp.ConfUser user = ZmPTApp.getInstance().getConfApp().getUser(nodeId);
        return user != null && user.inSilentMode;
    }

    /** Shares cannot be shown: outside a meeting or in the waiting room. */
    public static boolean isShareDisabled() {
        return !isInMeeting() || isInSilentMode();
    }

    /** A conference is running in this process (from connecting until it ends). */
    public static boolean hasConfProcess() {
        return confStatus() != ZmPTApp.CONF_STATUS_IDLE;
    }

    /** The conference has connected (the meeting has been entered). */
    public static boolean isConfConnected() {
        return confStatus() == ZmPTApp.CONF_STATUS_INMEETING;
    }
}
