/*
 * Binds the single mail push entry to one ZMPushBaseStrategy instance, created at enum class
 * initialization and returned unchanged by getExecuteStrategy.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Mail pushes. Declaration order is dispatch priority. */
public enum ZMPushMailEntry {
    MAIL(new ZMPushBaseStrategy("mail_notification", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushMailEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
