package us.zoom.zmsg.chatapp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

import us.zoom.module.api.chat.ICommonChatService;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * A chat module's service to the chat apps: answers about the messages its messenger holds, and keeps the
 * chat an app jumped to together with the text and cards the app composed for it.
 */
public abstract class ChatAppServiceBase implements ICommonChatService {
    private volatile String currentSessionId;
    private final StringBuilder composedText = new StringBuilder();
    private volatile boolean composedInThread;
    private volatile byte[] composedCard;

    /** The module's messenger, null when it has none. */
    protected abstract ZoomMessenger messenger();

    /** The message with that GUID in any chat the messenger holds, null when there is none. */
    private ZoomMessage findMessage(String msgGUID) {
        ZoomMessenger messenger = messenger();
        if (messenger == null || msgGUID == null || msgGUID.isEmpty()) {
            return null;
        }
        for (int i = 0; i < messenger.getChatSessionCount(); i++) {
            ZoomChatSession session = messenger.getSessionAt(i);
            ZoomMessage message = session == null ? null : session.getMessageById(msgGUID);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** The chat of the message, as JSON (session id and name, message id, action); null for an unknown message. */
    @Override
    public String getChatContext(String msgGUID, String action, String extral) {
        ZoomMessage message = findMessage(msgGUID);
        if (message == null) {
            return null;
        }
        ZoomChatSession session = messenger().getSessionById(message.getSessionId());
        try {
            return new JSONObject().put("sessionId", message.getSessionId())
                    .put("sessionName", session == null ? null : session.getSessionName())
                    .put("messageId", msgGUID).put("action", action).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The message as JSON (ids, text, link, server time); null for an unknown message. */
    @Override
    public String getChatMessage(String msgGUID, String action) {
        ZoomMessage message = findMessage(msgGUID);
        if (message == null) {
            return null;
        }
        try {
            return new JSONObject().put("sessionId", message.getSessionId()).put("messageId", msgGUID)
                    .put("text", message.getBody()).put("link", message.getLinkUrl())
                    .put("time", message.getServerSideTime()).put("action", action).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The kind of the chat with that id: "channel" or "group" for a known group, "chat" for another chat, else null. */
    @Override
    public String getChatMessageType(String extral, String action) {
        ZoomMessenger messenger = messenger();
        if (messenger == null || extral == null) {
            return null;
        }
        ZoomGroup group = messenger.getGroupById(extral);
        if (group != null) {
            return group.isRoom() ? "channel" : "group";
        }
        return messenger.getSessionById(extral) != null ? "chat" : null;
    }

    /** The app adds text to the compose box of the chat it jumped to (of its thread when isThread). */
    @Override
    public void composeText(boolean isThread, String msg) {
        if (msg == null || currentSessionId == null) {
            return;
        }
        synchronized (composedText) {
            composedText.append(msg);
        }
        composedInThread = isThread;
    }

    /** The app puts a card into the compose box of the chat it jumped to. */
    @Override
    public void appendCardToComposeV2(byte[] card) {
        if (card != null && currentSessionId != null) {
            composedCard = card.clone();
        }
    }

    @Override
    public String getPreferredLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    /** The app opens the chat or channel with that JID; the compose box starts empty. Unknown JIDs are ignored. */
    @Override
    public void jumpToChatChannel(String jsonString, String jid, String arg1, boolean flag, boolean unused) {
        ZoomMessenger messenger = messenger();
        if (messenger == null || jid == null || (messenger.getSessionById(jid) == null && messenger.getGroupById(jid) == null)) {
            return;
        }
        currentSessionId = jid;
        synchronized (composedText) {
            composedText.setLength(0);
        }
        composedInThread = false;
        composedCard = null;
    }
}
