package us.zoom.proguard

/** The scene and bar pages' name for [PageHost]: the same host of a Compose page. */
typealias ZmComposePageHost = PageHost
