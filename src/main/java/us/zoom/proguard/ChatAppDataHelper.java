package us.zoom.proguard;

import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.module.data.model.ZmChatAppModel;
import us.zoom.zapp.data.ZappAppInst;

/** Builds the ids of the requests a chat app page makes to the app engine. */
public final class ChatAppDataHelper {
    private static final AtomicInteger sequence = new AtomicInteger();

    private ChatAppDataHelper() {
    }

    /** A new request id for opening data's app in inst; null when the data names no app. */
    public static String createRequestId(ZappAppInst inst, ZmChatAppModel.Data data) {
        if (inst == null || data == null || StringUtils.isEmptyOrNull(data.getAppId())) {
            return null;
        }
        return inst.name() + "_" + data.getAppId() + "_" + sequence.incrementAndGet();
    }
}
