package us.zoom.proguard

/** The ASL scene page's name for [AslPageController]. */
typealias ZmASLSceneController = AslPageController
