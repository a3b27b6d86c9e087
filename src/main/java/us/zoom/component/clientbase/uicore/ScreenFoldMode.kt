package us.zoom.component.clientbase.uicore

/**
 * How a foldable screen is held: Flat (not folded, or no hinge), Tabletop (half open with a
 * horizontal hinge), Book (half open with a vertical hinge).
 */
enum class ScreenFoldMode {
    Flat,
    Tabletop,
    Book
}
