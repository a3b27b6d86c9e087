package us.zoom.proguard

/** The primary scene page's name for [PrimaryPageController]. */
typealias PageController = PrimaryPageController
