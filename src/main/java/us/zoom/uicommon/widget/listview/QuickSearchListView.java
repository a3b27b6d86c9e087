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

    private android.widget.ListView listView;
    private android.widget.TextView emptyView;
    private boolean quickSearchEnabled;

    /** The list inside, made on first use together with the text shown while it is empty. */
    public android.widget.ListView getListView() {
        if (listView == null) {
            listView = new android.widget.ListView(getContext());
            emptyView = new android.widget.TextView(getContext());
            addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
            listView.setEmptyView(emptyView);
        }
        return listView;
    }

    public void setAdapter(QuickSearchListDataAdapter adapter) {
        getListView().setAdapter(adapter);
    }

    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener listener) {
        getListView().setOnItemClickListener(listener);
    }

    /** Scrolls so that the item at position stands offset pixels below the top. */
    public void scrollToPosition(int position, int offset) {
        getListView().setSelectionFromTop(position, offset);
    }

    /** The position of the item at the point, -1 when there is none. */
    public int getPositionAtPoint(int x, int y) {
        return getListView().pointToPosition(x, y);
    }

    public void setEmptyViewText(String text) {
        getListView();
        emptyView.setText(text);
    }

    /** Whether the list may be searched by its items' sort keys. */
    public void setQuickSearchEnabled(boolean enabled) {
        quickSearchEnabled = enabled;
    }

    public boolean isQuickSearchEnabled() {
        return quickSearchEnabled;
    }

    /** Shows the adapter's items again. */
    public void refreshList() {
        android.widget.ListAdapter adapter = getListView().getAdapter();
        if (adapter instanceof android.widget.BaseAdapter) {
            ((android.widget.BaseAdapter) adapter).notifyDataSetChanged();
        }
    }
}
