package us.zoom.proguard

/** The frame around a multi-view unit. */
class UnitFrameExtension : RenderExtension()
