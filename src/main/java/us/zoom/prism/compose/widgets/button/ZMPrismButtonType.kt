package us.zoom.prism.compose.widgets.button

/** The scene pager's name for a button's color set ([ButtonColors]). */
typealias ZMPrismButtonType = ButtonColors
