package us.zoom.prism.compose.widgets.button

/** The end-meeting menu's name for a button's size ([ButtonSizes]). */
typealias ButtonSize = ButtonSizes
