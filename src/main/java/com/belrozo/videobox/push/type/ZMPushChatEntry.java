package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.strategy.ZMPushBaseNeedNextHandleStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

/** Chat pushes: the badge update lets the message push run after it. Declaration order is dispatch priority. */
public enum ZMPushChatEntry {
    CHAT_BADGE(new ZMPushBaseNeedNextHandleStrategy("zm_chat_badge", true)),
    CHAT(new ZMPushBaseStrategy("zm_chat", true));

    private final ZMPushBaseStrategy executeStrategy;

    ZMPushChatEntry(ZMPushBaseStrategy executeStrategy) {
        this.executeStrategy = executeStrategy;
    }

    public ZMPushBaseStrategy getExecuteStrategy() {
        return executeStrategy;
    }
}
