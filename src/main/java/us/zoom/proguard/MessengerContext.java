package us.zoom.proguard;

/** What a chat screen works with: its messenger instance and the options of its kind of chat. */
public interface MessengerContext {
    MessageItemData getMessengerInst();

    ChatOption getChatOption();
}
