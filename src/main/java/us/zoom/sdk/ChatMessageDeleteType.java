package us.zoom.sdk;

/**
 * Who deleted a chat message.
 */
public enum ChatMessageDeleteType {
    SDK_CHAT_MESSAGE_DELETE_BY_NONE,
    SDK_CHAT_MESSAGE_DELETE_BY_SELF,
    SDK_CHAT_MESSAGE_DELETE_BY_HOST,
    SDK_CHAT_MESSAGE_DELETE_BY_DLP
}
