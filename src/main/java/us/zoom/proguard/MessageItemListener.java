package us.zoom.proguard;

import us.zoom.zmsg.view.mm.message.AbsMessageView;

/** Told of what the user does on a message shown in a message view. */
public interface MessageItemListener extends AbsMessageView.OnMessageActionListener {
}
