/*
 * Provides the single instance through which native code reaches the sidecar callbacks. Every
 * callback, including binding and unbinding the ViewModelProvider, passes unchanged to a
 * ZappSidecarNativeCallImpl built in the private constructor, so all results and side effects come
 * from that implementation. initialize logs and then runs nativeInit to register with native code.
 * Document requests and UI updates take effect only while a provider is bound.
 */
package us.zoom.zapp.internal.jni.sidecar;

import androidx.lifecycle.ViewModelProvider;

import us.zoom.proguard.Logger2;

public class ZappSidecarNativeCall extends AbsZappSidecarNativeCall {
    private static final String TAG = "ZappSidecarNativeCall";

    /**
     * Created lazily on the first getInstance call; synchronized so that concurrent first calls
     * share one object.
     */
    private static ZappSidecarNativeCall instance;

    public static synchronized ZappSidecarNativeCall getInstance() {
        if (instance == null) {
            instance = new ZappSidecarNativeCall();
        }
        return instance;
    }

    /**
     * Owns the implementation, and with it the bound provider, for the whole life of the
     * singleton.
     */
    private final AbsZappSidecarNativeCall mBase;

    private ZappSidecarNativeCall() {
        mBase = new ZappSidecarNativeCallImpl();
    }

    /**
     * Native registration hook, reached only through initialize.
     */
    private native void nativeInit();

    @Override
    public void sinkCloseSidecar(String params) {
        mBase.sinkCloseSidecar(params);
    }

    @Override
    public String sinkGetDocumentsStatus(String reqId, String text) {
        return mBase.sinkGetDocumentsStatus(reqId, text);
    }

    @Override
    public String sinkDownloadDocuments(String reqId, String jsonData) {
        return mBase.sinkDownloadDocuments(reqId, jsonData);
    }

    @Override
    public String sinkOpenDocuments(String reqId, String jsonData) {
        return mBase.sinkOpenDocuments(reqId, jsonData);
    }

    @Override
    public void sinkShowUserConfirmDialog(byte[] data) {
        mBase.sinkShowUserConfirmDialog(data);
    }

    @Override
    public void sinkUpdateCTAStatus(byte[] data, String jsonData) {
        mBase.sinkUpdateCTAStatus(data, jsonData);
    }

    @Override
    public void sinkUpdateSpeakersStatus(String reqId, String text) {
        mBase.sinkUpdateSpeakersStatus(reqId, text);
    }

    @Override
    public void sinkUpdateSpeakersChange(String reqId, String text) {
        mBase.sinkUpdateSpeakersChange(reqId, text);
    }

    @Override
    public void sinkUpdateDocumentsStatus(String reqId, String text) {
        mBase.sinkUpdateDocumentsStatus(reqId, text);
    }

    @Override
    public void sinkUpdateDocumentsChange(String reqId, String text) {
        mBase.sinkUpdateDocumentsChange(reqId, text);
    }

    @Override
    public String sinkGetSidecarActionStatus() {
        // Returns whatever the implementation reports, which is "none" on every path while it
        // posts a status request to the view model.
        return mBase.sinkGetSidecarActionStatus();
    }

    @Override
    public String sinkGetCurrentLocale() {
        return mBase.sinkGetCurrentLocale();
    }

    public void initialize() {
        Logger2.log(TAG, "initialize");
        nativeInit();
    }

    @Override
    public void bindViewModelProvider(ViewModelProvider viewModelProvider) {
        mBase.bindViewModelProvider(viewModelProvider);
    }

    @Override
    public void unbindViewModelProvider() {
        mBase.unbindViewModelProvider();
    }
}
