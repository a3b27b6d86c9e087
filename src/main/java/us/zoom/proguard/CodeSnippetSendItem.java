/*
 * Message view for a code snippet that differs from its parent only by the layout it inflates, the
 * send-side one.
 */
package us.zoom.proguard;

import android.content.Context;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.CodeSnippetMessageView;

public class CodeSnippetSendItem extends CodeSnippetMessageView {
    public CodeSnippetSendItem(Context context, MessageItemData messageItemData, MessageItemListener messageItemListener) {
        super(context, messageItemData, messageItemListener);
    }

    /**
     * Returns the send-side layout resource in place of the one the parent class returns.
     */
    @Override
    public int getLayoutId() {
        return R.layout.zm_message_code_snippet_msg_send;
    }
}
