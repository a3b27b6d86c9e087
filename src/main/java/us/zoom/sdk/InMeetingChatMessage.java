package us.zoom.sdk;

/**
 * One message of the meeting chat.
 */
public interface InMeetingChatMessage {
    ZoomSDKChatMessageType getChatMessageType();

    String getContent();

    String getMsgId();

    String getReceiverDisplayName();

    long getReceiverUserId();

    String getSenderDisplayName();

    long getSenderUserId();

    long getTime();

    boolean isChatToAll();

    boolean isChatToAllPanelist();

    boolean isChatToWaitingroom();

    boolean isComment();

    boolean isThread();

    String getThreadId();
}
