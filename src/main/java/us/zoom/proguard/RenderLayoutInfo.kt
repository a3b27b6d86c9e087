package us.zoom.proguard

/** The strip's layout in pixels: the view, the unit size and count, and the margins around them. */
data class RenderLayoutInfo(
    var viewWidth: Int = 0,
    var viewHeight: Int = 0,
    var unitWidth: Int = 0,
    var unitHeight: Int = 0,
    var unitCount: Int = 0,
    var marginLeft: Int = 0,
    var marginTop: Int = 0,
)
