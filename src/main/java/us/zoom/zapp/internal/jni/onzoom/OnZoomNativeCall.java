/*
 * A single shared entry point for lobby callbacks. Every sink method and both ViewModelProvider
 * hooks pass their arguments unchanged to one OnZoomNativeCallImpl owned by the instance, and
 * return its result. initialize logs and then runs the native setup through nativeInit. The
 * provider binding is stored in the delegate, so callbacks that target view models do nothing
 * before bindViewModelProvider is called or after unbindViewModelProvider.
 */
package us.zoom.zapp.internal.jni.onzoom;

import androidx.lifecycle.ViewModelProvider;

import us.zoom.proguard.Logger2;

/** 用于承接lobbysdk的所有c++层回调，再调用对应的实现类（OnZoomNativeCallImpl.java） */
public class OnZoomNativeCall extends AbsOnZoomNativeCall {
    private static final String TAG = "OnZoomNativeCall";
    /**
     * Created once with the singleton, so a provider bound here stays in effect for every callback
     * routed through getInstance until it is unbound.
     */
    private final AbsOnZoomNativeCall mBase = new OnZoomNativeCallImpl();
    private static OnZoomNativeCall instance;

    /**
     * Synchronized lazy creation, so concurrent first calls from different threads still produce
     * one instance and therefore one delegate.
     */
    public static synchronized OnZoomNativeCall getInstance() {
        if (instance == null) {
            instance = new OnZoomNativeCall();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private OnZoomNativeCall() {
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider viewModelProvider) {
        mBase.bindViewModelProvider(viewModelProvider);
    }

    @Override
    public void unbindViewModelProvider() {
        mBase.unbindViewModelProvider();
    }

    public void initialize(){
        Logger2.info(TAG, "initialize");
        // The native side is set up only here; calling initialize again calls nativeInit again.
        nativeInit();
    }

    private native void nativeInit();

    @Override
    public boolean sinkCheckFileStatus(String filePath) {
        return mBase.sinkCheckFileStatus(filePath);
    }

    @Override
    public String sinkGetDownloadFilePath(String fileName) {
        return mBase.sinkGetDownloadFilePath(fileName);
    }

    @Override
    public boolean sinkOnCommonNotificationToLobby(String eventJson) {
        return mBase.sinkOnCommonNotificationToLobby(eventJson);
    }

    @Override
    public void sinkOnGetAppContextDoneCall(String reqId) {
        mBase.sinkOnGetAppContextDoneCall(reqId);
    }

    @Override
    public void sinkOnJ2cCloseLobby(String url, String data) {
        mBase.sinkOnJ2cCloseLobby(url, data);
    }

    @Override
    public void sinkOnJ2cLobbyPageLoad(String url, String data) {
        mBase.sinkOnJ2cLobbyPageLoad(url, data);
    }

    @Override
    public void sinkOnJ2cMinimizeLobby(String url, String data) {
        mBase.sinkOnJ2cMinimizeLobby(url, data);
    }

    @Override
    public void sinkOnJ2cScreenShot(String url, String data) {
        mBase.sinkOnJ2cScreenShot(url, data);
    }

    @Override
    public void sinkOnJoinNewLobby(String url, String data) {
        mBase.sinkOnJoinNewLobby(url, data);
    }

    @Override
    public boolean sinkOpenFile(String filePath) {
        return mBase.sinkOpenFile(filePath);
    }

    @Override
    public void sinkScanHybridQRCode(String url, String eventJson) {
        mBase.sinkScanHybridQRCode(url, eventJson);
    }

    @Override
    public void sinkSetHybridHeader(String eventJson) {
        mBase.sinkSetHybridHeader(eventJson);
    }

    @Override
    public void sinkSwitchZELobbyMode(String zelobbyMode) {
        mBase.sinkSwitchZELobbyMode(zelobbyMode);
    }
}
