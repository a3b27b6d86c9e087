package us.zoom.proguard

/** The status icons of a gallery unit. */
class UnitStatusIconExtension : RenderExtension()
