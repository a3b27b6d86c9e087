package us.zoom.proguard

/** How a unit's status marks are drawn (the default look). */
class UnitStatusStyle
