package us.zoom.zmsg.fragment.comm;

import T7.e_2;

/** The order of the items of a message list's context menus. */
public final class MMCommMsgListContextMenuHandler {
    private MMCommMsgListContextMenuHandler() {
    }

    /** The order the function gives the two items (negative: first before second). */
    public static int compareItems(e_2 compare, Object first, Object second) {
        return ((Number) compare.invoke(first, second)).intValue();
    }
}
