package us.zoom.proguard

/** The scale mode of a gallery unit's video (2 = fit). */
class UnitScaleExtension(val scaleMode: Int) : RenderExtension()
