package us.zoom.proguard

/** The unit's audio status. */
class AudioExtension : RenderExtension()
