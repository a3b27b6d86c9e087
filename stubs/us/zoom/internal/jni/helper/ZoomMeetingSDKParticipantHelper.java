// Stand-in for the native participant helper of the meeting engine: answers from the meeting's user list.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.proguard.SdkErrorMapper;

public final class ZoomMeetingSDKParticipantHelper {
    private static final ZoomMeetingSDKParticipantHelper INSTANCE = new ZoomMeetingSDKParticipantHelper();

    public static ZoomMeetingSDKParticipantHelper getInstance() {
        return INSTANCE;
    }

    public boolean isHost(long nodeId) {
        ZmPTApp.ConfUser user = ZmPTApp.getInstance().getConfApp().getUser(nodeId);
        return user != null && user.host;
    }

    private final Set<Long> raisedHands = new HashSet<>();
    private final Map<Long, Long> robotOwners = new HashMap<>();
    private final Map<Long, ZoomQABuddy> buddies = new HashMap<>();
    private boolean renameAllowed = true;
    private boolean unmuteSelfAllowed = true;
    private boolean startVideoAllowed = true;
    private boolean shareWhiteBoardAllowed = true;
    private boolean requestCloudRecordingAllowed;
    private boolean requestLocalRecordingAllowed;
    private boolean autoAllowLocalRecordingRequest;
    private boolean profilePicturesHidden;

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    /** The engine's user object for the node, or null when the meeting has no such user. */
    public CmmUser getUserById(long nodeId) {
        ZmPTApp.ConfUser u = conf().getUser(nodeId);
        if (u == null) {
            return null;
        }
        CmmUser user = new CmmUser(u.nodeId, u.renamedTo != null ? u.renamedTo : u.name, u.nodeId);
        user.setHost(u.host);
        user.setCoHost(u.coHost);
        user.setInSilentMode(u.inSilentMode);
        user.setInBOMeeting(u.inBOMeeting);
        user.setLocalLiveStreamPrivilege(ZoomMeetingSDKLiveStreamHelper.getInstance().hasRawLiveStreamPrivilege(u.nodeId));
        user.setAudioStatus(new ConfAppProtos.CmmAudioStatus(u.audioType, u.audioMuted));
        user.setVideoStatus(new ConfAppProtos.CmmVideoStatus(u.videoOn, 2));
        user.setShareStatus(new ConfAppProtos.CmmShareStatus(conf().getSharingNodeId() == u.nodeId));
        return user;
    }

    /** SUCCESS when this user is host or co-host, otherwise the code that stops the call. */
    private static int checkPrivilege(boolean hostOnly) {
        if (!conf().isInMeeting()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        ZmPTApp.ConfUser me = conf().getMyself();
        if (me == null || !(me.host || (!hostOnly && me.coHost))) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        return SdkErrorMapper.SUCCESS;
    }

    private static void userEvent(final int event, final long nodeId) {
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onUserStatusChanged(event, nodeId, 0));
    }

