package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Phone (PBX) pushes: incoming calls and SMS. Declaration order is dispatch priority. */
public enum ZMPushPhoneEntry {
    PBX_CALL(new ZMPushBaseStrategy("pbx_call", true)),
    PBX_SMS(new ZMPushBaseStrategy("pbx_sms", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushPhoneEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
