package us.zoom.proguard;

/** The team-chat messenger instance a chat view works with. */
public class MessageItemData {
}
