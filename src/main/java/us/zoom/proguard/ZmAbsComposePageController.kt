package us.zoom.proguard

/** The phone layout's name for the page controller base of the meeting screen. */
typealias ZmAbsComposePageController = us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
