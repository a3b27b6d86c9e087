package us.zoom.proguard

/** The user's audio status on a gallery unit. */
class UnitAudioStatusExtension : RenderExtension()
