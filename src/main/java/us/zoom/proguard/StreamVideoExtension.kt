package us.zoom.proguard

/** The unit's stream video. */
class StreamVideoExtension : RenderExtension()
