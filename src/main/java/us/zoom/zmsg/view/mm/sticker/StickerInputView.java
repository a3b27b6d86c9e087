package us.zoom.zmsg.view.mm.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.ReactionEmojiData;
import us.zoom.proguard.StickerInputCallback;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView;

/**
 * The emoji area under a chat input: a tab bar, the quick (selected) emojis panel and the full
 * emoji panel. It sizes itself to the keyboard or panel height it was told about.
 */
public class StickerInputView extends LinearLayout {

    /** Remembers the emoji panel's height, 250dp until the panel has been laid out. */
    public final class PanelMeasurer {
        private int panelHeight;

        public int getPanelHeight() {
            if (emojiPanel != null && emojiPanel.getHeight() > 0) {
                panelHeight = emojiPanel.getHeight();
            }
            return panelHeight > 0 ? panelHeight : ExternalLinkUtils.dip2px(getContext(), 250f);
        }
    }

    protected final MessageItemData messageItemData;
    protected final StickerInputCallback stickerInputCallback;
    protected final ReactionEmojiData reactionEmojiData = new ReactionEmojiData();
    protected final PanelMeasurer panelMeasurer = new PanelMeasurer();

    /** 0 sizes from the panel, 2 keeps the caller's size, others size from the keyboard. */
    protected int inputMode;
    protected int keyboardHeight;
    protected boolean emojiMode;
    protected boolean keyboardShowing;
    protected boolean reactionOnly;
    protected boolean selectedEmojisEnabled;

    protected View tabBar;
    protected View selectedEmojisTab;
    protected View selectedEmojisPanel;
    protected View emojiPanel;

    public StickerInputView(MessageItemData messageItemData, StickerInputCallback stickerInputCallback, Context context) {
        this(messageItemData, stickerInputCallback, context, null);
    }

    public StickerInputView(MessageItemData messageItemData, StickerInputCallback stickerInputCallback, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.messageItemData = messageItemData;
        this.stickerInputCallback = stickerInputCallback;
        setOrientation(VERTICAL);
        inflateLayout();
        tabBar = findViewById(R.id.tabBar);
        selectedEmojisTab = findViewById(R.id.selectedEmojisTab);
        selectedEmojisPanel = findViewById(R.id.selectedEmojisPanel);
        emojiPanel = findViewById(R.id.emojiPanel);
        if (selectedEmojisPanel instanceof ReactionEmojiSampleView) {
            ReactionEmojiSampleView sample = (ReactionEmojiSampleView) selectedEmojisPanel;
            sample.setOnSampleEmojiClickListener((code, text) -> {
                if (this.stickerInputCallback != null) {
                    this.stickerInputCallback.onEmojiSelected(code, text);
                }
            });
            sample.bindData(messageItemData, reactionEmojiData);
        }
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.zm_mm_emoji_input_view, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Shows the tab bar and the full emoji panel. */
    public void showEmojiPanel() {
        emojiMode = true;
        if (tabBar != null) {
            tabBar.setVisibility(View.VISIBLE);
        }
        updatePanel(true);
    }

    /** Shows this view while in emoji mode and re-measures it; [showFullPanel] also brings up the full panel. */
    protected void updatePanel(boolean showFullPanel) {
        setVisibility(emojiMode ? View.VISIBLE : View.GONE);
        if (showFullPanel) {
            if (emojiPanel != null) {
                emojiPanel.setVisibility(View.VISIBLE);
            }
            if (selectedEmojisPanel != null) {
                selectedEmojisPanel.setVisibility(View.GONE);
            }
        }
        requestLayout();
    }
}
