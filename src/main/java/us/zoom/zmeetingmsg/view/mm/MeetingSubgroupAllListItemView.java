/*
 * Renders one sub-chat group row and sends taps on the row to a click listener. setGroupItem fills
 * in the name, its highlight color, an avatar or group icon, a capped unread badge and an
 * accessibility description. A tap clears the unread count and reports the session id.
 */
package us.zoom.zmeetingmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.proguard.AvatarConfig;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.SubgroupClickListener;
import us.zoom.proguard.SubgroupInfo;
import us.zoom.videomeetings.R;

public class MeetingSubgroupAllListItemView extends LinearLayout implements View.OnClickListener {

    private TextView nameView;

    private AvatarView avatarView;

    private TextView unreadCountView;

    SubgroupInfo groupItem;

    SubgroupClickListener subgroupClickListener;

    private ImageView groupIconView;

    private View itemView;

    /**
     * Counts above this are shown as "99+".
     */
    private final int maxUnreadCount = 99;

    public MeetingSubgroupAllListItemView(Context context) {
        super(context);
        initViews();
    }

    public MeetingSubgroupAllListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MeetingSubgroupAllListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MeetingSubgroupAllListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.zm_subgroup_more_list_item_view, this);

        // If there is no context, the child lookups are skipped and the view fields stay null.
        // Every bind step checks for null before using them.
        if (getContext() == null) {
            return;
        }
        itemView = findViewById(R.id.subgroupItemView);
        nameView = findViewById(R.id.txtGroupName);
        avatarView = findViewById(R.id.DMgroupAvatar);
        unreadCountView = findViewById(R.id.unreadMsgCount);
        groupIconView = findViewById(R.id.normalGroupAvatar);
        setOnClickListener(this);
    }

    /**
     * A person avatar is shown only for a direct message that has a non-empty name; other rows get
     * a fixed group icon.
     */
    private boolean shouldShowAvatar(SubgroupInfo info) {
        return info.isDirectMessage() && !StringUtils.isEmptyOrNull(info.getDisplayName());
    }

    public void setGroupItem(SubgroupInfo subgroupInfo) {


        this.groupItem = subgroupInfo;

        String contentDescription = buildContentDescription(subgroupInfo);

        if (itemView != null) {
            itemView.setContentDescription(contentDescription);
        }

        if (nameView != null) {
            nameView.setText(subgroupInfo.getDisplayName());
            nameView.setTextColor(getResources().getColor(subgroupInfo.isHighlighted() ?
                    R.color.zm_v2_btn_blue_text_color : R.color.zm_im_chatlist_panel_name));
        }

        bindAvatar(subgroupInfo, contentDescription);

        if (unreadCountView != null) {
            int unreadCount = subgroupInfo.getUnreadCount();
            // The text is set even when the badge is hidden. For example, 42 shows "42", 150 shows
            // "99+", and 0 or below hides the badge.
            unreadCountView.setVisibility(unreadCount <= 0 ? GONE : VISIBLE);
            unreadCountView.setText(unreadCount <= maxUnreadCount ? String.valueOf(unreadCount) : String.valueOf(maxUnreadCount) + "+");
        }
    }

    private void bindAvatar(SubgroupInfo info, String contentDescription) {
        if (groupIconView == null || avatarView == null) {
            return;
        }

        // The buddy jid is passed only when AvatarConfig is enabled; otherwise the avatar is drawn
        // from the display name alone.
        if (shouldShowAvatar(info)) {
            AvatarView.AvatarViewParams params =
                    new AvatarView.AvatarViewParams(0, true);

            if (AvatarConfig.isEnabled()) {
                params.setBuddyJid(info.getBuddyJid());
            }

            params.setName(info.getDisplayName(), info.getDisplayName());
            avatarView.setAvatar(params);

            groupIconView.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            return;
        }

        // The icon is chosen in this order: a direct message gets the direct-message icon, the
        // main session gets the main icon, and any other group gets the normal group icon.
        if (info.isDirectMessage()) {
            groupIconView.setImageDrawable(getContext().getDrawable(
                    R.drawable.zm_ic_subchat_direct_message_group));
        } else {
            groupIconView.setImageDrawable(getContext().getDrawable(info.isMainSession() ?
                    R.drawable.zm_ic_main_subchat : R.drawable.zm_ic_subchat_normal_group));
        }

        groupIconView.setVisibility(VISIBLE);
        avatarView.setVisibility(GONE);
    }

    private String buildContentDescription(SubgroupInfo info) {
        if (getContext() != null) {
            // Reads as "<accessibility name>, <unread message string with the count>". Without a
            // context, only the name is returned.
            return String.format("%s, %s", info.getAccessibilityName(), getContext().getString(
                    R.string.zm_accessibility_unread_message_19147, String.valueOf(info.getUnreadCount())));
        }

        return info.getAccessibilityName();
    }

    public void setOnSubgroupClickListener(SubgroupClickListener listener) {
        this.subgroupClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        handleClick(groupItem);
    }

    private void handleClick(SubgroupInfo subgroupInfo) {
        // Does nothing before setGroupItem runs or before a listener is set.
        if (subgroupInfo == null || subgroupClickListener == null) {
            return;
        }

        if (unreadCountView != null) {
            unreadCountView.setVisibility(GONE);
        }
        // Zeroing the count on the shared item keeps the badge hidden when the row is bound again.
        subgroupInfo.setUnreadCount(0);
        subgroupClickListener.onClickSubgroup(subgroupInfo.getSessionId(), true, true);
    }
}
