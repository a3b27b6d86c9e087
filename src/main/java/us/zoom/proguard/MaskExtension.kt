package us.zoom.proguard

/** The unit's video mask. */
class MaskExtension : RenderExtension()
