package us.zoom.proguard

/** Told when the meeting toolbar is shown or hidden. */
interface ToolbarVisibilityChangedListener {
    fun onToolbarVisibilityChanged(visible: Boolean)
}
