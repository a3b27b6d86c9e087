package us.zoom.sdk;

/**
 * Emoji reactions of the current meeting.
 */
public interface IEmojiReactionController {
    /**
     * Sets the listener of reaction events; null removes it.
     */
    void setEvent(IEmojiReactionControllerEvent event);

    interface IEmojiReactionControllerEvent {
        void onEmojiReactionReceived(long senderUserId, SDKEmojiReactionType type);
    }
}
