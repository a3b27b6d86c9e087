package us.zoom.proguard

/**
 * One share source of a conference instance that the meeting screen can show: a screen share, a
 * whiteboard or a docs share, keyed by the instance type and the source id.
 */
sealed class ShareSourceSubscription {
    abstract val instType: Int
    abstract val shareSourceId: Long
    abstract val presenterId: Long

    data class ScreenShareSubscription(
        override val instType: Int,
        override val shareSourceId: Long,
        override val presenterId: Long = 0L
    ) : ShareSourceSubscription()

    data class WhiteboardSubscription(
        override val instType: Int,
        override val shareSourceId: Long,
        override val presenterId: Long = 0L
    ) : ShareSourceSubscription()

    data class DocsSubscription(
        override val instType: Int,
        override val shareSourceId: Long,
        override val presenterId: Long = 0L
    ) : ShareSourceSubscription()
}
