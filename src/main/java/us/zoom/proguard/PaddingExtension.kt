package us.zoom.proguard

/** Keeps [padding] pixels free around the unit's content. */
class PaddingExtension(val padding: Int) : RenderExtension()
