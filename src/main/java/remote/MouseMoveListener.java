/*
 * Empty marker interface; CustomShareView implements it, and RCMouseView keeps one in
 * moveListener.
 */
package remote;

public interface MouseMoveListener {
}
