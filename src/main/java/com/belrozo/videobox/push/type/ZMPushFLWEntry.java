/*
 * Binds the single frontline-worker push entry to one ZMPushBaseStrategy instance, created when
 * the enum class initializes and returned unchanged by getExecuteStrategy.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Frontline-worker pushes. Declaration order is dispatch priority. */
public enum ZMPushFLWEntry {
    FLW(new ZMPushBaseStrategy("flw_notification", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushFLWEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
