package us.zoom.proguard

/** The gallery's name for [RenderArea]: a rectangle of a render view. */
typealias RenderRect = RenderArea
