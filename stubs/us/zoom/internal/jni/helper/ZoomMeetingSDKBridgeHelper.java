// Stand-in for the native bridge helper of the meeting engine: conference status, context and this user.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.proguard.SdkErrorMapper;

/**
 * Reads ZmPTApp's conference app on each call and keeps its own state only in the lock and
 * suspended flags, the starred and subscribed contact sets and the per-meeting invitation lists.
 * The status, context and current-conference getters return null while the conference is idle.
 * Contact ids are stored as id@host, where host comes from the SDK app's domain URI or is
 * localhost. The star, star-list, profile and presence-subscribe requests return a random UUID at
 * once and post their PTAppAPI4SDKSinkUI dispatch to the main looper, so the answer arrives later.
 */
public final class ZoomMeetingSDKBridgeHelper {
    private static final ZoomMeetingSDKBridgeHelper INSTANCE = new ZoomMeetingSDKBridgeHelper();
    private boolean confLocked;

    public static ZoomMeetingSDKBridgeHelper getInstance() {
        return INSTANCE;
    }

    private static boolean inConf() {
        return ZmPTApp.getInstance().getConfApp().getConfStatus() != ZmPTApp.CONF_STATUS_IDLE;
    }

    public SDKCmmConfStatus getConfStatus() {
        if (!inConf()) {
            return null;
        }
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        SDKCmmConfStatus status = new SDKCmmConfStatus(conf.getMyNodeId(), confLocked, 1);
        status.setCallOut(conf.getCallOutStatus(), conf.isCallOutInProgress(null));
        return status;
    }

    public void setConfLocked(boolean locked) {
        confLocked = locked;
    }

    public CmmConfContext getConfContext() {
        if (!inConf()) {
            return null;
        }
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        ZmPTApp.ConfUser me = conf.getMyself();
        return new CmmConfContext(conf.getActiveCallId(), conf.getMeetingItem(), me != null && me.host, 0);
    }

