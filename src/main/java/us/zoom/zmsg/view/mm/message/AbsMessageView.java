package us.zoom.zmsg.view.mm.message;

import android.content.Context;
import android.widget.LinearLayout;

import us.zoom.zmsg.view.mm.MessageItemAction;

/** Base of the views a chat message is shown in. */
public abstract class AbsMessageView extends LinearLayout {
    public AbsMessageView(Context context) {
        super(context);
    }

    /** Told of what the user did on a message; true when handled. */
    public interface OnMessageActionListener {
        boolean onAction(MessageItemAction action, Object data);
    }
}
