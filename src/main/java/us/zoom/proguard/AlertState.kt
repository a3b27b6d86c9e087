package us.zoom.proguard

/** The alert page's state: the dialog on top of the stack, none when empty. */
data class AlertState(val dialogs: ComposableContent? = null)
