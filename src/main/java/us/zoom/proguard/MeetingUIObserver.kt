package us.zoom.proguard

/** Receives the meeting UI events of the engine; every event has a default that ignores it. */
interface MeetingUIObserver {
    /** A status event [eventType] for several users at once. */
    fun OnBatchUserStatusChanged(
        confInstInfo: ConfInstInfo,
        eventType: Int,
        userIDArray: LongArray,
        uniqueUserIDArray: LongArray,
        userActionArray: IntArray,
        isMyselfArray: BooleanArray
    ) {
    }

    /** A status event [eventType] for one user. */
    fun OnUserStatusChanged(
        confInstInfo: ConfInstInfo,
        eventType: Int,
        userId: Long,
        userAction: Int,
        isMyself: Boolean
    ) {
    }
}
