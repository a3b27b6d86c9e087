// Stand-in for the native meeting engine's conference protocol messages (audio and video status of a user).
package com.belrozo.videobox.confapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    /**
     * Audio state of one user: audio type 0 VoIP, 1 telephone, 2 none; and the mute flag.
     */
    public static final class CmmAudioStatus {
        private final long audiotype;
        private final boolean isMuted;

        public CmmAudioStatus(long audiotype, boolean isMuted) {
            this.audiotype = audiotype;
            this.isMuted = isMuted;
        }

        public long getAudiotype() {
            return audiotype;
        }

        public boolean getIsMuted() {
            return isMuted;
        }
    }

    /**
     * Video state of one user: sending flag and received quality (0 bad, 1 normal, 2 good).
     */
    public static final class CmmVideoStatus {
        private final boolean isSending;
        private final int videoQuality;

        public CmmVideoStatus(boolean isSending, int videoQuality) {
            this.isSending = isSending;
            this.videoQuality = videoQuality;
        }

        public boolean getIsSending() {
            return isSending;
        }

        public int getVideoQuality() {
            return videoQuality;
        }
    }

    /** The screens of a share source that shows several monitors. */
    public static final class TScreensParam {
        private final int screenCount;

        public TScreensParam(int screenCount) {
            this.screenCount = screenCount;
        }

        public int getScreenCount() {
            return screenCount;
        }
    }

    /** One share source of a conference instance: category 1 is an app/screen (AS) share. */
    public static final class ShareSourceBriefInfo {
        private final int category;
        private final long shareSourceId;

        public ShareSourceBriefInfo(int category, long shareSourceId) {
            this.category = category;
            this.shareSourceId = shareSourceId;
        }

        public int getCategory() {
            return category;
        }

        public long getShareSourceId() {
            return shareSourceId;
        }
    }

    /** The share sources of a conference instance. */
    public static final class ShareSourceBriefInfoList {
        private final List<ShareSourceBriefInfo> infos;

        public ShareSourceBriefInfoList(List<ShareSourceBriefInfo> infos) {
            this.infos = Collections.unmodifiableList(new ArrayList<>(infos));
        }

        public List<ShareSourceBriefInfo> getInfosList() {
            return infos;
        }
    }

    /** How a presenter's share is laid out with the presenter's video. */
    public static final class PresentLayoutProto {
        private final int layoutType;

        public PresentLayoutProto(int layoutType) {
            this.layoutType = layoutType;
        }

        public int getLayoutType() {
            return layoutType;
        }
    }

    /** Share state of one user: whether the user's share is being received. */
    public static final class CmmShareStatus {
        private final boolean isReceiving;

        public CmmShareStatus(boolean isReceiving) {
            this.isReceiving = isReceiving;
        }

        public boolean getIsReceiving() {
            return isReceiving;
        }
    }

    /** One closed-caption message as the engine hands it over; callers pass it on as a whole. */
    public static final class CCMessage {
    }
}
