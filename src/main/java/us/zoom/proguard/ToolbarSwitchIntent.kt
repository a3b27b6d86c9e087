package us.zoom.proguard

/** Toggle the toolbar; a show is followed by a hide after [delay] ms when auto-hide is allowed. */
data class ToolbarSwitchIntent(val delay: Long)