    public CmmUser getMyself() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        if (me == null) {
            return null;
        }
        CmmUser user = new CmmUser(me.nodeId, me.name, me.nodeId);
        user.setHost(me.host);
        user.setAudioStatus(new com.belrozo.videobox.confapp.ConfAppProtos.CmmAudioStatus(me.audioType, me.audioMuted));
        return user;
    }

    /** The meeting being joined or held, null when idle. */
    public com.belrozo.videobox.ptapp.ZmPTApp.ConfApp getCurrentConf() {
        com.belrozo.videobox.ptapp.ZmPTApp.ConfApp conf = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp();
        return conf.getConfStatus() == com.belrozo.videobox.ptapp.ZmPTApp.CONF_STATUS_IDLE ? null : conf;
    }

    private boolean activitiesSuspended;

    /** This user's node id, 0 outside a meeting. */
    public long getMyUserId() {
        return ZmPTApp.getInstance().getConfApp().getMyNodeId();
    }

    /** Only the host or a co-host may suspend the participants' activities. */
    public boolean canSuspendParticipantsActivities() {
        ZmPTApp.ConfUser me = ZmPTApp.getInstance().getConfApp().getMyself();
        return inConf() && me != null && (me.host || me.coHost);
    }

    /** Stops the participants' video, audio and sharing; the sink hears it (sender: this user). */
    public int suspendParticipantsActivities() {
        if (!inConf()) {
            return SdkErrorMapper.WRONG_USAGE;
        }
        if (!canSuspendParticipantsActivities()) {
            return SdkErrorMapper.NO_PERMISSION;
        }
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        for (Long id : conf.getUserList()) {
            ZmPTApp.ConfUser user = conf.getUser(id);
            if (id != conf.getMyNodeId()) {
                user.videoOn = false;
                user.audioMuted = true;
            }
        }
        conf.setSharingNodeId(0L);
        activitiesSuspended = true;
        final long me = conf.getMyNodeId();
        us.zoom.internal.event.SDKConfUIEventHandler.getInstance().dispatch(l -> l.onSuspendMeetingReceived(me, 0));
        return SdkErrorMapper.SUCCESS;
    }

    public boolean isActivitiesSuspended() {
        return activitiesSuspended;
    }

    // Contacts of the notification service: starred contacts, presence subscriptions and the
    // invitations sent to the current meeting. Answers arrive through PTAppAPI4SDKSinkUI.
    private final java.util.Set<String> starred = new java.util.LinkedHashSet<>();
    private final java.util.Set<String> subscribed = new java.util.LinkedHashSet<>();
    private final java.util.Map<Long, java.util.List<String>> invited = new java.util.HashMap<>();
    private final android.os.Handler engineThread = new android.os.Handler(android.os.Looper.getMainLooper());

    private static String jid(String contactId) {
        String domain = ZmPTApp.getInstance().getSdkApp().getDomain();
        String host = domain == null ? null : android.net.Uri.parse(domain).getHost();
        return contactId + "@" + (host == null ? "localhost" : host);
    }

    /** Presence needs the notification service running. */
    public boolean isPresenceSupported() {
        return us.zoom.internal.impl.NotificationServiceHelper.a().c();
    }

    public String addStarContact(String contactId) {
        return star(contactId, true);
    }

    public String removeStarContact(String contactId) {
        return star(contactId, false);
    }

    private String star(String contactId, boolean add) {
        if (!isPresenceSupported() || contactId == null || contactId.isEmpty()) {
            return "";
        }
        final String requestId = java.util.UUID.randomUUID().toString();
        final String jid = jid(contactId);
        if (add) {
            starred.add(jid);
        } else {
            starred.remove(jid);
        }
        engineThread.post(() -> com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI.getInstance()
                .dispatchStarContact(java.util.Collections.singletonList(jid), requestId, add));
        return requestId;
    }

    /** 0 when the request was sent (its id in out); the list follows. */
    public int requestStarContacts(StringBuilder out) {
        if (!isPresenceSupported()) {
            return us.zoom.proguard.SdkErrorMapper.WRONG_USAGE;
        }
        final String requestId = java.util.UUID.randomUUID().toString();
        out.append(requestId);
        final java.util.List<String> list = new java.util.ArrayList<>(starred);
        engineThread.post(() -> com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI.getInstance().dispatchStarContactList(list, requestId));
        return 0;
    }

    /** Profiles are known by id only here (no directory): name = id, presence unavailable (0). */
    public String requestContactProfiles(java.util.List<String> contactIds) {
        if (!isPresenceSupported() || contactIds == null || contactIds.isEmpty()) {
            return "";
        }
        final String requestId = java.util.UUID.randomUUID().toString();
        final java.util.List<us.zoom.internal.jni.bean.NativeProfileInfoItem> items = new java.util.ArrayList<>();
        for (String id : contactIds) {
            items.add(new us.zoom.internal.jni.bean.NativeProfileInfoItem(jid(id), id, "", 0));
        }
        engineThread.post(() -> com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI.getInstance().dispatchContactProfiles(items, requestId));
        return requestId;
    }

    public String subscribePresence(java.util.List<String> contactIds) {
        if (!isPresenceSupported() || contactIds == null || contactIds.isEmpty()) {
            return "";
        }
        final String requestId = java.util.UUID.randomUUID().toString();
        final java.util.List<us.zoom.internal.jni.bean.NativePresenceInfoItem> items = new java.util.ArrayList<>();
        for (String id : contactIds) {
            subscribed.add(jid(id));
            items.add(new us.zoom.internal.jni.bean.NativePresenceInfoItem(jid(id), 0));
        }
        engineThread.post(() -> com.belrozo.videobox.ptapp.PTAppAPI4SDKSinkUI.getInstance().dispatchContactPresence(items, requestId));
        return requestId;
    }

    public String unsubscribePresence(java.util.List<String> contactIds) {
        if (!isPresenceSupported() || contactIds == null || contactIds.isEmpty()) {
            return "";
        }
        for (String id : contactIds) {
            subscribed.remove(jid(id));
        }
        return java.util.UUID.randomUUID().toString();
    }

    public boolean isSubscribed(String contactId) {
        return subscribed.contains(jid(contactId));
    }

    /** Records the invitations sent for the meeting. */
    public boolean inviteToMeeting(long meetingNumber, java.util.List<String> contactIds) {
        if (!isPresenceSupported()) {
            return false;
        }
        java.util.List<String> list = invited.get(meetingNumber);
        if (list == null) {
            list = new java.util.ArrayList<>();
            invited.put(meetingNumber, list);
        }
        for (String id : contactIds) {
            list.add(jid(id));
        }
        return true;
    }

    public java.util.List<String> getInvited(long meetingNumber) {
        java.util.List<String> list = invited.get(meetingNumber);
        return list == null ? java.util.Collections.emptyList() : new java.util.ArrayList<>(list);
    }

    /** Withdraws the invitations sent for the meeting. */
    public boolean cancelMeetingInvitation(long meetingNumber) {
        return invited.remove(meetingNumber) != null;
    }

    /** The session of the meeting in progress (same as getCurrentConf), null when idle. */
    public com.belrozo.videobox.ptapp.ZmPTApp.ConfApp getCurrentSession() {
        return getCurrentConf();
    }
}
