package us.zoom.proguard

/** The gallery page's name for [GalleryPageController]. */
typealias GalleryPageDependencies = GalleryPageController
