/*
 * Declares a single contact-center entry whose strategy handles pushes tagged cci_engagement and
 * needs a signed-in client.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Contact-center (CCI) pushes. Declaration order is dispatch priority. */
public enum ZMPushCCIEntry {
    CCI(new ZMPushBaseStrategy("cci_engagement", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushCCIEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
