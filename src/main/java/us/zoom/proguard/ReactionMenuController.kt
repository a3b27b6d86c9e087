package us.zoom.proguard

/** The reactions menu's name for [ReactionConfig]. */
typealias ReactionMenuController = ReactionConfig
