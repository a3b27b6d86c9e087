package us.zoom.proguard;

/** A screen that works with one messenger instance, in a chat with its options and navigation context. */
public interface IMessengerHost {
    MessageItemData getMessengerInst();

    ChatOption getChatOption();

    NavContext getNavContext();
}
