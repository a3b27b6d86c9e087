package us.zoom.proguard

/** The gallery scene page's name for [LayoutGalleryPageController]. */
typealias ZmGallerySceneController = LayoutGalleryPageController
