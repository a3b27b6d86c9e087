package us.zoom.sdk;

/** The SDK's built-in screens. */
public interface ZoomUIService {
}
