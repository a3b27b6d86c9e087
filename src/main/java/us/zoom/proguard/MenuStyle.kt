package us.zoom.proguard

/** The layout menu's name for [ToolbarMenuStyle]. */
typealias MenuStyle = ToolbarMenuStyle
