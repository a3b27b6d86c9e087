package us.zoom.proguard

/** The overlays of [config] over the unit's video; taps go to [listener]. */
class OverlayExtension(val config: OverlayConfig, val listener: OverlayListener) : RenderExtension()
