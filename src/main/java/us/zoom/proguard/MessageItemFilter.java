package us.zoom.proguard;

import us.zoom.zmsg.view.mm.MMMessageItem;

/** Decides which messages a list shows. */
public interface MessageItemFilter {
    boolean canShowMessage(MMMessageItem messageItem);
}
