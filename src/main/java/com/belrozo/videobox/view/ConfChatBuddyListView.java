/*
 * Lists meeting-chat recipients. Each constructor calls init, which builds the adapter, attaches
 * it and runs reloadAllItems. That clears the rows, lets addDefaultItems add its entries
 * (subclasses may add more) and tells the list to redraw. The adapter keeps items in the order
 * they were added and shows each name in a plain text row.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.ConfChatAttendeeItem;
import us.zoom.videomeetings.R;

/** The list of meeting-chat recipients: everyone first, then what the subclass adds. */
public class ConfChatBuddyListView extends ListView {

    /** The recipients shown, one text row each. */
    public static class ChatBuddyAdapter extends BaseAdapter {
        private final List<ConfChatAttendeeItem> items = new ArrayList<>();

        public void addItem(ConfChatAttendeeItem item) {
            items.add(item);
        }

        public void clearItems() {
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ConfChatAttendeeItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the attendee's node id, so the everyone row has id 0.
            return items.get(position).nodeID;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only when it is already a TextView; anything else is
            // replaced by a new one.
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            view.setText(items.get(position).name);
            return view;
        }
    }

    protected ChatBuddyAdapter adapter;

    public ConfChatBuddyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ConfChatBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConfChatBuddyListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        adapter = new ChatBuddyAdapter();
        setAdapter(adapter);
        // Filling at construction means the everyone row shows as soon as the view exists.
        reloadAllItems();
    }

    /** Everyone in the meeting (node 0). */
    protected void addDefaultItems() {
        adapter.addItem(new ConfChatAttendeeItem(getContext().getString(R.string.zm_mi_everyone), null, 0L, null, -1, false));
    }

    /** The waiting room as a recipient; the plain list has none. */
    public void addWaitingRoomItem() {
    }

    public void reloadAllItems() {
        // This returns early when called before init has built the adapter.
        if (adapter == null) {
            return;
        }
        adapter.clearItems();
        addDefaultItems();
        // Without this the ListView keeps its old row count and stale rows.
        adapter.notifyDataSetChanged();
    }
}
