package us.zoom.sdk;

/** Sources of external video. */
public interface ZoomSDKVideoSourceHelper {
}
