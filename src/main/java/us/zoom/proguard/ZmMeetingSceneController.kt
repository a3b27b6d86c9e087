package us.zoom.proguard

/** The scene pager page's name for [MeetingScenePageController]. */
typealias ZmMeetingSceneController = MeetingScenePageController
