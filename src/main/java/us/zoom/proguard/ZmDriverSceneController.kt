package us.zoom.proguard

/** The driver scene page's name for [DriverPageController]. */
typealias ZmDriverSceneController = DriverPageController
