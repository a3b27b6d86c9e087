package us.zoom.proguard;

/**
 * Marker for the listeners that the SDK and messenger keep in their listener lists; the lists
 * cast each entry back to its own listener interface before calling it.
 */
public interface ListenerCallback {
}
