/*
 * Builds this group's push strategies from the ZMPushMailEntry values. Each strategy is
 * initialized, then it and its server push tag are appended to the inherited lists in enum order.
 * Dispatch of incoming pushes is left to the base group.
 */
package com.belrozo.videobox.push;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushMailEntry;

import us.zoom.proguard.Logger2;

public class ZMPushMailStrategyGroup extends ZMPushBaseStrategyGroup {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "ZMPushMailStrategyGroup";

    @Override
    public void init() {
        Logger2.info(TAG, "init: ");
        ZMPushMailEntry[] strategies = ZMPushMailEntry.values();
        // Clearing first lets init run again without duplicates and keeps tags and strategies
        // index-aligned.
        serverPushTagList.clear();
        strategyList.clear();

        for (ZMPushMailEntry item : strategies) {
            ZMPushBaseStrategy strategy = item.getExecuteStrategy();
            strategy.init();
            serverPushTagList.add(strategy.getServerPushTag());
            strategyList.add(strategy);
        }
    }

}
