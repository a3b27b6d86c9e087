package us.zoom.proguard

/** Show the toolbar, then hide it after [delay] ms when auto-hide is allowed. */
data class ToolbarAutoHideIntent(val delay: Long)
