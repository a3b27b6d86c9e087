/*
 * Builds an emoji picker panel: each constructor inflates the subclass's layout into this vertical
 * LinearLayout, wires the two custom-emoji buttons to abstract handlers, and gives the grid a
 * GridLayoutManager built from the subclass's span count and orientation. Setting an emoji source,
 * or calling refresh directly, rebuilds the grid as one flat list of every emoji in the cached
 * categories, and shows or hides the custom-emoji panel. Taps on grid cells go to whichever
 * OnEmojiClickListener is set at the moment of the tap.
 */
package us.zoom.zmeetingmsg.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.common.emoji.EmojiManager;
import us.zoom.proguard.EmojiCategory;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ChatItemAction;

/**
 * Meeting emoji panel: a grid of the emojis of getEmojiCategories() and, when custom emojis are
 * enabled and their entry is visible, buttons to add custom emojis and open their settings.
 */
public abstract class ZmMeetEmojiPanelView extends LinearLayout {
    /** The chat the panel serves. */
    protected EmojiSource emojiSource;
    /** The categories shown, loaded on first use. */
    protected List<EmojiCategory> categories;
    private OnEmojiClickListener onEmojiClickListener;
    private RecyclerView recyclerView;
    private View customEmojiPanel;

    public ZmMeetEmojiPanelView(Context context) {
        super(context);
        initView();
    }

    public ZmMeetEmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors run this, so the abstract getters it calls run before any subclass field
     * initializer; they must answer without relying on subclass fields. Any view lookup comes back
     * null when the layout lacks that id, and each use below is skipped in that case.
     */
    private void initView() {
        setOrientation(VERTICAL);
        View.inflate(getContext(), getLayoutResourceId(), this);
        recyclerView = findViewById(R.id.emojiRecyclerView);
        customEmojiPanel = findViewById(R.id.panelCustomEmoji);
        View add = findViewById(R.id.btnCustomEmojiAdd);
        View setting = findViewById(R.id.btnCustomEmojiSetting);
        if (add != null) {
            add.setOnClickListener(v -> onClickCustomEmojiAdd());
        }
        if (setting != null) {
            setting.setOnClickListener(v -> onClickCustomEmojiSetting());
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount(), getRecyclerViewOrientation(), false));
        }
    }

    public void setEmojiSource(EmojiSource emojiSource) {
        // Refreshes at once, so a source set after construction repaints the grid and the
        // custom-emoji panel.
        this.emojiSource = emojiSource;
        refresh();
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.onEmojiClickListener = listener;
    }

    /** Reloads the grid from getEmojiCategories() and shows the custom-emoji entry as enabled. */
    public void refresh() {
        if (customEmojiPanel != null) {
            // The panel shows only when both abstract checks pass; if either is false it is hidden
            // with GONE and gives up its space.
            customEmojiPanel.setVisibility(isCustomEmojiEnabled() && isCustomEmojiEntryVisible() ? VISIBLE : GONE);
        }
        if (recyclerView != null) {
            // Flattens the categories in their order and skips null entries: categories of 2 and 3
            // emojis with a null between them give a 5-cell grid. Each call sets a new adapter
            // rather than updating the old one.
            List<String> emojis = new ArrayList<>();
            for (EmojiCategory category : getEmojiCategories()) {
                if (category != null) {
                    emojis.addAll(category.getEmojis());
                }
            }
            recyclerView.setAdapter(new EmojiAdapter(emojis));
        }
    }

    /** The categories to show: all of EmojiManager's, loaded once and kept. */
    public List<EmojiCategory> getEmojiCategories() {
        // Loaded on the first call and kept; later refreshes reuse this same list instead of
        // asking EmojiManager again.
        if (categories == null) {
            categories = EmojiManager.getInstance().getAllCategories();
        }
        return categories;
    }

    public abstract int getLayoutResourceId();

    public abstract int getSpanCount();

    /** RecyclerView orientation: 0 horizontal, 1 vertical. */
    public abstract int getRecyclerViewOrientation();

    public abstract boolean isCustomEmojiEnabled();

    public abstract boolean isCustomEmojiEntryVisible();

    public abstract void onClickCustomEmojiAdd();

    public abstract void onClickCustomEmojiSetting();

    /** The chat the panel belongs to. */
    public interface EmojiSource {
        boolean isCustomEmojiEnabled();

        /** Who carries out the panel's chat actions; null if nobody. */
        ChatItemActionListener getActionListener();
    }

    public interface ChatItemActionListener {
        void onChatItemAction(ChatItemAction action);
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    private class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> emojis;

        EmojiAdapter(List<String> emojis) {
            this.emojis = emojis;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            // ViewHolder is abstract, hence the empty anonymous subclass; the cell is a centered
            // TextView with 24sp text.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            String emoji = emojis.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(emoji);
            // The listener field is read at tap time, not at bind time, so a listener set or
            // cleared later applies to cells already shown; with none set, a tap does nothing.
            view.setOnClickListener(v -> {
                if (onEmojiClickListener != null) {
                    onEmojiClickListener.onEmojiClick(emoji);
                }
            });
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }
}
