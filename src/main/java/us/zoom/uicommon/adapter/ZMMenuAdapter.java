package us.zoom.uicommon.adapter;

import android.content.Context;

import us.zoom.proguard.ContextMenuItem;
import us.zoom.proguard.MenuAdapter;

/** List adapter of menu dialogs: one row per entry, its label with its icon (when it has one). */
public class ZMMenuAdapter<T extends ContextMenuItem> extends MenuAdapter<T> {
    /** data: what the menu is about (the rows show only the entries). */
    public ZMMenuAdapter(Context context, Object data) {
        super(context, null);
    }
}
