package com.belrozo.videobox.confapp.meeting.reaction

/**
 * Reaction settings of the meeting in progress: the video-emoji (meeting reactions) and bullet-emoji
 * (webinar reactions) controllers. The meeting engine writes them when the host changes a setting.
 */
class ZmEmojiReactionMgr private constructor() {

    /** Meeting reactions on video tiles. */
    class VideoEmojiCtrl {
        @Volatile
        private var videoEmojiReactionEnabled = true

        @Volatile
        private var raiseHandSeparateFromReactions = true

        fun isVideoEmojiReactionEnabled(): Boolean = videoEmojiReactionEnabled

        fun setVideoEmojiReactionEnabled(enabled: Boolean) {
            videoEmojiReactionEnabled = enabled
        }

        /** Raise hand has its own toolbar button instead of living in the reactions panel. */
        fun isRaiseHandSeparateFromReactionsEnabled(): Boolean = raiseHandSeparateFromReactions

        fun setRaiseHandSeparateFromReactionsEnabled(enabled: Boolean) {
            raiseHandSeparateFromReactions = enabled
        }
    }

    /** Webinar reactions that fly across the screen. */
    class BulletEmojiCtrl {
        @Volatile
        private var bulletEmojiAllowed = false

        /** Whether the host allows webinar reactions right now. */
        fun isBulletEmojiAllowdNow(): Boolean = bulletEmojiAllowed

        fun setBulletEmojiAllowed(allowed: Boolean) {
            bulletEmojiAllowed = allowed
        }
    }

    private val videoEmojiCtrl = VideoEmojiCtrl()
    private val bulletEmojiCtrl = BulletEmojiCtrl()

    fun getVideoEmojiCtrl(): VideoEmojiCtrl = videoEmojiCtrl

    fun getBulletEmojiCtrl(): BulletEmojiCtrl = bulletEmojiCtrl

    companion object {
        private val instance = ZmEmojiReactionMgr()

        @JvmStatic
        fun getInstance(): ZmEmojiReactionMgr = instance
    }
}
