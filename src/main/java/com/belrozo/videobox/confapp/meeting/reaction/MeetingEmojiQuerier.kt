package com.belrozo.videobox.confapp.meeting.reaction

import us.zoom.proguard.EmojiTypes

/** Answers from the meeting's reaction settings whether reactions show on the videos. */
class MeetingEmojiQuerier : EmojiTypes.Querier {
    override fun isVideoEmojiEnabled(): Boolean =
        ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isVideoEmojiReactionEnabled()
}
