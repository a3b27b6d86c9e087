// Stand-in for the native room (ZR) pairing manager: the paired room's meeting and the web's pairing setting.
package com.belrozo.videobox.ptapp;

public class ZmZRMgr {
    private static final ZmZRMgr INSTANCE = new ZmZRMgr();
    private static volatile boolean webAllowToShowPairZRButton = true;

    private volatile long zrMeetingNumber;

    public static ZmZRMgr getInstance() {
        return INSTANCE;
    }

    /** Whether the account's web settings let the "pair with room" button show. */
    public static boolean isWebAllowToShowPairZRButton() {
        return webAllowToShowPairZRButton;
    }

    public static void setWebAllowToShowPairZRButton(boolean allow) {
        webAllowToShowPairZRButton = allow;
    }

    /** The number of the meeting the paired room is in; 0 when it is in none or no room is paired. */
    public long getZRMeetingNumber() {
        return zrMeetingNumber;
    }

    private volatile boolean switchingMeetingFromZR;

    /** Set while a meeting the paired room is in moves to this device. */
    public void setSwitchingMeetingFromZR(boolean switching) {
        switchingMeetingFromZR = switching;
    }

    public boolean isSwitchingMeetingFromZR() {
        return switchingMeetingFromZR;
    }

    /**
     * Asks the paired room to leave its meeting for this device (the room's node id in that meeting).
     * False when nodeId is 0 or the room is in no meeting; otherwise the room leaves.
     */
    public boolean notifyZRLeaveMeeting(long nodeId) {
        if (nodeId == 0 || zrMeetingNumber == 0) {
            return false;
        }
        zrMeetingNumber = 0;
        return true;
    }

    private volatile com.belrozo.videobox.ptapp.zr.PairedRoomInfo pairedRoomInfo;

    /** The room this device is paired with; null when none. */
    public com.belrozo.videobox.ptapp.zr.PairedRoomInfo getPairedRoomInfo() {
        return pairedRoomInfo;
    }

    /** Pairing found (or lost, with null) a room. */
    public void setPairedRoomInfo(com.belrozo.videobox.ptapp.zr.PairedRoomInfo info) {
        pairedRoomInfo = info;
    }

    /** The paired room reports the meeting it joined (0 when it left). */
    public void onZRMeetingChanged(long meetingNumber) {
        zrMeetingNumber = Math.max(0L, meetingNumber);
    }
}
