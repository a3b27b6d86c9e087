package us.zoom.proguard

/** The gallery grid's layout in pixels: the view, the grid, the cell size and the offsets. */
data class GalleryLayoutInfo(
    var viewWidth: Int = 0,
    var viewHeight: Int = 0,
    var rows: Int = 0,
    var columns: Int = 0,
    var cellWidth: Int = 0,
    var cellHeight: Int = 0,
    var offsetX: Int = 0,
    var offsetY: Int = 0,
    var lastRowOffsetX: Int = 0,
)
