package com.belrozo.videobox.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.RemoteMessage;
import com.belrozo.videobox.push.strategy.ZMPushBaseNeedNextHandleStrategy;
import com.belrozo.videobox.push.strategy.ZMPushBaseStrategy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A family of push strategies. init() fills both lists in priority order, a tag and its strategy at the
 * same index. By default the first strategy whose tag is a key of the data handles the push; one that
 * asks for next handling lets later matching strategies handle it too.
 */
public abstract class ZMPushBaseStrategyGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final List<String> serverPushTagList = new ArrayList<>();
    protected final List<ZMPushBaseStrategy> strategyList = new ArrayList<>();

    public abstract void init();

    public List<String> getServerPushTagList() {
        return serverPushTagList;
    }

    public List<ZMPushBaseStrategy> getStrategyList() {
        return strategyList;
    }

    public void handlePush(Context context, @NonNull Map<String, String> data, @NonNull RemoteMessage remoteMessage) {
        for (ZMPushBaseStrategy strategy : strategyList) {
            if (data.containsKey(strategy.getServerPushTag())) {
                strategy.execute(context, data, remoteMessage);
                strategy.checkIsNeedRecoveryToAutoLogin();
                if (!(strategy instanceof ZMPushBaseNeedNextHandleStrategy)
                        || !((ZMPushBaseNeedNextHandleStrategy) strategy).isNeedNextStrategyHandle()) {
                    return;
                }
            }
        }
    }
}
