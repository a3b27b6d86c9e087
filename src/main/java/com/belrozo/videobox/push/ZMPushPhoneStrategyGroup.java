/*
 * Builds this group's push strategies from the ZMPushPhoneEntry values. Each strategy is
 * initialized, then it and its server push tag are appended to the inherited lists in enum order.
 * Dispatch of incoming pushes is left to the base group.
 */
package com.belrozo.videobox.push;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushPhoneEntry;

import us.zoom.proguard.Logger2;

public class ZMPushPhoneStrategyGroup extends ZMPushBaseStrategyGroup {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "ZMPushPhoneStrategyGroup";

    @Override
    public void init() {
        Logger2.info(TAG, "init: ");
        ZMPushPhoneEntry[] strategies = ZMPushPhoneEntry.values();
        // Clearing first lets init run again without duplicates and keeps tags and strategies
        // index-aligned.
        serverPushTagList.clear();
        strategyList.clear();

        for (ZMPushPhoneEntry item : strategies) {
            ZMPushBaseStrategy strategy = item.getExecuteStrategy();
            strategy.init();
            serverPushTagList.add(strategy.getServerPushTag());
            strategyList.add(strategy);
        }
    }

}
