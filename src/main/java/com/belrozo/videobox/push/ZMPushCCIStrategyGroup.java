/*
 * Builds this group's push strategies from the ZMPushCCIEntry values. Each strategy and its server
 * push tag are appended to the inherited lists in enum order. Dispatch of incoming pushes is left
 * to the base group.
 */
package com.belrozo.videobox.push;

import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushCCIEntry;

import us.zoom.proguard.Logger2;

public class ZMPushCCIStrategyGroup extends ZMPushBaseStrategyGroup {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "ZMPushCCIStrategyGroup";

    @Override
    public void init() {
        Logger2.info(TAG, "init: ");
        ZMPushCCIEntry[] strategies = ZMPushCCIEntry.values();
        // Clearing first lets init run again without duplicates and keeps the two lists
        // index-aligned.
        serverPushTagList.clear();
        strategyList.clear();

        for (ZMPushCCIEntry item : strategies) {
            ZMPushBaseStrategy strategy = item.getExecuteStrategy();
            serverPushTagList.add(strategy.getServerPushTag());
            strategyList.add(strategy);
        }
    }

}
