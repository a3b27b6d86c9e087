package us.zoom.proguard

/** The waiting tip's data: the name of the user whose shared content is awaited, null for no tip. */
data class WaitingInfo(val data: String?)
