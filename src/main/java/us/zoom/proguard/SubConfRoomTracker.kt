package us.zoom.proguard

/**
 * Remembers which breakout room (sub conference) the meeting is in, and whether a join, leave or
 * switch has begun and not yet finished.
 */
class SubConfRoomTracker private constructor() {
    @Volatile
    var isInTransition: Boolean = false
        private set

    @Volatile
    var currentInstInfo: ConfInstInfo? = null
        private set

    /** The room joined last, or -1 while in the main meeting. */
    @Volatile
    var currentRoomID: Int = -1
        private set

    val isInSubRoom: Boolean
        get() = currentRoomID >= 0

    fun onSubTransitionBegin() {
        isInTransition = true
    }

    fun onSubEntered(confInstInfo: ConfInstInfo, roomID: Int) {
        currentInstInfo = confInstInfo
        currentRoomID = roomID
        isInTransition = false
    }

    fun onSubLeft() {
        currentInstInfo = null
        currentRoomID = -1
        isInTransition = false
    }

    companion object {
        @JvmStatic
        val instance: SubConfRoomTracker = SubConfRoomTracker()
    }
}
