// Stand-in for the native bridge helper of the meeting engine: conference status, context and this user.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.proguard.SdkErrorMapper;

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
}
