package us.zoom.proguard

/** The layout controllers' name for [MeetingLifecycleApi]. */
typealias LifecycleManager = MeetingLifecycleApi
