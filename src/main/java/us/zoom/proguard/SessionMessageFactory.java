package us.zoom.proguard;

/**
 * Contract for building session items and message items from raw fields and parameters.
 */
public interface SessionMessageFactory {
    SessionItem createSessionItem(boolean flag, long value, SessionParams sessionParams);

    MessageItem createMessageItem(String first, String second, String third, long value, String fourth, String fifth);
}
