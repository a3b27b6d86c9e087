package us.zoom.proguard

/** The context of a conference instance of the given type, in its main room (room 0). */
open class ConfContext(confInstType: Int) : ConfInstInfo(confInstType, 0)
