package us.zoom.proguard

/** Commands the meeting service hands to the meeting screen. */
sealed class MeetingCommandEvent {
    /** The foreground service may now capture the screen for the request [requestId] (-1: none given). */
    data class CommandRequest(val requestId: Int) : MeetingCommandEvent()
}
