package us.zoom.proguard;

import us.zoom.zmsg.view.mm.MMMessageItem;

/** Finds the list item of a message by session and message guid. */
public interface MessageItemSource {
    MMMessageItem findMessageItem(String sessionId, String messageId);
}
