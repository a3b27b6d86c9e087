/*
 * Wraps a native message manager for two jobs: attaching ZoomNormalMessageSinkUI instances by
 * their native handles, and requesting the original message behind a note message.
 * fetchOriginalMessage packs two MessageBriefInfo records into one FetchOriginalMsgParam and
 * passes its bytes to native code. The sink type attached here declares
 * Indicate_OnFetchOriginalMessage, which carries an error type, the original timestamp, a request
 * id and the original content.
 */
package us.zoom.zmsg.ptapp.mgr;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import us.zoom.proguard.StringUtils;
import us.zoom.zmsg.ptapp.callback.ZoomNormalMessageSinkUI;

public class ZoomNormalMessageMgr {
    private long mNativeHandle;

    public ZoomNormalMessageMgr(long mNativeHandle) {
        this.mNativeHandle = mNativeHandle;
    }

    public void addUISink(ZoomNormalMessageSinkUI sinkUI) {

        // Only this manager's handle and a null sink are checked; a sink whose nativeInit failed
        // still passes its handle of 0.
        if (mNativeHandle == 0 || sinkUI == null) {
            return;
        }
        AddUISinkImpl(mNativeHandle, sinkUI.getNativeHandle());
    }

    public void removeUISink(ZoomNormalMessageSinkUI sinkUI) {

        if (mNativeHandle == 0 || sinkUI == null) {
            return;
        }
        RemoveUISinkImpl(mNativeHandle, sinkUI.getNativeHandle());
    }

    private native void AddUISinkImpl(long nativeHandle, long sinkHandle);

    private native void RemoveUISinkImpl(long nativeHandle, long sinkHandle);

    /**
     * 拉取原始消息
     *
     * @param noteMsgId      批注消息ID
     * @param noteSessionId  批注消息 sessionId
     * @param noteMsgTs      批注消息时间
     * @param origMsgId      原始消息ID
     * @param origSessionId  原始消息 sessionId
     * @param origMsgTs      原始消息时间
     */
    public boolean fetchOriginalMessage(String noteMsgId, String noteSessionId, long noteMsgTs, String origMsgId, String origSessionId, long origMsgTs) {
        if (mNativeHandle == 0) {
            return false;
        }
        // All four ids must be non-empty; the two timestamps are not checked and are passed as
        // given, including 0.
        if (StringUtils.isEmptyOrNull(noteMsgId)
                || StringUtils.isEmptyOrNull(noteSessionId)
                || StringUtils.isEmptyOrNull(origMsgId)
                || StringUtils.isEmptyOrNull(origSessionId)) {
            return false;
        }

        ZMsgProtos.MessageBriefInfo.Builder noteInfoBuilder = ZMsgProtos.MessageBriefInfo.newBuilder().setMsgId(noteMsgId).setSessionId(noteSessionId).setTimestamp(noteMsgTs);
        ZMsgProtos.MessageBriefInfo.Builder origInfoBuilder = ZMsgProtos.MessageBriefInfo.newBuilder().setMsgId(origMsgId).setSessionId(origSessionId).setTimestamp(origMsgTs);

        // The note message goes in the note slot and the original message in the org slot, so
        // swapping the arguments would ask for the wrong message.
        ZMsgProtos.FetchOriginalMsgParam.Builder paramBuilder = ZMsgProtos.FetchOriginalMsgParam.newBuilder().setNoteMsgInfo(noteInfoBuilder.build()).setOrgMsgInfo(origInfoBuilder.build());

        // The boolean comes straight from the native call and does not carry the fetched content.
        return fetchOriginalMessageImpl(mNativeHandle, paramBuilder.build().toByteArray());
    }

    private native boolean fetchOriginalMessageImpl(long mNativeHandle, byte[] fetchOriginalMsgParamData);
}
