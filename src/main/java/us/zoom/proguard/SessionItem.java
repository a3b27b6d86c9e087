package us.zoom.proguard;

/**
 * A chat session as made by {@link SessionMessageFactory}.
 */
public interface SessionItem {
}
