package us.zoom.proguard;

/**
 * A chat message as made by {@link SessionMessageFactory}.
 */
public interface MessageItem {
}
