/*
 * Backs a RecyclerView of half-screen video tiles, one per user id in userIds, each rendering that
 * user's meeting video with an optional reaction badge. setUsers and removeUsers edit the id list,
 * and removeUsers keeps pinnedPosition pointing at the same tile. onBindViewHolder highlights the
 * tile at pinnedPosition and records it in selectedView. PinVideoClickListener reads the tile tags
 * written here and updates selectedView and pinnedPosition when a tile is pinned.
 */
package app.lantara;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rsdeveloper.johntv.R;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.view.VideoListLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import meeting.FaxListUpdate;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.SDKEmojiReactionType;
import us.zoom.sdk.ZoomSDK;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList userIds;
    /**
     * Maps a Long user id to a ReactionEntry looked up at bind time; a missing entry hides the
     * badge.
     */
    public HashMap reactions;
    public FaxListUpdate meetingContext;
    public Handler handler;
    public PinVideoClickListener clickListener;
    public VideoListLayout videoListLayout;
    public View selectedView;
    public int pinnedPosition;

    /**
     * Returns true only when the meeting service exists, the meeting is a webinar and the user is
     * found with the attendee role; any missing piece gives false.
     */
    public static boolean isWebinarAttendee(long id) {
        InMeetingService meetingObj = ZoomSDK.getInstance().getInMeetingService();
        if (null == meetingObj) return false;
        if (!meetingObj.isWebinarMeeting()) return false;
        InMeetingUserInfo userinfo = meetingObj.getUserInfoById(id);
        if (null != userinfo)
            if (userinfo.getInMeetingUserRole() == InMeetingUserInfo.InMeetingUserRole.USERROLE_ATTENDEE)
                return true;
        return false;
    }

    /**
     * userIds must already be set, since it is cleared before the null check; a null argument
     * leaves the list empty. Webinar attendees are dropped, and no change notification is sent, so
     * the caller must refresh the view.
     */
    public void setUsers(List userIds) {
        this.userIds.clear();

        if (userIds == null) return;
        ArrayList ids = new ArrayList<Long>();
        for (Object id : userIds) {
            if (!isWebinarAttendee((long) id)) {
                ids.add((long) id);
            }
        }
        if (!ids.isEmpty()) {
            this.userIds.addAll(ids);
        }
    }

    public void removeUsers(List userIds) {
        if (userIds == null) return;
        for (Object userId : userIds) {
            // Ids not in the list are skipped, and each listed id removes only its first
            // occurrence.
            if (this.userIds.indexOf((long) userId) >= 0) {
                int position = this.userIds.indexOf((long) userId);
                this.userIds.remove(position);
                this.notifyItemRemoved(position);
                // Removing the pinned tile moves the pin to position 0 and rebinds that tile.
                // Removing one before it shifts the pin down: for example, with the pin at 3,
                // removing position 1 makes the pin 2.
                if(position == pinnedPosition) {
                    pinnedPosition = 0;
                    this.notifyItemChanged(0);
                } else if (position < pinnedPosition) {
                    pinnedPosition--;
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View itemView = inflater.inflate(R.layout.video_item, viewGroup, false);

        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Each tile is half the screen wide and half the screen high, taken from the system
        // display metrics, e.g. 540 by 1200 on a 1080 by 2400 screen.
        layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(this.clickListener);

        // The adapter keeps only the layout made by the latest call, and the click listener resets
        // that one.
        this.videoListLayout = new VideoListLayout(this.context);
        this.videoListLayout.setup();
        VideoViewHolder holder = new VideoViewHolder(itemView);
        holder.itemView = itemView;
        holder.videoView = itemView.findViewById(R.id.video_view);
        holder.reactionIcon = itemView.findViewById(R.id.video_item_reaction_icon);

        holder.videoView.setZOrderMediaOverlay(true);
        // One render info per holder, reused for every user bound to it.
        holder.renderInfo = new MobileRTCVideoUnitRenderInfo(0, 0, 400, 300);
        holder.renderInfo.aspect_mode = 1;
        holder.renderInfo.is_username_visible = false;
        holder.renderInfo.enableGalleryMode = false;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        long userId = (long) this.userIds.get(i);

        // Clearing first leaves a recycled holder showing only the newly bound user's video.
        holder.videoView.getVideoViewManager().removeAllAttendeeVideoUnit();
        holder.videoView.getVideoViewManager().addAttendeeVideoUnit(userId, holder.renderInfo);
        // PinVideoClickListener reads the id tag; the position tag goes on the video view.
        holder.itemView.setTag(userId);
        holder.videoView.setTag(i);

        ReactionEntry entry = (ReactionEntry) reactions.get(userId);
        if (entry != null) {
            SDKEmojiReactionType type = entry.type;
            int icon = 0;
            if (type == SDKEmojiReactionType.Clap) {
                icon = R.drawable.zm_reaction_bg_clap;
            } else if (type == SDKEmojiReactionType.Thumbsup) {
                icon = R.drawable.zm_reaction_bg_thumbsup;
            } else if (type == SDKEmojiReactionType.Heart) {
                icon = R.drawable.zm_reaction_bg_heart;
            } else if (type == SDKEmojiReactionType.Joy) {
                icon = R.drawable.zm_reaction_emoji_bg_joy;
            } else if (type == SDKEmojiReactionType.Openmouth) {
                icon = R.drawable.zm_reaction_emoji_bg_openmouth;
            } else if (type == SDKEmojiReactionType.Tada) {
                icon = R.drawable.zm_reaction_bg_tada;
            }

            // A reaction type without an icon hides the badge; the background is still set
            // below.
            if (icon == 0) {
                holder.reactionIcon.setVisibility(View.GONE);
            } else {
                holder.reactionIcon.setVisibility(View.VISIBLE);
                holder.reactionIcon.setImageDrawable(context.getResources().getDrawable(icon, null));
            }
        } else {
            holder.reactionIcon.setVisibility(View.GONE);
        }
        // Recording selectedView lets the click listener clear this tile's highlight when another
        // user is pinned.
        if(i == pinnedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.my_virtual_background_selected_bkg);
            this.selectedView = holder.itemView;
        } else {
            holder.itemView.setBackgroundResource(0);
            holder.itemView.setBackgroundResource(R.drawable.not_active_user_feedback_view_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return this.userIds == null ? 0 : this.userIds.size();
    }
}
