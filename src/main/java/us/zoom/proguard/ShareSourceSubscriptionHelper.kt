package us.zoom.proguard

/** Keeps the list of share sources offered for selection, the selected one, and their listeners. */
interface ShareSourceSubscriptionHelper {
    fun registerShareSourceChangedListener(listener: ShareSourceChangedListener)

    fun unregisterShareSourceChangedListener(listener: ShareSourceChangedListener)

    /** Asks the listeners to select [info] when it is offered and not already selected. */
    fun synchronizeSpecificShareSource(info: ShareSourceInfo)

    fun notifyShareSourceRequiredAutoChanged(newInfo: ShareSourceInfo?)

    /** [info] is in the list offered now. */
    fun isShareSubscriptionInfoValid(info: ShareSourceInfo): Boolean

    fun refreshShareSourceList(reason: ShareSourceRefreshReason)

    /** The offered source of instance [instType] with id [sharingId], null when not offered. */
    fun getShareSourceInfo(instType: Int, sharingId: Long): ShareSourceInfo?

    fun reset()

    fun getCurrentShareSource(): ShareSourceInfo?

    fun setCurrentShareSource(info: ShareSourceInfo?)

    /** The engine has told the share session of instance [instType] complete. */
    fun isShareSessionCompleted(instType: Int): Boolean
}
