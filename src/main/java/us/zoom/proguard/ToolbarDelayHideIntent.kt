package us.zoom.proguard

/** Hide the toolbar after [delay] ms. */
data class ToolbarDelayHideIntent(val delay: Long)
