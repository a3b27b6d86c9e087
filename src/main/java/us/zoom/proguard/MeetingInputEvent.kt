package us.zoom.proguard

/** Input of the meeting screen. */
sealed class MeetingInputEvent {
    /** A tap at (x, y) pixels of the screen. */
    data class ClickPosition(val x: Float, val y: Float) : MeetingInputEvent()
}
