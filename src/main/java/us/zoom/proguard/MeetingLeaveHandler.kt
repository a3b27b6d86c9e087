package us.zoom.proguard

object MeetingLeaveHandler {
    /** Whether video subscriptions are held to a small size (the engine's data-saving setting). */
    fun isSubscribeSizeRestricted(): Boolean =
        VideoApiProvider.get(AppContext2).isSubscribeSizeRestricted()

    /** Leaves the meeting: the engine is told that the local user leaves (the meeting goes on for the others). */
    fun leaveMeeting(): Boolean = notifyLeave(isEnd = false)

    /** Ends the meeting for all (the host's choice). */
    fun endMeeting(): Boolean = notifyLeave(isEnd = true)

    private fun notifyLeave(isEnd: Boolean): Boolean =
        us.zoom.component.sdk.meetingsdk.jni.meeting.ZmConfInstNative()
            .notifyConfLeaveReason(MeetingRole.mainConfInst(), "", true, isEnd)

    /** The user leaves from the meeting screen (back before the meeting is ready): the same as [leaveMeeting]. */
    fun handleLeave(): Boolean = leaveMeeting()
}
