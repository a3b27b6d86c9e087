package us.zoom.proguard

object NotificationIds {
    private const val MEETING_NOTIFICATION_ID = 5

    /** The id of the meeting's ongoing notification. */
    @JvmStatic
    fun notificationId(): Int = MEETING_NOTIFICATION_ID
}
