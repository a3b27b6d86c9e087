/*
 * Dispatches an incoming Firebase push among the strategies built from ZMPushChatEntry, in enum
 * order. A strategy runs when its server push tag is a key of the data map. Matching continues
 * only while each executed strategy reports that it needs the next strategy. The first one that
 * does not runs its auto-login recovery check and stops dispatch. If no strategy stops it, the
 * CHAT entry's strategy handles the push as the default.
 */
package com.belrozo.videobox.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.push.strategy.ZMPushBaseNeedNextHandleStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushChatEntry;

import java.util.Map;

import us.zoom.proguard.Logger2;

public class ZMPushChatStrategyGroup extends ZMPushBaseStrategyGroup {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "ZMPushChatStrategyGroup";

    @Override
    public void handlePush(Context context, @androidx.annotation.NonNull Map<String, String> data,
            @androidx.annotation.NonNull RemoteMessage remoteMessage) {
        Logger2.info(TAG, "handlePush: ");
        // Example: a matching tag whose strategy needs next handling runs, is logged, and the loop
        // continues. If no later strategy matches, the CHAT default then processes the same
        // message, so that push is handled twice.
        for (ZMPushBaseStrategy strategy : getStrategyList()) {
            if (data.containsKey(strategy.getServerPushTag())) {
                strategy.execute( context, data, remoteMessage);
                if (!(strategy instanceof ZMPushBaseNeedNextHandleStrategy)
                        || !((ZMPushBaseNeedNextHandleStrategy)strategy).isNeedNextStrategyHandle()) {
                    strategy.checkIsNeedRecoveryToAutoLogin();
                    return;
                } else {
                    Logger2.info(TAG, "handlePush: %s strategy NeedNextStrategyHandle", strategy.getServerPushTag());
                }
            }
        }

        handleChatDefaultPush(context, data, remoteMessage);
    }


    @Override
    public void init() {
        Logger2.info(TAG, "init: ");
        ZMPushChatEntry[] strategies = ZMPushChatEntry.values();
        // Resetting both lists makes init repeatable. Each entry's strategy is initialized before
        // it and its tag are appended in enum order.
        serverPushTagList.clear();
        strategyList.clear();

        for (ZMPushChatEntry item : strategies) {
            ZMPushBaseStrategy strategy = item.getExecuteStrategy();
            strategy.init();
            serverPushTagList.add(strategy.getServerPushTag());
            strategyList.add(strategy);
        }
    }

    /**
     * Default path. The CHAT strategy executes and then performs its recovery check.
     */
    public void handleChatDefaultPush(Context context, @androidx.annotation.NonNull Map<String, String> data,
            @androidx.annotation.NonNull RemoteMessage remoteMessage) {
        Logger2.info(TAG, "handleChatDefaultPush: ");
        ZMPushBaseStrategy meetingStrategy = ZMPushChatEntry.CHAT.getExecuteStrategy();
        meetingStrategy.execute(context, data, remoteMessage);
        meetingStrategy.checkIsNeedRecoveryToAutoLogin();
    }

}
