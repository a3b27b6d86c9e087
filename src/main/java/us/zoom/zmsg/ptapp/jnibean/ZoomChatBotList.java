/*
 * Thin wrapper over a native bot-list object whose handle is supplied by the caller and is never
 * released here. Each method returns a neutral value when the handle is 0 or the session id is
 * null or empty: an empty string, false, or nothing. Otherwise the method forwards the call to the
 * matching native function with the stored handle.
 */
package us.zoom.zmsg.ptapp.jnibean;

import java.util.Collection;
import java.util.List;

import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.StringUtils;

public class ZoomChatBotList {
    private static final String TAG = "ZoomChatBotList";
    private final long mNativeHandle;

    public ZoomChatBotList(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
    }

    private native String addAppToGroupImpl(long nativeHandle, String sessionId, List<String> appIds);

    private native boolean canDisplayAddAppToGroupWhenMentionImpl(long nativeHandle, String sessionId);

    private native void fetchGroupAppsByGroupIdFromXMSImpl(long nativeHandle, String sessionId);

    private native boolean isMentionAppEnabledImpl(long nativeHandle);

    /**
     * @param sessionId  群组id
     * @param appidLsit  app id
     * @return 操作返回后request-id
     */
    public String addAppToGroup(String sessionId, List<String> appidLsit) {
        // A null or empty app list also short-circuits, and the guard returns "" rather than null,
        // so a skipped call yields an empty string. The raw Collection cast only adapts the list
        // to CollectionUtils.isEmpty.
        if (mNativeHandle == 0 || StringUtils.isEmptyOrNull(sessionId) || CollectionUtils.isEmpty((Collection) appidLsit)) {
            return "";
        }
        return addAppToGroupImpl(mNativeHandle, sessionId, appidLsit);
    }

    /**
     * 当@Bot时候，最否显示增加BOT到Group
     * @param sessionId 群组id
     *
     * @return 是否可显控标志
     */
    public boolean canDisplayAddAppToGroupWhenMention(String sessionId) {
        if (mNativeHandle == 0 || StringUtils.isEmptyOrNull(sessionId)) {
            return false;
        }
        return canDisplayAddAppToGroupWhenMentionImpl(mNativeHandle, sessionId);
    }

    /**
     * 从xms获取当前群组的App列表
     * @param sessionId  群组id
     */
    public void fetchGroupAppsByGroupIdFromXMS(String sessionId) {
        if (mNativeHandle == 0 || StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }
        // Nothing is returned here; the native call is made and whatever it produces is not passed
        // back to the caller.
        fetchGroupAppsByGroupIdFromXMSImpl(mNativeHandle, sessionId);
    }

    /**
     * 是否启用@应用功能
     *
     * @return boolean
     */
    public boolean isMentionAppEnabled() {
        if (mNativeHandle == 0) {
            return false;
        }
        // With a valid handle the answer comes only from native code; there is no session argument
        // to check.
        return isMentionAppEnabledImpl(mNativeHandle);
    }
}
