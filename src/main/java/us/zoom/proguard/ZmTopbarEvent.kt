package us.zoom.proguard

/** One-off events the top bar's controller sends to its page. */
sealed class ZmTopbarEvent {
    /** The top bar asks the host to close the meeting page. */
    class ClosePage : ZmTopbarEvent()
}
