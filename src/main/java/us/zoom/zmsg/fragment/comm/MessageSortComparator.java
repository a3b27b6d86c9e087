/*
 * Compares two objects with one of four routines chosen by the type fixed at construction, passing
 * target to each. Types 0 to 2 cast target to e_2, and any other value casts it to u_2. A target
 * of the wrong class throws ClassCastException at the first compare.
 */
package us.zoom.zmsg.fragment.comm;

import M3.u_2;

import T7.e_2;

import java.util.Comparator;

import us.zoom.zmsg.util.photopicker.MediaLoader;
import us.zoom.zmsg.view.mm.message.menus.NeedsUpdateContextMenus;

public final class MessageSortComparator implements Comparator
{
    public final int type;
    public final Object target;

    public MessageSortComparator(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return MMCommMsgListContextMenuHandler.compareItems((e_2) this.target, obj, obj2);
            case 1:
                return MediaLoader.compare((e_2) this.target, obj, obj2);
            case 2:
                return NeedsUpdateContextMenus.compareItems((e_2) this.target, obj, obj2);
            default:
                // Subtracts the value for obj from the value for obj2, so the order is reversed
                // relative to b.
                return ((u_2) this.target).b(obj2) - ((u_2) this.target).b(obj);
        }
    }
}
