package us.zoom.proguard

/** The unit's frame (the active-speaker border). */
class FrameExtension : RenderExtension()
