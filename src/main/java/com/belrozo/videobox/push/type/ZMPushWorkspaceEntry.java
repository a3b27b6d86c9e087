/*
 * Binds the single workspace-reservation push entry to one ZMPushBaseStrategy instance, created
 * when the enum class initializes and returned unchanged by getExecuteStrategy.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Workspace-reservation pushes. Declaration order is dispatch priority. */
public enum ZMPushWorkspaceEntry {
    WORKSPACE(new ZMPushBaseStrategy("workspace_reservation", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushWorkspaceEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
