package us.zoom.zmsg.view.mm;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.proguard.MessageItemData;

/** A chat message as a message view binds it. */
public class MessageItem {
    public final String sessionId;
    public final String messageId;
    private final MessageItemData messengerInst;
    private final IMProtos.ScheduleMeetingInfo scheduleMeetingInfo;

    public MessageItem(MessageItemData messengerInst, String sessionId, String messageId,
                       IMProtos.ScheduleMeetingInfo scheduleMeetingInfo) {
        this.messengerInst = messengerInst;
        this.sessionId = sessionId;
        this.messageId = messageId;
        this.scheduleMeetingInfo = scheduleMeetingInfo;
    }

    public MessageItemData getMessengerInst() {
        return messengerInst;
    }

    /** The meeting the message posts as a card, null for other messages. */
    public IMProtos.ScheduleMeetingInfo getScheduleMeetingInfo() {
        return scheduleMeetingInfo;
    }
}
