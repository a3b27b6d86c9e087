package us.zoom.proguard

/** The empty-state row of a list: title, message and picture. */
class EmptyItemData(val title: String, val message: String, val iconRes: Int)
