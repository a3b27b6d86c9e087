package us.zoom.proguard

/** The end-meeting menu's name for [MeetingRole]: the same role question. */
typealias MeetingRoleHelper = MeetingRole
