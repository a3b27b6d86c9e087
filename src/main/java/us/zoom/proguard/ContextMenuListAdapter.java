package us.zoom.proguard;

import android.content.Context;
import android.widget.ArrayAdapter;

/** The list of a context menu's entries, each shown by its label. */
public abstract class ContextMenuListAdapter<T> extends ArrayAdapter<T> {
    protected ContextMenuListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    /** The picture of a chat app shortcut entry; null shows none. */
    public abstract String getChatAppShortCutPicture(Object item);
}
