package us.zoom.proguard

/** The unit's content, taken from [source]. */
class UnitContentExtension(val source: UnitContentSource) : RenderExtension()
