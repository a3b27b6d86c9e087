package us.zoom.proguard;

import us.zoom.zapp.jni.common.CommonZapp;

/** The common app module of the client: it holds the engine's common facade. */
public final class CommonZappModule {
    private final CommonZapp commonZapp = new CommonZapp();
    private final us.zoom.zapp.common.jni.ZappCommonJni commonJni = new us.zoom.zapp.common.jni.ZappCommonJni(false);
    private final us.zoom.zapp.internal.jni.ZmSideCarApp sideCarApp = new us.zoom.zapp.internal.jni.ZmSideCarApp();

    /** Creating the module starts the engine's JNI facade and the bridges its native callbacks come through. */
    CommonZappModule() {
        commonJni.initialize();
        us.zoom.zapp.internal.jni.chatapp.ZappChatAppNativeCall.getInstance().initialize();
        us.zoom.zapp.internal.jni.phoneapp.ZappPhoneAppNativeCall.getInstance().initialize();
        us.zoom.zapp.internal.jni.onzoom.OnZoomNativeCall.getInstance().initialize();
        sideCarApp.initialize(); // starts the sidecar bridge too
    }

    public CommonZapp getCommonZapp() {
        return commonZapp;
    }

    /** Same as getCommonZapp. */
    public CommonZapp commonZapp() {
        return commonZapp;
    }
}
