/*
 * Dispatches an incoming Firebase push among the strategies built from ZMPushAvayaEntry, in enum
 * order. handlePush runs each strategy whose server push tag is a key of the data map. The first
 * strategy that does not ask for further handling runs its auto-login recovery check and ends
 * dispatch. If no strategy ends dispatch, the CALL entry's strategy handles the message as the
 * fallback. init rebuilds the inherited tag and strategy lists that handlePush walks.
 */
package com.belrozo.videobox.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.push.strategy.ZMPushBaseNeedNextHandleStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;
import com.belrozo.videobox.push.type.ZMPushAvayaEntry;

import java.util.Map;

import us.zoom.proguard.Logger2;

public class ZMPushAvayaStrategyGroup extends ZMPushBaseStrategyGroup {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "ZMPushAvayaStrategyGroup";

    @Override
    public void handlePush(Context context, @androidx.annotation.NonNull Map<String, String> data,
            @androidx.annotation.NonNull RemoteMessage remoteMessage) {
        Logger2.info(TAG, "handlePush: ");
        // Example: tags A (needs next handling) and B (does not) are both present. A runs and is
        // logged, then B runs, does its recovery check and returns. If only A matched, A runs and
        // then the CALL fallback also runs on the same data.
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

        handleAvayaDefaultPush(context, data, remoteMessage);
    }


    @Override
    public void init() {
        Logger2.info(TAG, "init: ");
        ZMPushAvayaEntry[] strategies = ZMPushAvayaEntry.values();
        // Both lists are cleared first so that a repeated init does not duplicate entries. Tags
        // and strategies are appended together, so index i of each list refers to the same entry.
        serverPushTagList.clear();
        strategyList.clear();

        for (ZMPushAvayaEntry item : strategies) {
            ZMPushBaseStrategy strategy = item.getExecuteStrategy();
            strategy.init();
            serverPushTagList.add(strategy.getServerPushTag());
            strategyList.add(strategy);
        }
    }

    /**
     * Fallback path. The CALL strategy executes and then performs its recovery check, the same
     * order a matching strategy follows before it returns.
     */
    public void handleAvayaDefaultPush(Context context, @androidx.annotation.NonNull Map<String, String> data,
            @androidx.annotation.NonNull RemoteMessage remoteMessage) {
        Logger2.info(TAG, "handleAvayaDefaultPush: ");
        ZMPushBaseStrategy callStrategy = ZMPushAvayaEntry.CALL.getExecuteStrategy();
        callStrategy.execute(context, data, remoteMessage);
        callStrategy
                .checkIsNeedRecoveryToAutoLogin();
    }

}
