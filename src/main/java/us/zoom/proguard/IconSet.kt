package us.zoom.proguard

/** Named glyphs of the design system; IconResolver gives the vector of each. */
enum class IconSet {
    Dismiss,
}
