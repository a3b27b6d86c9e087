package us.zoom.zmsg.view.mm.message.menus;

import T7.e_2;

/** The order of the entries of a message's context menu. */
public final class NeedsUpdateContextMenus {
    private NeedsUpdateContextMenus() {
    }

    /** The order the function gives the two entries (negative: first before second). */
    public static int compareItems(e_2 compare, Object first, Object second) {
        return ((Number) compare.invoke(first, second)).intValue();
    }
}
