/*
 * Declares the callbacks that native code invokes for the phone app: closing a modal, copying
 * text, and push-to-talk channel operations keyed by a request id and a channel id. It also
 * inherits the view-model binding lifecycle from IZappJNICallBackLifeCycle.
 */
package us.zoom.zapp.internal.jni.phoneapp;

import us.zoom.zapp.jni.common.IZappJNICallBackLifeCycle;

public abstract class AbsZappPhoneAppNativeCall implements IZappJNICallBackLifeCycle {
    public abstract void sinkCloseModal();

    public abstract void sinkCopyText(String text);

    public abstract void PttOpenChannel(String requestId, String channelId);

    public abstract boolean PttConnectChannel(String requestId, String channelId);

    public abstract boolean PttDisconnectChannel(String requestId, String channelId);

    public abstract boolean PttRequestTalk(String requestId, String channelId);

    public abstract boolean PttReleaseTalk(String requestId, String channelId);

    /**
     * Answers with the active channel as serialized protobuf bytes rather than a string.
     */
    public abstract byte[] PttGetActiveChannel();
}
