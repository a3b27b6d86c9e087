package us.zoom.proguard

/** Where a unit's content comes from: its stream. */
class UnitContentSource
