// Stand-in for the native meeting helper of the meeting engine: leave, meeting item, watermark.
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.proguard.SdkErrorMapper;
import android.util.Patterns;

public final class ZoomMeetingSDKMeetingHelper {
    private static final ZoomMeetingSDKMeetingHelper INSTANCE = new ZoomMeetingSDKMeetingHelper();
    private boolean showWaterMark;

    public static ZoomMeetingSDKMeetingHelper getInstance() {
        return INSTANCE;
    }

    /** leaveOnly false ends the meeting for everyone (host); both take this user out. */
    public int leaveMeeting(boolean leaveOnly) {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        if (conf.getConfStatus() == ZmPTApp.CONF_STATUS_IDLE) {
            return 1;
        }
        conf.leave(leaveOnly);
        return 0;
    }

    /** The current meeting, or null outside one. */
    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
        ZmPTApp.ConfApp conf = ZmPTApp.getInstance().getConfApp();
        if (conf.getConfStatus() == ZmPTApp.CONF_STATUS_IDLE) {
            return null;
        }
        return conf.getMeetingItem();
    }

    public boolean shouldShowWaterMark() {
        return showWaterMark;
    }

    public void setShowWaterMark(boolean show) {
        showWaterMark = show;
    }

    public boolean isInMeeting() {
        return ZmPTApp.getInstance().getConfApp().isInMeeting();
    }

    private boolean webinar;
    private boolean viewOnly;
    private boolean newQAUI = true;
    private boolean focusModeEnabled = true;
    private boolean focusModeOn;
    private long giftFreeTrialRecordId;
    private String dataCenterInfo = "";
    private String lastLeaveReason;

    private static ZmPTApp.ConfApp conf() {
        return ZmPTApp.getInstance().getConfApp();
    }

    private static boolean isHostOrCoHost(boolean hostOnly) {
        ZmPTApp.ConfUser me = conf().getMyself();
        return conf().isInMeeting() && me != null && (me.host || (!hostOnly && me.coHost));
    }

    private static void confEvent(final int event, final long param) {
        SDKConfUIEventHandler.getInstance().dispatch(l -> l.onConfStatusChanged2(event, param));
    }

    /** The meeting in progress is a webinar (set from the meeting the engine entered). */
    public synchronized boolean isWebinar() {
        return webinar && conf().getConfStatus() != ZmPTApp.CONF_STATUS_IDLE;
    }

    public synchronized void setWebinar(boolean webinar, boolean viewOnly) {
        this.webinar = webinar;
        this.viewOnly = webinar && viewOnly;
    }

    /** A webinar attendee only watches: sees the panelists, is not seen. */
    public synchronized boolean isViewOnly() {
        return viewOnly && isWebinar();
    }

    public synchronized boolean isNewQAUI() {
        return newQAUI;
    }

    public synchronized boolean isFocusModeEnabled() {
        return focusModeEnabled;
    }

    public synchronized boolean isFocusModeOn() {
        return focusModeOn && conf().isInMeeting();
    }

    /** Host or co-host turns focus mode on or off; the sink hears conference event 233. */
    public int turnFocusModeOn(boolean on) {
        synchronized (this) {
            if (!focusModeEnabled) {
                return SdkErrorMapper.NOT_SUPPORTED;
            }
        }
        if (!isHostOrCoHost(false)) {
            return conf().isInMeeting() ? SdkErrorMapper.NO_PERMISSION : SdkErrorMapper.WRONG_USAGE;
        }
        synchronized (this) {
            focusModeOn = on;
        }
        confEvent(233, on ? 1 : 0);
        return SdkErrorMapper.SUCCESS;
    }

    /** Only the host who started the meeting may change its topic. */
    public boolean canSetMeetingTopic() {
        return isHostOrCoHost(true) && conf().getJoinMeetingUrl() != null && conf().getJoinMeetingUrl().contains("/start");
    }

    /** Host or co-host locks the meeting; the sink hears conference event 3 with 1. */
    public int lockMeeting() {
        return setLocked(true);
    }

    public int unlockMeeting() {
        return setLocked(false);
    }

    private int setLocked(boolean locked) {
        if (!isHostOrCoHost(false)) {
            return conf().isInMeeting() ? SdkErrorMapper.NO_PERMISSION : SdkErrorMapper.WRONG_USAGE;
        }
        ZoomMeetingSDKBridgeHelper.getInstance().setConfLocked(locked);
        confEvent(3, locked ? 1 : 0);
        return SdkErrorMapper.SUCCESS;
    }

    /**
     * The user shown as active video (true: the first other user with video on, else this user) or
     * as active speaker (false: the first unmuted user); 0 when there is none.
     */
    public long getActiveVideoUserId(boolean activeVideo) {
        ZmPTApp.ConfApp conf = conf();
        for (Long id : conf.getUserList()) {
            ZmPTApp.ConfUser user = conf.getUser(id);
            if (activeVideo ? (user.videoOn && id != conf.getMyNodeId()) : !user.audioMuted) {
                return id;
            }
        }
        return activeVideo ? conf.getMyNodeId() : 0;
    }

    /** The record id of a gift free trial running in this meeting, 0 when none. */
    public synchronized long getGiftFreeTrialState() {
        return giftFreeTrialRecordId;
    }

    public synchronized String getDataCenterInfo() {
        return dataCenterInfo;
    }

    /** Notes the reason of the leave that follows. */
    public synchronized void prepareLeave(String reason, boolean leaveByUser, boolean endForAll) {
        lastLeaveReason = reason;
    }

    public synchronized String getLastLeaveReason() {
        return lastLeaveReason;
    }

    private String confirmedPassword;
    private String confirmedName;
    private String customerEmail;

    /**
     * Answers the join prompt with the password and/or display name (null leaves one unchanged);
     * false when both are empty or outside a meeting being joined.
     */
    public synchronized boolean confirmJoinInfo(String password, String displayName) {
        if (conf().getConfStatus() == ZmPTApp.CONF_STATUS_IDLE) {
            return false;
        }
        boolean hasPassword = password != null && !password.isEmpty();
        boolean hasName = displayName != null && !displayName.isEmpty();
        if (!hasPassword && !hasName) {
            return false;
        }
        if (hasPassword) {
            confirmedPassword = password;
        }
        if (hasName) {
            confirmedName = displayName;
        }
        return true;
    }

    public synchronized String getConfirmedPassword() {
        return confirmedPassword;
    }

    public synchronized String getConfirmedName() {
        return confirmedName;
    }

    /** Gives the e-mail (and name, when not null) the meeting collects; a malformed e-mail is refused. */
    public synchronized int submitUserInfo(String email, String name) {
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return SdkErrorMapper.INVALID_PARAMETER;
        }
        customerEmail = email;
        if (name != null && !name.isEmpty()) {
            confirmedName = name;
        }
        return SdkErrorMapper.SUCCESS;
    }

    public synchronized String getCustomerEmail() {
        return customerEmail;
    }

    /** In a webinar, a user who only watches (not host, co-host or panelist). */
    public boolean isWebinarAttendee() {
        return isViewOnly();
    }

    /** The running meeting's info, null outside a meeting. */
    public MeetingInfoProtos.MeetingInfoProto getMeetingInfo() {
        return com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getMeetingItem();
    }

    /** Listener callbacks are held back outside a meeting. */
    public boolean isCallbackDisabled() {
        return !com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().isInMeeting();
    }
}