    private static void confEvent(final int event, final long param) {
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onConfStatusChanged2(event, param));
    }

    public boolean isCoHost(long nodeId) {
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        return user != null && user.coHost;
    }

    /** This user started the meeting (the host at the start). */
    public boolean isSelfOriginalHost() {
        ZmPTApp.ConfUser me = conf().getMyself();
        return me != null && conf().getJoinMeetingUrl() != null && conf().getJoinMeetingUrl().contains("/start");
    }

    /** Hands the host role to the user; the sink hears a host change (user event 1). */
    public int makeHost(long nodeId) {
        int ret = checkPrivilege(true);
        if (ret != SdkErrorMapper.SUCCESS) {
            return ret;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (user == null || user.inSilentMode) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        conf().getMyself().host = false;
        user.host = true;
        user.coHost = false;
        userEvent(1, nodeId);
        return ret;
    }

    /** SUCCESS when the host may make the user a co-host. */
    public int canBeCoHost(long nodeId) {
        int ret = checkPrivilege(true);
        if (ret != SdkErrorMapper.SUCCESS) {
            return ret;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (user == null || user.host || user.coHost || user.inSilentMode) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        return ret;
    }

    public int assignCoHost(long nodeId) {
        int ret = canBeCoHost(nodeId);
        if (ret == SdkErrorMapper.SUCCESS) {
            conf().getUser(nodeId).coHost = true;
            userEvent(51, nodeId);
        }
        return ret;
    }

    public int revokeCoHost(long nodeId) {
        int ret = checkPrivilege(true);
        if (ret != SdkErrorMapper.SUCCESS) {
            return ret;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (user == null || !user.coHost) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        user.coHost = false;
        userEvent(51, nodeId);
        return ret;
    }

    /** Writes into out[0] whether this user, who started the meeting, may take the host role back. */
    public int canReclaimHost(boolean[] out) {
        ZmPTApp.ConfUser me = conf().getMyself();
        out[0] = me != null && !me.host && isSelfOriginalHost();
        return SdkErrorMapper.SUCCESS;
    }

    public int reclaimHost() {
        boolean[] can = new boolean[1];
        canReclaimHost(can);
        if (!can[0]) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        for (Long id : conf().getUserList()) {
            conf().getUser(id).host = false;
        }
        ZmPTApp.ConfUser me = conf().getMyself();
        me.host = true;
        me.coHost = false;
        userEvent(1, me.nodeId);
        return SdkErrorMapper.SUCCESS;
    }

    /** The stand-in holds no host keys: an empty key is invalid, any other is refused. */
    public int claimHostWithHostKey(String hostKey) {
        if (hostKey == null || hostKey.isEmpty()) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        // No key makes this user host here, unlike the Zoom Meeting SDK, where the meeting's valid
        // host key hands the host role to the caller.
        return SdkErrorMapper.NO_PERMISSION;
    }

    /** Host or co-host puts a user (not the host) out of the meeting. */
    public int removeUser(long nodeId) {
        int ret = checkPrivilege(false);
        if (ret != SdkErrorMapper.SUCCESS) {
            return ret;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (user == null || user.host || !conf().removeUser(nodeId)) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        return ret;
    }

    /**
     * Renames this user (when renaming is allowed or this user is host/co-host), or another user
     * as host or co-host; the sink hears user event 47.
     */
    public int changeName(long nodeId, String newName, boolean isWebinarAttendee) {
        if (newName == null || newName.isEmpty()) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (user == null) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        ZmPTApp.ConfUser me = conf().getMyself();
        boolean privileged = me != null && (me.host || me.coHost);
        if (nodeId != conf().getMyNodeId() ? !privileged : !(renameAllowed || privileged)) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        user.renamedTo = newName;
        userEvent(47, nodeId);
        return SdkErrorMapper.SUCCESS;
    }

    public int raiseMyHand() {
        long me = conf().getMyNodeId();
        if (!conf().isInMeeting() || me == 0) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        synchronized (this) {
            raisedHands.add(me);
        }
        userEvent(41, me);
        return SdkErrorMapper.SUCCESS;
    }

    /** Lowers this user's hand, or anybody's as host or co-host. */
    public int lowerHand(long nodeId) {
        if (nodeId != conf().getMyNodeId() && checkPrivilege(false) != SdkErrorMapper.SUCCESS) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        synchronized (this) {
            if (!raisedHands.remove(nodeId)) {
                return SdkErrorMapper.WRONG_USAGE;
            }
        }
        userEvent(42, nodeId);
        return SdkErrorMapper.SUCCESS;
    }

    /** Lowers every hand; the sink hears conference event 120 with bit 0 set. */
    public int lowerAllHands(boolean isWebinarAttendee) {
        int ret = checkPrivilege(false);
        if (ret != SdkErrorMapper.SUCCESS) {
            return ret;
        }
        synchronized (this) {
            raisedHands.clear();
        }
        confEvent(120, 1);
        return ret;
    }

    public synchronized boolean isHandRaised(long nodeId) {
        return raisedHands.contains(nodeId);
    }

    /** A robot (e.g. a notetaker) joined on behalf of a user. */
    public synchronized void addRobot(long robotUserId, long authorizeUserId) {
        robotOwners.put(robotUserId, authorizeUserId);
    }

    public synchronized long getAuthorizeUserIdByRobot(long robotUserId) {
        Long owner = robotOwners.get(robotUserId);
        return owner == null ? 0 : owner;
    }

    public synchronized List<Long> getRobotList(long authorizeUserId) {
        List<Long> robots = new ArrayList<>();
        for (Map.Entry<Long, Long> e : robotOwners.entrySet()) {
            if (e.getValue() == authorizeUserId) {
                robots.add(e.getKey());
            }
        }
        return robots;
    }

    /** A webinar attendee known to Q&A. */
    public synchronized void addBuddy(ZoomQABuddy buddy) {
        buddies.put(buddy.getNodeID(), buddy);
    }

    public synchronized ZoomQABuddy getBuddyByNodeId(long nodeId) {
        return buddies.get(nodeId);
    }

    public synchronized ZoomQABuddy getBuddyByAttendeeId(String attendeeId) {
        for (ZoomQABuddy buddy : buddies.values()) {
            if (buddy.getJID() != null && buddy.getJID().equals(attendeeId)) {
                return buddy;
            }
        }
        return null;
    }

    /** This user's webinar attendee id: the node id as text, "" outside a meeting. */
    public String getMyAttendeeId() {
        long me = conf().getMyNodeId();
        return me == 0 ? "" : String.valueOf(me);
    }

    public long getNodeIdByAttendeeId(String attendeeId) {
        ZoomQABuddy buddy = getBuddyByAttendeeId(attendeeId);
        if (buddy != null) {
            return buddy.getNodeID();
        }
        try {
            return Long.parseLong(attendeeId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public synchronized int isRenameAllowed(boolean[] out) {
        out[0] = renameAllowed;
        return SdkErrorMapper.SUCCESS;
    }

    public int allowRename(boolean allow) {
        return setPermission(0, allow, 170, allow ? 1 : 0);
    }

    /** The local user's node id is this one. */
    public static boolean isMyself(long nodeId) {
        long me = ZmPTApp.getInstance().getConfApp().getMyNodeId();
        return me != 0 && me == nodeId;
    }

    public boolean isHostOrCoHost(long nodeId) {
        return isHost(nodeId) || isCoHost(nodeId);
    }

    /** Attendees may unmute themselves (same switch as isUnmuteSelfAllowed). */
    public boolean isAttendeeUnmuteAllowed() {
        return isUnmuteSelfAllowed();
    }

    public synchronized boolean isUnmuteSelfAllowed() {
        return unmuteSelfAllowed;
    }

    public int allowUnmuteSelf(boolean allow) {
        return setPermission(1, allow, 104, allow ? 0 : 1);
    }

    public synchronized boolean isStartVideoAllowed() {
        return startVideoAllowed;
    }

    public int allowStartVideo(boolean allow) {
        return setPermission(2, allow, 135, allow ? 0 : 1);
    }

    public synchronized boolean isShareWhiteBoardAllowed() {
        return shareWhiteBoardAllowed;
    }

    public int allowShareWhiteBoard(boolean allow) {
        return setPermission(3, allow, 251, allow ? 1 : 0);
    }

    /** Only the host may let participants ask for cloud recording. */
    public boolean canEnableRequestCloudRecording() {
        return checkPrivilege(true) == SdkErrorMapper.SUCCESS;
    }

    public synchronized boolean isRequestCloudRecordingAllowed() {
        return requestCloudRecordingAllowed;
    }

    public int allowRequestCloudRecording(boolean allow) {
        if (!canEnableRequestCloudRecording()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        return setPermission(4, allow, 283, allow ? 1 : 0);
    }

    public synchronized boolean isRequestLocalRecordingAllowed() {
        return requestLocalRecordingAllowed;
    }

    public int allowRequestLocalRecording(boolean allow) {
        return setPermission(5, allow, 268, 0);
    }

    public synchronized boolean isAutoAllowLocalRecordingRequest() {
        return autoAllowLocalRecordingRequest;
    }

    public int autoAllowLocalRecordingRequest(boolean autoAllow) {
        return setPermission(6, autoAllow, 268, 0);
    }

    public int canHideProfilePictures() {
        return checkPrivilege(true);
    }

    public synchronized boolean isProfilePicturesHidden() {
        return profilePicturesHidden;
    }

    public int hideProfilePictures(boolean hide) {
        return setPermission(7, hide, 153, hide ? 1 : 0);
    }

    /**
     * Sets one meeting-wide permission as host or co-host and tells the sink with the conference
     * event that reports it.
     */
    private int setPermission(int which, boolean value, int event, long param) {
        int ret = checkPrivilege(false);
        if (ret != SdkErrorMapper.SUCCESS) {
            return ret;
        }
        synchronized (this) {
            switch (which) {
                case 0: renameAllowed = value; break;
                case 1: unmuteSelfAllowed = value; break;
                case 2: startVideoAllowed = value; break;
                case 3: shareWhiteBoardAllowed = value; break;
                case 4: requestCloudRecordingAllowed = value; break;
                case 5: requestLocalRecordingAllowed = value; break;
                case 6: autoAllowLocalRecordingRequest = value; break;
                default: profilePicturesHidden = value; break;
            }
        }
        confEvent(event, param);
        return ret;
    }

    /** The user in a conference instance; the engine runs one instance for every type. */
    public CmmUser getUserById(long nodeId, int confInstType) {
        return getUserById(nodeId);
    }
}
