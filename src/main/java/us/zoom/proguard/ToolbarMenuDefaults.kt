package us.zoom.proguard

/** The end-meeting menu's name for [ToolbarMenuStyle]. */
typealias ToolbarMenuDefaults = ToolbarMenuStyle
