/*
 * Supplies the phone SMS reaction picker with its six default quick-reaction emojis by filling
 * fixed slots in the inherited sample view. Construction is left entirely to
 * ReactionEmojiSampleView.
 */
package com.belrozo.videobox.view.sip.sms.sticker;

import android.content.Context;
import android.util.AttributeSet;

import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.ReactionEmojiData;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.ReactionEmojiSampleView;

public class ZmPhoneReactionEmojiSampleView extends ReactionEmojiSampleView {

    public ZmPhoneReactionEmojiSampleView(Context context) {
        super(context);
    }

    public ZmPhoneReactionEmojiSampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmPhoneReactionEmojiSampleView(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZmPhoneReactionEmojiSampleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initDefaultEmojis(MessageItemData messageItemData, ReactionEmojiData reactionEmojiData) {
        // Binds slots emoji1 to emoji6 in that order, each with a hex key and the literal string
        // to show. Moving an emoji means changing both the view id and its pair of strings.
        bindEmoji(reactionEmojiData, R.id.emoji1,  "1f44f", "\uD83D\uDC4F");
        bindEmoji(reactionEmojiData, R.id.emoji2,  "1f44d", "\uD83D\uDC4D");
        bindEmoji(reactionEmojiData, R.id.emoji3,  "1f602", "\uD83D\uDE02");
        bindEmoji(reactionEmojiData, R.id.emoji4,  "1f62f", "\uD83D\uDE2F");
        bindEmoji(reactionEmojiData, R.id.emoji5,  "2764", "\u2764\uFE0F");
        bindEmoji(reactionEmojiData, R.id.emoji6,  "1f389", "\uD83C\uDF89");
    }

}
