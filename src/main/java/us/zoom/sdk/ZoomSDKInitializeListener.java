package us.zoom.sdk;

import us.zoom.proguard.ListenerCallback;

public interface ZoomSDKInitializeListener extends ListenerCallback {
    /**
     * errorCode 0 means the SDK is ready; internalErrorCode is the raw code behind a failure.
     */
    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);

    /**
     * The JWT given to initialize has expired; initialize again with a new one.
     */
    void onZoomAuthIdentityExpired();
}
