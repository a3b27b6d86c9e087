package us.zoom.proguard

/** What the control page shows: the top bar and toolbar are drawn while [isVisible]. */
data class ControlState(val isVisible: Boolean = true)
