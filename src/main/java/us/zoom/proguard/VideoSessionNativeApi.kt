package us.zoom.proguard

/** The video session API under the name the video controller hands it out by. */
typealias VideoSessionNativeApi = IZmVideoSession
