package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.MessageItemListener;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MessageItem;
import us.zoom.zmsg.view.mm.MessageItemAction;

/**
 * A chat message carrying a code snippet: the code as the messenger holds it, in a monospaced box; a long press asks
 * the listener for the message's options.
 */
public class CodeSnippetMessageView extends AbsMessageView {
    private final MessageItemData messengerInst;
    private final MessageItemListener listener;
    private final TextView codeText;
    private MessageItem messageItem;

    public CodeSnippetMessageView(Context context, MessageItemData messengerInst, MessageItemListener listener) {
        super(context);
        this.messengerInst = messengerInst;
        this.listener = listener;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        codeText = findViewById(R.id.zm_code_snippet_text);
        setOnLongClickListener(v -> messageItem != null && this.listener != null
                && this.listener.onAction(MessageItemAction.MessageItemClickMoreOptions, messageItem));
    }

    /** The layout of a received snippet; the view of a sent one gives its own. */
    public int getLayoutId() {
        return R.layout.zm_message_code_snippet_msg_receive;
    }

    /** Shows the code of the item's message; empty while the messenger does not hold it. */
    public void setMessageItem(MessageItem item) {
        messageItem = item;
        ZoomMessenger messenger = messengerInst == null || item == null ? null : messengerInst.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(item.sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(item.messageId);
        codeText.setText(message == null || message.getBody() == null ? "" : message.getBody());
    }
}
