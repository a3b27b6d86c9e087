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

    /** The paired room reports the meeting it joined (0 when it left). */
    public void onZRMeetingChanged(long meetingNumber) {
        zrMeetingNumber = Math.max(0L, meetingNumber);
    }
}
