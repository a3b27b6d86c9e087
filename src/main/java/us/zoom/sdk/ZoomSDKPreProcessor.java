package us.zoom.sdk;

/** Receives each camera frame before it is encoded, so the app can change its pixels in place. */
public interface ZoomSDKPreProcessor {
    void onPreProcessRawData(ZoomSDKPreProcessRawData rawData);
}
