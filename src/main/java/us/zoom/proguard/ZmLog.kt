package us.zoom.proguard

/** The app pages' name for [Logger2]. */
typealias ZmLog = Logger2
