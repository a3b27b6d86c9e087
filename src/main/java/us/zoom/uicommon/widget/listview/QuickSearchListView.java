package us.zoom.uicommon.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * A list that can be searched quickly by the sort keys of its items.
 */
public class QuickSearchListView extends FrameLayout {

    public QuickSearchListView(Context context) {
        super(context);
    }

    public QuickSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickSearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Adapter of a quick-search list: every item has a sort key the quick-search index goes by. */
    public static abstract class QuickSearchListDataAdapter extends BaseAdapter {
        /** The key the given item is sorted and indexed by; never null. */
        public abstract String getItemSortKey(Object item);
    }
}
