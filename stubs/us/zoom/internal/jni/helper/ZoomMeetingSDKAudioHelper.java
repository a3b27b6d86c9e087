// Stand-in for the native meeting engine's audio helper: chimes and audio sync of the meeting, no media.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.ZmPTApp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ZoomMeetingSDKAudioHelper {
    private static final ZoomMeetingSDKAudioHelper INSTANCE = new ZoomMeetingSDKAudioHelper();
    private final Map<Integer, Boolean> chimes = new HashMap<>();
    private final Set<Long> syncedUsers = new HashSet<>();
    private boolean audioSyncEnabled;

    public static ZoomMeetingSDKAudioHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the chime of that kind (1: join/leave) plays; off until turned on. */
    public synchronized boolean isChimeOn(int type) {
        Boolean on = chimes.get(type);
        return on != null && on;
    }

    /** Sets the chime; the result goes to the last-error slot (0). */
    public synchronized void setChime(int type, boolean on) {
        chimes.put(type, on);
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(0);
    }

    public synchronized boolean isAudioSyncEnabled() {
        return audioSyncEnabled;
    }

    public synchronized void setAudioSyncEnabled(boolean enabled) {
        audioSyncEnabled = enabled;
    }

    /** Brings the user's audio in step with the rest after a status change. */
    public synchronized void syncUserAudio(long userId) {
        syncedUsers.add(userId);
    }

    public synchronized boolean isUserAudioSynced(long userId) {
        return syncedUsers.contains(userId);
    }

    private boolean shareAudioEnabled = true;
    private final Map<Long, Boolean> shareAudioSubscriptions = new HashMap<>();

    /** Shared computer audio is played in this meeting. */
    public synchronized boolean isShareAudioEnabled() {
        return shareAudioEnabled;
    }

    public synchronized void setShareAudioEnabled(boolean enabled) {
        shareAudioEnabled = enabled;
    }

    public synchronized void setShareAudioSubscribed(long userId, boolean subscribed) {
        shareAudioSubscriptions.put(userId, subscribed);
    }

    public synchronized boolean isShareAudioSubscribed(long userId) {
        Boolean subscribed = shareAudioSubscriptions.get(userId);
        return subscribed != null && subscribed;
    }

    // Meeting audio of the users: mute flags live on the engine's users; the result of each call
    // goes to the last-error slot.
    /** Filterable items by number (2: mute on entry) and whether attendees may unmute then. */
    private final Map<Integer, Boolean> filterableItems = new HashMap<>();
    private boolean incomingAudioStopped;
    private boolean voipAvailable = true;

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    private static boolean amHost() {
        ZmPTApp.ConfUser me = conf().getMyself();
        return me != null && (me.host || me.coHost);
    }

    private static int result(int code) {
        ZoomMeetingSDKLastErrorHelper.getInstance().setLastError(code);
        return code;
    }

    /** Audio event 10 for the user; status 5..8 name the host's (un)mute (all), 0 a change of its own. */
    private static void audioEvent(final long nodeId, final int status) {
        us.zoom.internal.event.SDKConfUIEventHandler.getInstance()
                .dispatch(l -> l.OnBatchUserStatusChangedNotification(10, nodeId, status));
    }

    /** Only the host side sets meeting-wide items. */
    public boolean canEnableFilterableItem(int item) {
        return conf().isInMeeting() && amHost();
    }

    public synchronized boolean isFilterableItemOn(int item) {
        Boolean on = filterableItems.get(item);
        return on != null && on;
    }

    public void setFilterableItem(int item, boolean on, boolean allowUnmuteSelf) {
        if (!canEnableFilterableItem(item)) {
            result(conf().isInMeeting() ? us.zoom.proguard.SdkErrorMapper.NO_PERMISSION : us.zoom.proguard.SdkErrorMapper.WRONG_USAGE);
            return;
        }
        synchronized (this) {
            filterableItems.put(item, on);
        }
        ZoomMeetingSDKParticipantHelper.getInstance().allowUnmuteSelf(allowUnmuteSelf);
        result(us.zoom.proguard.SdkErrorMapper.SUCCESS);
    }

    /** Mute on entry can be set in a meeting by the host side. */
    public boolean isMuteOnEntryEnabled() {
        return canEnableFilterableItem(2);
    }

    /** Muted by the host with self-unmute not allowed keeps this user muted. */
    public boolean canUnmuteMyAudio() {
        ZmPTApp.ConfUser me = conf().getMyself();
        if (me == null || me.audioType == 2) {
            return false;
        }
        return !me.audioMuted || amHost() || ZoomMeetingSDKParticipantHelper.getInstance().isUnmuteSelfAllowed();
    }

    /** 0 VoIP, 1 phone: the phone only when the meeting has telephony. */
    public int[] getSupportedAudioTypes() {
        com.belrozo.videobox.ptapp.MeetingInfoProtos.MeetingInfoProto info = conf().getMeetingItem();
        return info != null && info.getIsSelfTelephonyOn() ? new int[] {0, 1} : new int[] {0};
    }

    public synchronized boolean isVoipAvailable() {
        return voipAvailable;
    }

    public synchronized boolean isIncomingAudioStopped() {
        return incomingAudioStopped;
    }

    public int stopIncomingAudio(boolean stop) {
        if (!conf().isInMeeting()) {
            return us.zoom.proguard.SdkErrorMapper.WRONG_USAGE;
        }
        synchronized (this) {
            incomingAudioStopped = stop;
        }
        return us.zoom.proguard.SdkErrorMapper.SUCCESS;
    }

    /** This user's VoIP audio ends: no audio connection. */
    public void stopVoip() {
        ZmPTApp.ConfUser me = conf().getMyself();
        if (me == null || me.audioType != 0) {
            result(us.zoom.proguard.SdkErrorMapper.WRONG_USAGE);
            return;
        }
        me.audioType = 2;
        result(us.zoom.proguard.SdkErrorMapper.SUCCESS);
        audioEvent(me.nodeId, 0);
    }

    private void setMyMute(boolean mute) {
        ZmPTApp.ConfUser me = conf().getMyself();
        if (!conf().isInMeeting() || me == null || me.audioType == 2) {
            result(us.zoom.proguard.SdkErrorMapper.WRONG_USAGE);
            return;
        }
        if (!mute && !canUnmuteMyAudio()) {
            result(us.zoom.proguard.SdkErrorMapper.NO_PERMISSION);
            return;
        }
        me.audioMuted = mute;
        result(us.zoom.proguard.SdkErrorMapper.SUCCESS);
        audioEvent(me.nodeId, 0);
    }

    public void muteMyAudio() {
        setMyMute(true);
    }

    public void unmuteMyAudio() {
        setMyMute(false);
    }

    /** The host side (un)mutes another user: status 5 muted, 7 unmuted by the host. */
    private void setAttendeeMute(long nodeId, boolean mute) {
        ZmPTApp.ConfUser user = conf().getUser(nodeId);
        if (!conf().isInMeeting() || user == null) {
            result(us.zoom.proguard.SdkErrorMapper.WRONG_USAGE);
            return;
        }
        if (!amHost()) {
            result(us.zoom.proguard.SdkErrorMapper.NO_PERMISSION);
            return;
        }
        user.audioMuted = mute;
        result(us.zoom.proguard.SdkErrorMapper.SUCCESS);
        audioEvent(nodeId, mute ? 5 : 7);
    }

    public void muteAttendee(long nodeId) {
        setAttendeeMute(nodeId, true);
    }

    public void unmuteAttendee(long nodeId) {
        setAttendeeMute(nodeId, false);
    }

    /** Everyone but the host side: status 6 muted, 8 unmuted by the host; allowUnmuteSelf keeps their own unmute. */
    private void setAllMute(boolean mute, boolean allowUnmuteSelf) {
        if (!conf().isInMeeting()) {
            result(us.zoom.proguard.SdkErrorMapper.WRONG_USAGE);
            return;
        }
        if (!amHost()) {
            result(us.zoom.proguard.SdkErrorMapper.NO_PERMISSION);
            return;
        }
        if (mute) {
            ZoomMeetingSDKParticipantHelper.getInstance().allowUnmuteSelf(allowUnmuteSelf);
        }
        for (long nodeId : conf().getUserList()) {
            ZmPTApp.ConfUser user = conf().getUser(nodeId);
            if (user != null && !user.host && !user.coHost) {
                user.audioMuted = mute;
                audioEvent(nodeId, mute ? 6 : 8);
            }
        }
        result(us.zoom.proguard.SdkErrorMapper.SUCCESS);
    }

    public void muteAllAttendees(boolean allowUnmuteSelf) {
        setAllMute(true, allowUnmuteSelf);
    }

    public void unmuteAllAttendees() {
        setAllMute(false, true);
    }
}
