/*
 * Read-only view of one meeting chat message: ids, sender and receiver, target flags, thread
 * links, segments and rich-text styles.
 */
package us.zoom.sdk;

import java.util.List;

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

    List<SegmentDetails> getSegmentDetails();

    /**
     * Each item pairs one RichTextStyle with the positions it covers.
     */
    List<IRichTextStyleItem> getTextStyleItemList();
}
