/*
 * Provides the single Java object that native chat-app code talks to. It is created lazily and
 * delegates every sink call and view-model binding to a ZappChatAppNativeCallImpl. That
 * implementation is built once, with a meeting-or-IM flag read when the singleton is first
 * created. initialize() runs the native initialization.
 */
package us.zoom.zapp.internal.jni.chatapp;

import androidx.lifecycle.ViewModelProvider;

import us.zoom.proguard.BusinessModuleProvider;
import us.zoom.proguard.Logger2;

public class ZappChatAppNativeCall extends AbsZappChatAppNativeCall {

    private static final String TAG = "ZappChatAppNativeCall";

    /**
     * Created on the first getInstance() call and kept for the life of the process; it is never
     * reset.
     */
    private static ZappChatAppNativeCall instance;

    /**
     * Receives every overridden call unchanged; this class adds no logic of its own beyond
     * initialize().
     */
    private final AbsZappChatAppNativeCall mBase;

    private ZappChatAppNativeCall(boolean isConf) {
        mBase = new ZappChatAppNativeCallImpl(isConf);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the flag from
     * BusinessModuleProvider is captured here and cannot change later.
     */
    public static synchronized ZappChatAppNativeCall getInstance() {
        if (instance == null) {
            instance = new ZappChatAppNativeCall(BusinessModuleProvider.c().g());
        }
        return instance;
    }

    /**
     * Only logs and calls nativeInit(); it does not guard against being called more than once.
     */
    public void initialize() {
        Logger2.e(TAG, "initialize");
        nativeInit();
    }

    private native void nativeInit();

    @Override
    public void bindViewModelProvider(ViewModelProvider vmp) {
        mBase.bindViewModelProvider(vmp);
    }

    @Override
    public void unbindViewModelProvider() {
        mBase.unbindViewModelProvider();
    }


    @Override
    public String sinkGetChatAppContext(String msgGUID, String action, String extral) {
        return mBase.sinkGetChatAppContext(msgGUID, action, extral);
    }

    @Override
    public String sinkGetChatMessage(String msgGUID, String action, String extral) {
        return mBase.sinkGetChatMessage(msgGUID, action, extral);
    }

    @Override
    public void sinkCloseModal() {
        mBase.sinkCloseModal();
    }

    @Override
    public void sinkComposeText(String msg) {
        mBase.sinkComposeText(msg);
    }

    @Override
    public void sinkAppendCardToComposeV2(byte[] v2) {
        mBase.sinkAppendCardToComposeV2(v2);
    }

    @Override
    public String sinkGetPreferredLanguage() {
        return mBase.sinkGetPreferredLanguage();
    }

    @Override
    public String sinkGetChatMessageType(String extral, String action, String msgGUID) {
        return mBase.sinkGetChatMessageType(extral, action, msgGUID);
    }

    @Override
    public void sinkCopyText(String jsonString) {
        mBase.sinkCopyText(jsonString);
    }

    @Override
    public void sinkJumpToChatChannel(String jsonString, String jid, String arg1, String arg2) {
        mBase.sinkJumpToChatChannel(jsonString, jid, arg1, arg2);
    }
}
