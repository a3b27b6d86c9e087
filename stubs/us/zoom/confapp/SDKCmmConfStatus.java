// Stand-in for the native meeting engine's conference status object: lock, chat privilege and "is this me".
package us.zoom.confapp;

public class SDKCmmConfStatus {
    private final long myNodeId;
    private final boolean confLocked;
    private final int attendeeChatPrivilege;
    private int callOutStatus;
    private boolean callOutInProgress;

    public SDKCmmConfStatus(long myNodeId, boolean confLocked, int attendeeChatPrivilege) {
        this.myNodeId = myNodeId;
        this.confLocked = confLocked;
        this.attendeeChatPrivilege = attendeeChatPrivilege;
    }

    public boolean isMyself(long userId) {
        return userId != 0 && userId == myNodeId;
    }

    /** The state of the call out to a phone (0 none, 1 calling, ...), and whether one is running. */
    public void setCallOut(int status, boolean inProgress) {
        callOutStatus = status;
        callOutInProgress = inProgress;
    }

    public int getCallOutStatus() {
        return callOutStatus;
    }

    public boolean isCallOutInProgress() {
        return callOutInProgress;
    }

    /** This user leaves the phone audio: no audio connection is left. */
    public void leavePhoneAudio() {
        com.belrozo.videobox.ptapp.ZmPTApp.ConfUser me = com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp().getMyself();
        if (me != null && me.audioType == 1) {
            me.audioType = 2;
        }
    }

    /** The live stream channels of the meeting. */
    public int getLiveChannelCount() {
        return us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper.getInstance().getLiveChannelCount();
    }

    public boolean isLiveConnecting() {
        return us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper.getInstance().isLiveConnecting();
    }

    public boolean isConfLocked() {
        return confLocked;
    }

    /**
     * 1 everyone publicly and privately, 2 panelists only, 3 host only, 4 no one, 5 everyone publicly.
     */
    public int getAttendeeChatPriviledge() {
        return attendeeChatPrivilege;
    }
}
