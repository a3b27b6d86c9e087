package us.zoom.proguard

/** One-off events the toolbar's controller sends to its page. */
sealed class ToolbarPageEvent {
    /** The toolbar asks the host to close the meeting page. */
    class ClosePage : ToolbarPageEvent()
}
