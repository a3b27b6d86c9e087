package com.belrozo.videobox.sip.server;

/**
 * A call of the user's line that runs on another of the user's devices and can be switched to this one: the
 * device type (a SwitchCallUtils.SwitchCallDevice ordinal), the names shown for the other party, and whether a
 * switch to this device is in progress.
 */
public class CmmSIPLineCallItem {
    private final String lineCallId;
    private final int deviceType;
    private final String displayName;
    private final String userName;
    private volatile boolean switching;

    public CmmSIPLineCallItem(String lineCallId, int deviceType, String displayName, String userName) {
        this.lineCallId = lineCallId;
        this.deviceType = deviceType;
        this.displayName = displayName;
        this.userName = userName;
    }

    public String getLineCallId() {
        return lineCallId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isSwitching() {
        return switching;
    }

    void setSwitching(boolean switching) {
        this.switching = switching;
    }
}
