/*
 * Builds this group's push strategies from the ZMPushWorkspaceEntry values. Each strategy is
 * initialized, then it and its server push tag are appended to the inherited lists in enum order.
 * Logging goes through ZMFirebaseMessagingService.PushLog. Dispatch of incoming pushes is left to
 * the base group.
 */
package com.belrozo.videobox.push;

import com.belrozo.videobox.ZMFirebaseMessagingService;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushWorkspaceEntry;

public class ZMPushWorkspaceStrategyGroup extends ZMPushBaseStrategyGroup {

    private static final String TAG = "ZMPushWorkspaceStrategyGroup";
    private static final long serialVersionUID = 1L;

    @Override
    public void init() {
        ZMFirebaseMessagingService.PushLog.info("ZMPushWorkspaceStrategyGroup", "initialize workspace strategy");
        ZMPushWorkspaceEntry[] strategies = ZMPushWorkspaceEntry.values();
        // Clearing first lets init run again without duplicates and keeps tags and strategies
        // index-aligned.
        serverPushTagList.clear();
        strategyList.clear();

        for (ZMPushWorkspaceEntry item : strategies) {
            ZMPushBaseStrategy strategy = item.getExecuteStrategy();
            strategy.init();
            serverPushTagList.add(strategy.getServerPushTag());
            strategyList.add(strategy);
        }
    }

}
