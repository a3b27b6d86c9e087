package us.zoom.module.api.chat;

/** What a chat module (meeting chat or IM chat) offers to the chat apps running in it. */
public interface ICommonChatService {
    String getChatContext(String msgGUID, String action, String extral);

    String getChatMessage(String msgGUID, String action);

    String getChatMessageType(String extral, String action);

    void composeText(boolean isThread, String msg);

    void appendCardToComposeV2(byte[] card);

    String getPreferredLanguage();

    void jumpToChatChannel(String jsonString, String jid, String arg1, boolean flag, boolean unused);
}
