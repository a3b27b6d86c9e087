/*
 * Keeps mData sorted by server-side time and lets through only items that the optional
 * MessageItemFilter accepts. Rows enter through addMessages, are reread by refresh, and leave
 * through removeItems or clear. A row is identified by its session id together with its message
 * id. findMessageItem reaches the current copy of a message by going from messenger to session to
 * message, and any missing step gives null. Each row is inflated from the platform's one-line list
 * layout and shows only the message text, with clicks wired through bindClicks when the holder is
 * made.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import us.zoom.uicommon.widget.recyclerview.BaseRecyclerViewAdapter;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomMessage;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;
import us.zoom.zmsg.view.mm.MMMessageItem;

/** The rows of the starred-message list, oldest first, one text row per message that the filter lets through. */
public class MMBookmarkListAdapter extends BaseRecyclerViewAdapter<MMMessageItem, MMBookmarkListAdapter.Holder>
        implements MessageItemSource {
    /**
     * Caches the text1 view of the platform's simple list row, so binding does not have to look it
     * up each time.
     */
    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }

    private final Context context;
    private final Set<String> linkPreviewReqIds = new HashSet<>();
    private MessageItemFilter messageFilter;
    private String sessionId;
    private NavContext navContext;
    private MessageItemData messengerInst;
    private Map<String, ? extends Set<Long>> requestIdMap;
    private MMMessageItem topPinMessage;

    public MMBookmarkListAdapter(Context context) {
        this.context = context;
    }

    public Set<String> getLinkPreviewReqIds() {
        return linkPreviewReqIds;
    }

    public void setMessageFilter(MessageItemFilter filter) {
        messageFilter = filter;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setNavContext(NavContext navContext) {
        this.navContext = navContext;
    }

    public void setMessengerInst(MessageItemData messengerInst) {
        this.messengerInst = messengerInst;
    }

    public void setRequestIdMap(Map<String, ? extends Set<Long>> requestIdMap) {
        this.requestIdMap = requestIdMap;
    }

    /** The message pinned at the top of the session, shown apart from the rows. */
    public void setTopPinMessage(MMMessageItem item) {
        topPinMessage = item;
    }

    public MMMessageItem getTopPinMessage() {
        return topPinMessage;
    }

    /**
     * A null item is never shown. Without a filter, every non-null item passes.
     */
    private boolean canShow(MMMessageItem item) {
        return item != null && (messageFilter == null || messageFilter.canShowMessage(item));
    }

    /** Adds the messages that are not in the list yet and may be shown (replace first empties the list), in time order. */
    public void addMessages(java.util.List<MMMessageItem> items, boolean replace) {
        // With replace, the old rows go first, so the duplicate check below only compares against
        // items of this batch.
        if (replace) {
            mData.clear();
        }
        if (items != null) {
            for (MMMessageItem item : items) {
                // Duplicates inside one batch are dropped as well, because earlier copies are
                // already in mData. findRow scans linearly, so adding n items to m rows costs
                // about n times m comparisons.
                if (canShow(item) && findRow(item.getSessionId(), item.getMessageId()) < 0) {
                    mData.add(item);
                }
            }
        }
        // Sorts after every call, even when nothing was added, so the rows stay oldest first. For
        // example, times 30, 10, 20 end up as 10, 20, 30.
        mData.sort(Comparator.comparingLong(MMMessageItem::getServerSideTime));
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** Drops the rows the predicate picks; true when any was dropped. */
    public boolean removeItems(Predicate<MMMessageItem> drop) {
        boolean removed = false;
        // Removing through the iterator avoids the ConcurrentModificationException that a list
        // remove inside a for-each loop would raise.
        for (Iterator<MMMessageItem> it = mData.iterator(); it.hasNext(); ) {
            if (drop.test(it.next())) {
                it.remove();
                removed = true;
            }
        }
        // Notifies only when something was dropped, so a call that drops nothing causes no rebind.
        if (removed) {
            notifyDataSetChanged();
        }
        return removed;
    }

    /** Re-reads each row from the messenger and drops the rows whose message is gone or no longer passes the filter. */
    public void refresh() {
        // Walks backwards so that removing index i does not shift the rows still to be visited.
        for (int i = mData.size() - 1; i >= 0; i--) {
            MMMessageItem current = mData.get(i);
            MMMessageItem fresh = findMessageItem(current.getSessionId(), current.getMessageId());
            // A row whose message is gone or filtered out is removed, and any other row is swapped
            // for its fresh copy. refresh calls no notify method, so the view shows these changes
            // only after one is called.
            if (fresh == null || !canShow(fresh)) {
                mData.remove(i);
            } else {
                mData.set(i, fresh);
            }
        }
    }

    private int findRow(String sessionId, String messageId) {
        for (int i = 0; i < mData.size(); i++) {
            // A row matches only when both the session id and the message id match. The loop
            // returns -1 when nothing matches, and addMessages reads that as a new message.
            if (StringUtils.isSameString(mData.get(i).getSessionId(), sessionId)
                    && StringUtils.isSameString(mData.get(i).getMessageId(), messageId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public MMMessageItem findMessageItem(String sessionId, String messageId) {
        // Each step is null-guarded, so a missing messenger instance, an unknown session or an
        // unknown message all give null. refresh treats that null as a message that is gone.
        ZoomMessenger messenger = messengerInst == null ? null : messengerInst.getZoomMessenger();
        ZoomChatSession session = messenger == null ? null : messenger.getSessionById(sessionId);
        ZoomMessage message = session == null ? null : session.getMessageById(messageId);
        return message == null ? null : MMMessageItem.of(message);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, and attaching it
        // here would give the row a parent twice.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        Holder holder = new Holder(row);
        bindClicks(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the message text is bound, so other item fields do not change how the row looks.
        holder.text.setText(mData.get(position).getMessageText());
    }
}
