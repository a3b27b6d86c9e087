package us.zoom.proguard

/** The share sources offered for selection, in the engine's order. */
data class ShareSourceInfoList(val shareSubscriptionList: List<ShareSourceInfo>) {
    /**
     * The source shown when nothing else is chosen: a screen share before a whiteboard before a
     * docs share; among sources of one kind, the first in the engine's order. Null for an empty list.
     */
    fun getHighestPriorityShareSourceInfo(): ShareSourceInfo? =
        shareSubscriptionList.minByOrNull {
            when (it.subscription) {
                is ShareSourceSubscription.ScreenShareSubscription -> 0
                is ShareSourceSubscription.WhiteboardSubscription -> 1
                is ShareSourceSubscription.DocsSubscription -> 2
            }
        }
}
