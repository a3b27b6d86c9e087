/*
 * Adapts the shared sticker input view to the phone SMS screen. It inflates a phone-specific
 * layout, shows the emoji panel without a tab bar, and pins the view to an exact height while
 * panel or keyboard space must be reserved. showEmojiPanel sets emojiMode, hides the tab bar and
 * marks the selected-emojis tab as selected, and onMeasure reads those same inherited fields to
 * decide whether to pin the height. setSelectedEmojisEnable switches between the selected-emojis
 * panel and the full emoji panel by re-running showEmojiPanel.
 */
package com.belrozo.videobox.view.sip.sms.sticker;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.InstanceManagerHolder;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.StickerInputCallback;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.sticker.StickerInputView;

public class ZmPhoneStickerInputView extends StickerInputView {

    public ZmPhoneStickerInputView(MessageItemData messageItemData, StickerInputCallback stickerInputCallback, Context context, AttributeSet attrs) {
        super(messageItemData, stickerInputCallback, context, attrs);
    }

    public ZmPhoneStickerInputView(MessageItemData messageItemData, StickerInputCallback stickerInputCallback, Context context) {
        super(messageItemData, stickerInputCallback, context);
    }

    @Override
    public void inflateLayout() {
        inflate(getContext(), R.layout.zm_pbx_mm_emoji_input_view, this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each of these three flags marks a state in which the incoming height spec is kept. The
        // reaction case also needs the tab bar GONE, as showEmojiPanel leaves it, and the settings
        // switch enabled.
        boolean isSelectedEmojiSelected = selectedEmojisTab != null && selectedEmojisTab.isSelected() && selectedEmojisEnabled;
        boolean readyToInputEmoji = !emojiMode && !keyboardShowing;
        boolean readToInputReaction = emojiMode && !keyboardShowing && !reactionOnly
                && tabBar != null && tabBar.getVisibility() == View.GONE
                && InstanceManagerHolder.getInstance().getSettings().isEnabled();
        if (inputMode != 2 && !readyToInputEmoji && !isSelectedEmojiSelected && !readToInputReaction) {
            // The base height is the panel height for inputMode 0 and the keyboard height
            // otherwise, plus dip2px of 56. Example: with panel 600 px, keyboard 800 px and 56
            // giving 112 px, inputMode 0 gives 712, which portrait raises to 800 and landscape
            // keeps. inputMode 1 with keyboard 500 gives 612, which both orientations raise to
            // 712.
            int height = inputMode == 0 ? panelMeasurer.getPanelHeight() : keyboardHeight;
            height += ExternalLinkUtils.dip2px(this.getContext(), 56f);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (inputMode == 0) {
                    height = Math.max(height, keyboardHeight);
                } else {
                    height = Math.max(height, panelMeasurer.getPanelHeight() + ExternalLinkUtils.dip2px(this.getContext(), 56f));
                }
            } else {
                if (inputMode != 0) {
                    height = Math.max(height, panelMeasurer.getPanelHeight() + ExternalLinkUtils.dip2px(this.getContext(), 56f));
                }
            }

            Logger2.info("StickerInputView", "onMeasure height %d", height);
            // The computed height replaces the parent's height spec with an EXACTLY spec, so the
            // base measurement uses it as is.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void showEmojiPanel() {
        emojiMode = true;
        if (tabBar != null) {
            tabBar.setVisibility(View.GONE);
        }
        if (selectedEmojisTab != null) {
            selectedEmojisTab.setVisibility(View.GONE);
            // The tab stays selected while hidden, which lets onMeasure treat the selected-emojis
            // panel as active when that feature is enabled.
            selectedEmojisTab.setSelected(true);
        }
        updatePanel(false);
        if (selectedEmojisEnabled) {
            if (selectedEmojisPanel != null) {
                selectedEmojisPanel.setVisibility(View.VISIBLE);
            }
            if (emojiPanel != null) {
                emojiPanel.setVisibility(View.GONE);
            }
        } else {
            if (selectedEmojisPanel != null) {
                selectedEmojisPanel.setVisibility(View.GONE);
            }
            if (emojiPanel != null) {
                emojiPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setSelectedEmojisEnable(boolean enable) {
        // Returns early when the value is unchanged. Otherwise showEmojiPanel runs, which also
        // turns emoji mode on even if it was off.
        if (selectedEmojisEnabled == enable) {
            return;
        }
        selectedEmojisEnabled = enable;
        showEmojiPanel();
    }

}
