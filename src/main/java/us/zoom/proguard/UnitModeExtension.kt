package us.zoom.proguard

/** The unit's aspect mode (2 = fit the stream in the unit). */
class UnitModeExtension(val aspectMode: Int) : RenderExtension()
