// Stand-in for the native meeting engine's conference context: the ids, item and flags of the meeting in progress.
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class CmmConfContext {
    private final String meetingId;
    private final MeetingInfoProtos.MeetingInfoProto meetingItem;
    private final boolean originalHost;
    private final int launchReason;
    private boolean inSilentMode;
    private String upgradeUrl = "";
    private boolean canUpgradeFreeMeeting;

    public CmmConfContext(String meetingId, MeetingInfoProtos.MeetingInfoProto meetingItem, boolean originalHost,
            int launchReason) {
        this.meetingId = meetingId;
        this.meetingItem = meetingItem;
        this.originalHost = originalHost;
        this.launchReason = launchReason;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public long getConfNumber() {
        return meetingItem.getMeetingNumber();
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
        return meetingItem;
    }

    public String getRawMeetingPassword() {
        return meetingItem.getPassword();
    }

    public boolean getOrginalHost() {
        return originalHost;
    }

    /**
     * How the meeting was entered; 5 and 6 are the fail-over relaunches.
     */
    public int getLaunchReason() {
        return launchReason;
    }

    public boolean inSilentMode() {
        return inSilentMode;
    }

    public void setInSilentMode(boolean inSilentMode) {
        this.inSilentMode = inSilentMode;
    }

    public boolean canUpgradeThisFreeMeeting() {
        return canUpgradeFreeMeeting;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setFreeMeetingUpgrade(boolean canUpgrade, String upgradeUrl) {
        this.canUpgradeFreeMeeting = canUpgrade;
        this.upgradeUrl = upgradeUrl == null ? "" : upgradeUrl;
    }

    private CustomizeInfo joinMeetingDisclaimer;

    /** The disclaimer the meeting shows on joining, or null. */
    public CustomizeInfo getJoinMeetingDisclaimer() {
        return joinMeetingDisclaimer;
    }

    public void setJoinMeetingDisclaimer(CustomizeInfo disclaimer) {
        this.joinMeetingDisclaimer = disclaimer;
    }

    /** The viewer URL of the live stream channel with that key, null when none. */
    public String getLiveUrlByKey(String key) {
        return us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper.getInstance().getLiveUrl(key);
    }
}
