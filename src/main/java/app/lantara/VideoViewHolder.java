/*
 * Holds the views and render settings for one video tile; the adapter fills every field after
 * construction, and its own itemView field hides the one the superclass sets.
 */
package app.lantara;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public MobileRTCVideoView videoView;
    public MobileRTCVideoUnitRenderInfo renderInfo;
    public ImageView reactionIcon;
    public View itemView;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
