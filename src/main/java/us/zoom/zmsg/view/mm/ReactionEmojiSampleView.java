package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.ReactionEmojiData;
import us.zoom.videomeetings.R;

/** A row of six quick reaction emojis; a tap on one reports its code to the listener. */
public class ReactionEmojiSampleView extends LinearLayout {

    public interface OnSampleEmojiClickListener {
        void onSampleEmojiClick(String code, String text);
    }

    private OnSampleEmojiClickListener listener;

    public ReactionEmojiSampleView(Context context) {
        this(context, null);
    }

    public ReactionEmojiSampleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReactionEmojiSampleView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ReactionEmojiSampleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.zm_reaction_emoji_sample_view, this);
    }

    public void setOnSampleEmojiClickListener(OnSampleEmojiClickListener listener) {
        this.listener = listener;
    }

    /** Fills the six slots for the message, recording the offered emojis in [data]. */
    public void bindData(MessageItemData messageItemData, ReactionEmojiData data) {
        data.clear();
        initDefaultEmojis(messageItemData, data);
    }

    /** The default set of the six slots. */
    public void initDefaultEmojis(MessageItemData messageItemData, ReactionEmojiData reactionEmojiData) {
        bindEmoji(reactionEmojiData, R.id.emoji1, "1f44d", "\uD83D\uDC4D");
        bindEmoji(reactionEmojiData, R.id.emoji2, "2764", "\u2764\uFE0F");
        bindEmoji(reactionEmojiData, R.id.emoji3, "1f602", "\uD83D\uDE02");
        bindEmoji(reactionEmojiData, R.id.emoji4, "1f62e", "\uD83D\uDE2E");
        bindEmoji(reactionEmojiData, R.id.emoji5, "1f622", "\uD83D\uDE22");
        bindEmoji(reactionEmojiData, R.id.emoji6, "1f64f", "\uD83D\uDE4F");
    }

    /** Shows [text] in the slot [viewId] and makes a tap on it report [code]. */
    protected void bindEmoji(ReactionEmojiData data, int viewId, String code, String text) {
        TextView slot = findViewById(viewId);
        data.put(code, text);
        if (slot == null) {
            return;
        }
        slot.setText(text);
        slot.setTag(code);
        slot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSampleEmojiClick(code, text);
            }
        });
    }
}
