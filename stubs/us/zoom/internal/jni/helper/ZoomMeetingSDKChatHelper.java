// Stand-in for the native meeting engine's chat helper: the chat privileges of the meeting.
package us.zoom.internal.jni.helper;

import java.util.LinkedHashMap;
import java.util.Map;
import com.belrozo.videobox.ptapp.ZmPTApp;
import us.zoom.internal.event.SDKChatEventSinkHandler;

public final class ZoomMeetingSDKChatHelper {
    private static final ZoomMeetingSDKChatHelper INSTANCE = new ZoomMeetingSDKChatHelper();
    private int panelistChatPrivilege = 1;

    public static ZoomMeetingSDKChatHelper getInstance() {
        return INSTANCE;
    }

    /** 1 panelists chat with panelists only, 2 with everyone. */
    public synchronized int getPanelistChatPrivilege() {
        return panelistChatPrivilege;
    }

    public synchronized void setPanelistChatPrivilege(int privilege) {
        panelistChatPrivilege = privilege;
    }

    /** One meeting chat message as the engine keeps it. */
    public static final class ChatMessage {
        public final String id;
        public final long senderId;
        public final String senderName;
        public final long receiverId;
        public final String receiverName;
        public final String content;
        public final long time;
        /** Ordinal of us.zoom.sdk.ZoomSDKChatMessageType. */
        public final int type;

        ChatMessage(String id, long senderId, String senderName, long receiverId, String receiverName, String content,
                long time, int type) {
            this.id = id;
            this.senderId = senderId;
            this.senderName = senderName;
            this.receiverId = receiverId;
            this.receiverName = receiverName;
            this.content = content;
            this.time = time;
            this.type = type;
        }
    }

    private final Map<String, ChatMessage> messages = new LinkedHashMap<>();
    private long nextMessageNo = 1;

    /**
     * A message arrives in the meeting chat (receiverId 0 for everyone); the chat sink hears its id.
     * Null outside a meeting.
     */
    public ChatMessage receiveMessage(long senderId, String senderName, long receiverId, String receiverName,
            String content, int type) {
        if (!ZmPTApp.getInstance().getConfApp().isInMeeting()) {
            return null;
        }
        ChatMessage msg;
        synchronized (this) {
            String id = "msg-" + nextMessageNo++;
            msg = new ChatMessage(id, senderId, senderName, receiverId, receiverName, content,
                    System.currentTimeMillis() / 1000, type);
            messages.put(id, msg);
        }
        SDKChatEventSinkHandler.getInstance().indicateMessageReceived(msg.id);
        return msg;
    }

    public synchronized ChatMessage getMessage(String id) {
        return id == null ? null : messages.get(id);
    }

    /** The messages of the meeting chat, oldest first. */
    public synchronized java.util.List<ChatMessage> getMessages() {
        return new java.util.ArrayList<>(messages.values());
    }
}
