package us.zoom.prism.compose.widgets.button

/** The scene pager's name for a button's size ([ButtonSizes]). */
typealias ZMPrismButtonSize = ButtonSizes
