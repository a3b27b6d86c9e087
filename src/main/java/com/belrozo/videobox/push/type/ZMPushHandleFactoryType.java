/*
 * Maps each push family to one strategy group instance, built during enum class initialization.
 * The constructor calls init() on the group before storing it, so getStrategyGroup hands out only
 * groups that have been initialized.
 */
package com.belrozo.videobox.push.type;

import com.belrozo.videobox.push.ZMPushAvayaStrategyGroup;
import com.belrozo.videobox.push.ZMPushBaseStrategyGroup;
import com.belrozo.videobox.push.ZMPushCCIStrategyGroup;
import com.belrozo.videobox.push.ZMPushChatStrategyGroup;
import com.belrozo.videobox.push.ZMPushFLWStrategyGroup;
import com.belrozo.videobox.push.ZMPushMailStrategyGroup;
import com.belrozo.videobox.push.ZMPushMarketStrategyGroup;
import com.belrozo.videobox.push.ZMPushMeetingStrategyGroup;
import com.belrozo.videobox.push.ZMPushPhoneStrategyGroup;
import com.belrozo.videobox.push.ZMPushWorkspaceStrategyGroup;
import com.belrozo.videobox.push.ZMPushZMEventStrategyGroup;

/** One strategy group per push family, created and initialized once; CHAT is the fallback family. */
public enum ZMPushHandleFactoryType {
    MEETING(new ZMPushMeetingStrategyGroup()),
    CHAT(new ZMPushChatStrategyGroup()),
    PHONE(new ZMPushPhoneStrategyGroup()),
    AVAYA(new ZMPushAvayaStrategyGroup()),
    CCI(new ZMPushCCIStrategyGroup()),
    FLW(new ZMPushFLWStrategyGroup()),
    MAIL(new ZMPushMailStrategyGroup()),
    MARKET(new ZMPushMarketStrategyGroup()),
    WORKSPACE(new ZMPushWorkspaceStrategyGroup()),
    ZM_EVENT(new ZMPushZMEventStrategyGroup());

    private final ZMPushBaseStrategyGroup strategyGroup;

    ZMPushHandleFactoryType(ZMPushBaseStrategyGroup strategyGroup) {
        // Groups are initialized one after another in declaration order, MEETING first, inside
        // enum class initialization; an exception thrown by any init() makes the whole enum fail
        // to load with ExceptionInInitializerError, not just that constant.
        strategyGroup.init();
        this.strategyGroup = strategyGroup;
    }

    public ZMPushBaseStrategyGroup getStrategyGroup() {
        return strategyGroup;
    }
}
