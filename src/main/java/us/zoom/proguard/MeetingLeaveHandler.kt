package us.zoom.proguard

object MeetingLeaveHandler {
    /** Whether video subscriptions are held to a small size (the engine's data-saving setting). */
    fun isSubscribeSizeRestricted(): Boolean =
        VideoApiProvider.get(AppContext2).isSubscribeSizeRestricted()
}
