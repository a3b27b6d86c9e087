package us.zoom.proguard

/** Told about taps on a unit's overlays. */
open class OverlayListener
