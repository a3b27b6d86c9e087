package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import us.zoom.proguard.ConfUserRenderUnit;

/** A user's video tile of the meeting screen; the main (speaker) video or a gallery tile. */
public class ZmUserVideoRenderUnit extends ConfUserRenderUnit {
    private final boolean mainVideo;

    public ZmUserVideoRenderUnit(int confInstType, long userId, boolean mainVideo) {
        super(confInstType, userId);
        this.mainVideo = mainVideo;
    }

    public boolean isMainVideo() {
        return mainVideo;
    }
}
