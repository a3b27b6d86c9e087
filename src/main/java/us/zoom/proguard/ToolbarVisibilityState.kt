package us.zoom.proguard

/**
 * A toolbar visibility change. [force] hides at once without animation, [delay] (ms) postpones a
 * hide, and [immediatelyHide] marks a show that may be followed by a scheduled hide.
 */
data class ToolbarVisibilityState(
    val visible: Boolean,
    val enabled: Boolean,
    val force: Boolean = false,
    val delay: Long = 0L,
    val immediatelyHide: Boolean = false,
)
