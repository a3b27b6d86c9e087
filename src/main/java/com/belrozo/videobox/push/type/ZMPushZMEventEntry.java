/*
 * Binds the single event push entry to one ZMPushBaseStrategy instance, created when the enum
 * class initializes and returned unchanged by getExecuteStrategy on every call.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Event (webinar/conference event) pushes. Declaration order is dispatch priority. */
public enum ZMPushZMEventEntry {
    ZM_EVENT(new ZMPushBaseStrategy("zm_event", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushZMEventEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
