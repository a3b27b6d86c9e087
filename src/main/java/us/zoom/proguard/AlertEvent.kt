package us.zoom.proguard

/** One-off events of the alert page's controller. */
sealed class AlertEvent {
    /** A dialog asked to leave the meeting: the meeting screen closes and leaves. */
    class LeaveRequested : AlertEvent()
}
