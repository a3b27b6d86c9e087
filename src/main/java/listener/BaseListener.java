package listener;

/**
 * Marker for the app's listeners kept by a core.BaseManager.
 */
public interface BaseListener {
}
