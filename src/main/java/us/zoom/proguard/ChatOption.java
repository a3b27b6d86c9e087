package us.zoom.proguard;

/** The options of the chat a screen serves (team chat or meeting chat). */
public class ChatOption {
}
