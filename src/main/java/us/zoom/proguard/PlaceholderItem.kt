package us.zoom.proguard

/** Trailing row of a paged list: loading more (isEmpty = false) or nothing more found (isEmpty = true). */
class PlaceholderItem(val isEmpty: Boolean)
