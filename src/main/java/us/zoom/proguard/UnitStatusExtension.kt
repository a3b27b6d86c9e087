package us.zoom.proguard

/** The status marks of [config], drawn in [style]. */
class UnitStatusExtension(val config: UnitStatusConfig, val style: UnitStatusStyle) : RenderExtension()
