// Stand-in for the native messenger's chat session: its id, name and messages in arrival order.
package us.zoom.zmsg.ptapp.jnibean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZoomChatSession {
    private final String sessionId;
    private final String sessionName;
    private final List<ZoomMessage> messages = new CopyOnWriteArrayList<>();
    private final Map<String, ZoomMessage> byId = new ConcurrentHashMap<>();

    public ZoomChatSession(String sessionId, String sessionName) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public ZoomMessage getMessageById(String messageId) {
        return messageId == null ? null : byId.get(messageId);
    }

    /** The message stored at that server time, null when there is none. */
    public ZoomMessage getMessageByServerTime(long serverTime) {
        for (ZoomMessage message : messages) {
            if (message.getServerSideTime() == serverTime) {
                return message;
            }
        }
        return null;
    }

    public List<ZoomMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /** The messenger stores a message that reached this session. */
    public void addMessage(ZoomMessage message) {
        if (message != null && byId.putIfAbsent(message.getMessageID(), message) == null) {
            messages.add(message);
        }
    }
}
