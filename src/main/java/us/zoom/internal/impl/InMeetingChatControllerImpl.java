/*
 * Looks up a chat message in the engine by id. On each call it copies the message's fields into a
 * new SDK message object.
 */
package us.zoom.internal.impl;

import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.ZoomSDKChatMessageType;

/**
 * Chat of the meeting: messages are read from the engine by id.
 */
class InMeetingChatControllerImpl implements InMeetingChatController {
    @Override
    public InMeetingChatMessage getChatMessageById(String msgId) {
        ZoomMeetingSDKChatHelper.ChatMessage raw = ZoomMeetingSDKChatHelper.getInstance().getMessage(msgId);
        // An unknown id returns null rather than an empty message.
        if (raw == null) {
            return null;
        }
        InMeetingChatMessageImpl msg = new InMeetingChatMessageImpl();
        msg.setMsgId(raw.id);
        msg.setSenderUserId(raw.senderId);
        msg.setSenderDisplayName(raw.senderName);
        msg.setReceiverUserId(raw.receiverId);
        msg.setReceiverDisplayName(raw.receiverName);
        msg.setContent(raw.content);
        msg.setTime(raw.time);
        ZoomSDKChatMessageType[] types = ZoomSDKChatMessageType.values();
        // Maps the engine type by ordinal. An out-of-range code such as -1 falls back to the
        // To_All type instead of throwing.
        msg.setChatMessageType(raw.type >= 0 && raw.type < types.length ? types[raw.type]
                : ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All);
        return msg;
    }
}
