package us.zoom.proguard

/** The user's name tag on a gallery unit. */
class UnitNameTagExtension : RenderExtension()
