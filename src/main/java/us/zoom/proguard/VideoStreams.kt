package us.zoom.proguard

import us.zoom.component.sdk.meetingsdk.jni.user.ZmUserListNative
import us.zoom.component.sdk.meetingsdk.jni.video.ZmVideoSessionNative

/** The video streams of the main meeting as the engine lists them: one per user, and the active speaker's. */
object VideoStreams {
    private val userList by lazy { ZmUserListNative() }
    private val videoSession by lazy { ZmVideoSessionNative() }

    /** A stream for every user of the main meeting, in the engine's order. */
    fun all(): List<StreamId> {
        val info = MeetingRole.mainConfInst()
        return (0 until userList.getUserCount(info))
            .mapNotNull { userList.getUserAt(info, it) }
            .map { StreamId(info, it.userID) }
    }

    /** The active speaker's stream; the first user's while the engine names no speaker, null without users. */
    fun active(): StreamId? {
        val info = MeetingRole.mainConfInst()
        val activeId = videoSession.getActiveUserID(info)
        return if (activeId != 0L) StreamId(info, activeId) else all().firstOrNull()
    }
}
