package us.zoom.proguard

/** The scene pager's name for [Logger2]. */
typealias ZmLogger = Logger2
