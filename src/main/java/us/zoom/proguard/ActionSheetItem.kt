package us.zoom.proguard

/** An entry of an app page's action sheet. */
sealed interface ActionSheetItem
