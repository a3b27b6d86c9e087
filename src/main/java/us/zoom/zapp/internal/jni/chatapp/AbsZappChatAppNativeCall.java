/*
 * Declares the callbacks that native chat-app code invokes on the Java side, the "sink" methods,
 * plus the view-model binding inherited from IZappJNICallBackLifeCycle. Two classes extend it: a
 * facade singleton and the implementation it delegates to.
 */
package us.zoom.zapp.internal.jni.chatapp;

import us.zoom.zapp.jni.common.IZappJNICallBackLifeCycle;

public abstract class AbsZappChatAppNativeCall implements IZappJNICallBackLifeCycle {

    /**
     * Implementations are free to rename these parameters; the values are matched by position
     * only.
     */
    public abstract String sinkGetChatAppContext(String msgGUID, String sessionId,
                                                 String actionId);

    public abstract String sinkGetChatMessage(String msgGUID, String action, String extral);

    public abstract void sinkCloseModal();

    public abstract void sinkComposeText(String msg);

    public abstract void sinkAppendCardToComposeV2(byte[] v2);

    public abstract String sinkGetPreferredLanguage();

    public abstract String sinkGetChatMessageType(String extral, String action, String msgGUID);

    public abstract void sinkCopyText(String jsonString);
    public abstract void sinkJumpToChatChannel(String jsonString, String jid, String arg1, String arg2);
}
