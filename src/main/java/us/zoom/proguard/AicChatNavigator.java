package us.zoom.proguard;

/** Opens chats for the AI Companion in place of the default chat screen. */
public interface AicChatNavigator {
    void jumpToChatSession(String sessionId);

    void jumpToMessage(String sessionId, String msgId);
}
