package com.belrozo.videobox.push.strategy;

import androidx.annotation.NonNull;

/** A strategy after which the group keeps looking for other matching strategies. */
public class ZMPushBaseNeedNextHandleStrategy extends ZMPushBaseStrategy {
    private static final long serialVersionUID = 1L;

    public ZMPushBaseNeedNextHandleStrategy(@NonNull String serverPushTag, boolean needLogin) {
        super(serverPushTag, needLogin);
    }

    public boolean isNeedNextStrategyHandle() {
        return true;
    }
}
