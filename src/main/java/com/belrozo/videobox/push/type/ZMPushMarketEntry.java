package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Marketing pushes (no sign-in needed). Declaration order is dispatch priority. */
public enum ZMPushMarketEntry {
    MARKET(new ZMPushBaseStrategy("market_notification", false));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushMarketEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
