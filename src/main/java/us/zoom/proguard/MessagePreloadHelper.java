package us.zoom.proguard;

import android.content.Context;

import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Gets a message that a list is about to show ready; true when the messenger holds it. */
public final class MessagePreloadHelper {
    private MessagePreloadHelper() {
    }

    public static boolean preload(Context context, MessageItemData messengerInst, String sessionId, String messageId,
                                  int messageType, int messageState) {
        ZoomMessenger messenger = messengerInst == null ? null : messengerInst.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        return session != null && session.getMessageById(messageId) != null;
    }
}
