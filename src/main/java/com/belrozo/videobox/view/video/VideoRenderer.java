package com.belrozo.videobox.view.video;

/** The kinds of video view the engine renders into (they differ in the stream sizes subscribed). */
public final class VideoRenderer {
    private VideoRenderer() {
    }

    public enum Type {
        /** The active speaker's full view. */
        BaseVideo,
        /** The thumbnails strip above the speaker. */
        StripeVideo,
        /** The gallery grid. */
        GalleryVideo
    }
}
