package us.zoom.proguard;

import android.content.Context;

import java.util.List;

import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/** Forwards messages of a session to other chats, each followed by the note when one was written. */
public final class ForwardMessageHelper {
    private ForwardMessageHelper() {
    }

    /** Returns how many messages were sent; a message or chat that does not exist is skipped. */
    public static int forwardMessages(Context context, IMessengerHost host, String sessionId, List<String> messageIds,
                                      String note, List<String> targetSessionIds) {
        ZoomMessenger messenger = host == null || host.getMessengerInst() == null ? null
                : host.getMessengerInst().getZoomMessenger();
        ZoomChatSession from = messenger == null ? null : messenger.getSessionById(sessionId);
        if (from == null || messageIds == null || targetSessionIds == null) {
            return 0;
        }
        int sent = 0;
        for (String target : targetSessionIds) {
            ZoomChatSession to = messenger.getSessionById(target);
            if (to == null) {
                continue;
            }
            for (String messageId : messageIds) {
                ZoomMessage message = from.getMessageById(messageId);
                if (message != null) {
                    messenger.receiveMessage(target, to.getSessionName(), message.getBody(), message.getLinkUrl());
                    sent++;
                }
            }
            if (!StringUtils.isEmptyOrNull(note)) {
                messenger.receiveMessage(target, to.getSessionName(), note, null);
                sent++;
            }
        }
        return sent;
    }
}
