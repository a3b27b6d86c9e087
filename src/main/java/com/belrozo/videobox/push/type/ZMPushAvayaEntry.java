package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Avaya call pushes; CALL is the fallback. Declaration order is dispatch priority. */
public enum ZMPushAvayaEntry {
    CALL(new ZMPushBaseStrategy("avaya_call", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushAvayaEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
