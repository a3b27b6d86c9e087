package com.belrozo.videobox.sip.monitor;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.PBXCallItem;

/** Tells monitored calls (listen, whisper, barge by a supervisor) from the user's own calls. */
public final class SipCallMonitor {
    private static final SipCallMonitor instance = new SipCallMonitor();

    private SipCallMonitor() {
    }

    public static SipCallMonitor getInstance() {
        return instance;
    }

    /** A call is monitored when the engine reports monitor info with a monitor type. */
    public boolean isMonitorCall(PBXCallItem call) {
        if (call == null) {
            return false;
        }
        PhoneProtos.CmmSIPCallMonitorInfoProto info = call.getMonitorInfo();
        return info != null && info.getMonitorType() != 0;
    }
}
