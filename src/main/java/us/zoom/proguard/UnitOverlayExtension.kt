package us.zoom.proguard

/** The overlays drawn over a multi-view unit. */
class UnitOverlayExtension : RenderExtension()
