package us.zoom.sdk;

/** Sources of external share content. */
public interface ZoomSDKShareSourceHelper {
}
