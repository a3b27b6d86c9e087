package us.zoom.proguard

/** The border of a gallery unit (the active speaker's highlight). */
class UnitBorderExtension : RenderExtension()
