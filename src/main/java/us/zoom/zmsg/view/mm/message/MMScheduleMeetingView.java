/*
 * Fills the attendee row of a meeting card. It clears the panel, adds one 24dp avatar per JID up
 * to maxCount, and puts the remainder of totalCount in the text as "+n".
 */
package us.zoom.zmsg.view.mm.message;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.AvatarView;

import java.util.List;

import us.zoom.proguard.AvatarParamsFactory;
import us.zoom.proguard.MessageItemData;
import us.zoom.proguard.ViewUtils;

/** Attendee avatars of a meeting card. */
public final class MMScheduleMeetingView {
    private MMScheduleMeetingView() {
    }

    /**
     * Shows at most maxCount avatars of the JIDs in the panel, and "+n" for the rest of
     * totalCount in moreCountText (hidden when nothing is left).
     */
    public static void showAttendeeAvatars(MessageItemData inst, LinearLayout panel, TextView moreCountText,
                                           List<String> jids, int totalCount, int maxCount) {
        // Clearing first keeps a rebind from adding avatars after the old ones.
        panel.removeAllViews();
        int shown = 0;
        if (jids != null) {
            int size = ViewUtils.dpToPx(24.0F);
            for (String jid : jids) {
                // A maxCount of 0 or less adds no avatars.
                if (shown >= maxCount) {
                    break;
                }
                AvatarView avatar = new AvatarView(panel.getContext());
                avatar.setAvatar(AvatarParamsFactory.create(inst.getBuddyRepository().getBuddyByJid(jid), null));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = ViewUtils.dpToPx(4.0F);
                panel.addView(avatar, lp);
                shown++;
            }
        }
        // Example: with totalCount 7, five JIDs and maxCount 3, three avatars show and more is 4,
        // giving "+4". If totalCount is below shown, more is negative and the text is hidden.
        int more = totalCount - shown;
        // The panel is hidden when no avatar was added, for example when jids is null.
        panel.setVisibility(shown > 0 ? ViewGroup.VISIBLE : ViewGroup.GONE);
        moreCountText.setText(more > 0 ? "+" + more : "");
        moreCountText.setVisibility(more > 0 ? ViewGroup.VISIBLE : ViewGroup.GONE);
    }
}
