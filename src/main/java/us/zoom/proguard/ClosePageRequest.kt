package us.zoom.proguard

/**
 * A page asks its host to close it. With [closeFragmentOnly] only the meeting screen is closed and
 * the meeting goes on (exit, e.g. to picture-in-picture); without it the meeting is left too.
 */
data class ClosePageRequest(val closeFragmentOnly: Boolean = false) {
    fun isExitRequested(): Boolean = closeFragmentOnly

    fun isLeaveRequested(): Boolean = !closeFragmentOnly
}
