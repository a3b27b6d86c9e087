package us.zoom.sdk;

/**
 * Emoji reactions a user can send in a meeting.
 */
public enum SDKEmojiReactionType {
    Clap,
    Thumbsup,
    Heart,
    Joy,
    Openmouth,
    Tada
}
