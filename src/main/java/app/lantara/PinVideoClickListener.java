/*
 * Handles taps on video tiles in the list adapter, pinning a user's video full-screen on a quick
 * double tap. The tile's tag supplies the user id. A first tap stores its time and id and shows a
 * hint. A second tap on the same id within 300 ms resets the adapter's video list layout, swaps
 * the activity's video units for that user, then moves the selected highlight and pinnedPosition
 * in the adapter to the tapped tile.
 */
package app.lantara;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rsdeveloper.johntv.R;
import com.rsdeveloper.johntv.inmeetingfunction.customizedmeetingui.MyMeetingActivity;

import meeting.FaxListUpdate;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.ZoomSDK;

public final class PinVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter owner;
    /**
     * A time of 0 means no pending first tap: after a pin resets it, the next tap counts as a
     * first one, since now minus 0 is far above 300.
     */
    public long firstTapTime = 0;
    public long firstTapId = -1;

    public PinVideoClickListener(VideoListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The tag is the user id set by the adapter when binding the tile.
        Long userId = (Long) view.getTag();

        long currentTime = System.currentTimeMillis();
        if(userId == null) return;

        // A second tap on the same item within 300 ms pins that user's video
        if((userId.equals(firstTapId)) && (currentTime - firstTapTime < 300)) {
            this.owner.videoListLayout.reset();
            if(this.owner.meetingContext != null) {
                int position = this.owner.userIds.indexOf(userId);
                // An id no longer in the adapter's list ends the click without pinning or
                // resetting the tap time.
                if (position >= this.owner.userIds.size() || position == -1) return;
                FaxListUpdate meetingContext = this.owner.meetingContext;
                long pinnedId = userId;
                MyMeetingActivity activity = meetingContext.activity;
                if (activity.layoutType != 6) {
                    // Tapping the already-pinned user only refreshes the layout instead of
                    // rebuilding units.
                    if (pinnedId == activity.pinnedUserId) {
                        activity.refreshVideoLayout();
                    } else {
                        activity.videoViewManager.removeAllVideoUnits();
                        activity.videoViewManager.removeAllAttendeeVideoUnit();
                        DisplayMetrics metrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int widthPixels = metrics.widthPixels;
                        int heightPixels = metrics.heightPixels;
                        // The pinned unit covers the whole display, e.g. 1080 by 2400 pixels on
                        // such a screen.
                        MobileRTCVideoUnitRenderInfo info = new MobileRTCVideoUnitRenderInfo(0, 0, widthPixels,
                                heightPixels);
                        info.enableGalleryMode = false;
                        activity.videoViewManager.addAttendeeVideoUnit(pinnedId, info);
                        activity.pinnedUserId = pinnedId;
                        activity.refreshVideoLayout();
                        Log.d("Morgan",
                                "In-is 720p " + ZoomSDK.getInstance().getMeetingSettingsHelper().is720PEnabled());
                    }
                }
                if (this.owner.selectedView != null) {
                    this.owner.selectedView.setBackgroundResource(R.drawable.not_active_user_feedback_view_bg);
                }
                view.setBackgroundResource(R.drawable.my_virtual_background_selected_bkg);
                this.owner.selectedView = view;
                this.owner.pinnedPosition = position;
            }
            firstTapTime = 0;
        } else {
            firstTapTime = currentTime;
            firstTapId = userId;
            Toast.makeText(this.owner.context,"Tap twice to pin the video", Toast.LENGTH_SHORT).show();
        }
    }
}
