package us.zoom.proguard;

import us.zoom.zmsg.view.mm.MMMessageItem;

/** What a message action acts on: the message item, and the view and extra data of the action when there are any. */
public class MessageItemActionParam {
    private final MMMessageItem messageItem;
    private final android.view.View view;
    private final Object extra;

    public MessageItemActionParam(MMMessageItem messageItem, android.view.View view, Object extra) {
        this.messageItem = messageItem;
        this.view = view;
        this.extra = extra;
    }

    public MMMessageItem getMessageItem() {
        return messageItem;
    }
}
