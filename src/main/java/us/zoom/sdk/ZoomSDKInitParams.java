package us.zoom.sdk;

/**
 * What ZoomSDK.initialize needs: the app's JWT and the web domain, plus logging and raw-data
 * settings.
 */
public class ZoomSDKInitParams {
    public String jwtToken;
    public String domain;
    public boolean enableLog;
    /** Log file size in MB. */
    public int logSize = 5;
    public boolean enableGenerateDump;
    public boolean autoRetryVerifyApp;
    public boolean enableLogicalMultiCamera;
    public int wrapperType;
    public ZoomAppLocal appLocal;
    public ZoomSDKRawDataMemoryMode audioRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
    public ZoomSDKRawDataMemoryMode videoRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
    public ZoomSDKRawDataMemoryMode shareRawDataMemoryMode = ZoomSDKRawDataMemoryMode.ZoomSDKRawDataMemoryModeStack;
}
