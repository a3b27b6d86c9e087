package us.zoom.proguard

/** The speaker page's name for [SpeakerPageController]. */
typealias SpeakerSceneController = SpeakerPageController
