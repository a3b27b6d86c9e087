package us.zoom.zmsg.view.mm;

import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;

/** A message as a chat list shows it: its session, guid, server time, text, type and state. */
public class MMMessageItem {
    private final String sessionId;
    private final String messageId;
    private final long serverSideTime;
    private final String messageText;
    private final int messageType;
    private final int messageState;

    public MMMessageItem(String sessionId, String messageId, long serverSideTime, String messageText, int messageType,
                         int messageState) {
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.serverSideTime = serverSideTime;
        this.messageText = messageText;
        this.messageType = messageType;
        this.messageState = messageState;
    }

    /** The item of a stored message: a link preview is type 1, any other message type 0; state 0 is sent. */
    public static MMMessageItem of(ZoomMessage message) {
        return new MMMessageItem(message.getSessionId(), message.getMessageID(), message.getServerSideTime(),
                message.getBody(), message.getLinkUrl() != null ? 1 : 0, 0);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getServerSideTime() {
        return serverSideTime;
    }

    public String getMessageText() {
        return messageText;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMessageState() {
        return messageState;
    }
}
