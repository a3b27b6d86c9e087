package us.zoom.proguard

/** Custom events of the meeting screen's taps; Toggle shows or hides the top bar and toolbar. */
sealed class ClickPosition {
    data object Toggle : ClickPosition()
}
