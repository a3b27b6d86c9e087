/*
 * Tracks which share sources (screen shares, whiteboards and docs) a meeting currently offers, and
 * tells registered listeners when that set, its highest-priority entry or the validity of the
 * selected source changes. refreshShareSourceList reads raw share infos for one conference
 * instance type, but only after that instance's share session has been reported complete. It turns
 * each info into a subscription, filters the results and stores them through
 * updateShareSourceList. Storing a changed list sends a list notification, then a highest-priority
 * notification, and finally a check of the current selection. Every notification goes through
 * notifyChanged, which drops it while the locker is locked.
 */
package us.zoom.meeting.sharesource.helper

import us.zoom.proguard.AppContext2
import us.zoom.proguard.ConfFeatureFlags
import us.zoom.proguard.Logger2
import us.zoom.proguard.ShareBlockPolicy
import us.zoom.proguard.ShareSessionIdConverter
import us.zoom.proguard.ShareSourceChangedListener
import us.zoom.proguard.ShareSourceInfo
import us.zoom.proguard.ShareSourceInfoList
import us.zoom.proguard.ShareSourceRefreshReason
import us.zoom.proguard.ShareSourceSubscription
import us.zoom.proguard.ShareSourceSubscriptionHelper
import us.zoom.proguard.SynchronizeInfoLocker
import us.zoom.share.base.ShareComponent

class ShareSourceSubscriptionHandler : ShareSourceSubscriptionHelper {
    /**
     * The selection is set only from outside through setCurrentShareSource. A refresh never
     * replaces it; it only reports the selection as invalid.
     */
    private var currentShareSource: ShareSourceInfo? = null
    /**
     * Listeners are called in registration order. A listener added twice is called twice, and a
     * single unregister removes only one copy.
     */
    private val listeners = mutableListOf<ShareSourceChangedListener>()
    /**
     * Holds null when the session is incomplete or no source passes the filters. It never holds an
     * empty list, because getValidShareSubscriptionList returns null in that case.
     */
    private var shareSourceList: ShareSourceInfoList? = null
    /**
     * Derived from the stored list and passed to onCurrentShareSourceInvalid so that listeners can
     * choose a replacement.
     */
    private var highestPriorityShareSource :ShareSourceInfo? = null
    /**
     * Created on first use, with no synchronization around that creation.
     */
    private val synchronizeInfoLocker by lazy(LazyThreadSafetyMode.NONE) {
        SynchronizeInfoLocker()
    }
    /**
     * Instance types whose share session was once seen complete. They stay here until reset.
     */
    private val completedShareSessions = mutableSetOf<Int>()

    companion object {
        private const val TAG = "ShareSourceSubscriptionHelper"
    }

    override fun registerShareSourceChangedListener(listener: ShareSourceChangedListener) {
        Logger2.info(TAG, "[registShareSourceChangedListener] listener@${listener.hashCode()}")
        listeners.add(listener)
    }

    override fun unregisterShareSourceChangedListener(listener: ShareSourceChangedListener) {
        Logger2.info(TAG, "[unregistShareSourceChangedListener] listener@${listener.hashCode()}")
        listeners.remove(listener)
    }

    override fun synchronizeSpecificShareSource(info: ShareSourceInfo) {
        if (currentShareSource == info) {
            return
        }

        // Listener callbacks fired during this refresh can call setCurrentShareSource, so the
        // selection is compared again afterwards.
        synchronizeInfoLocker.doIfUnlocked {
            refreshShareSourceList(ShareSourceRefreshReason.INFORMATION_SYNCHRONIZE)
        }

        if (currentShareSource == info) {
            Logger2.error(TAG, "[synchronizeSpecificShareSource] process error!")
            return
        }

        // The switch is requested only when the refreshed list actually contains the info.
        info.takeIf { isShareSubscriptionInfoValid(it) }?.let { validInfo ->
            notifyShareSourceRequiredAutoChanged(validInfo)
        }
    }

    /**
     * A null newInfo is allowed. A value equal to the current selection is logged and no listener
     * is notified.
     */
    override fun notifyShareSourceRequiredAutoChanged(newInfo: ShareSourceInfo?) {
        Logger2.info(TAG, "[notifyShareSourceRequiredAutoChanged]")
        if (this.currentShareSource != newInfo) {
            notifyChanged(listeners) {
                it.onShareSourceRequiredAutoChanged(newInfo)
            }
        }  else {
            Logger2.error(TAG,"[notifyShareSourceRequiredAutoChanged] WRONG USAGE")
        }
    }

    override fun isShareSubscriptionInfoValid(info: ShareSourceInfo): Boolean {
        // Compares by equality and returns false when no list is stored.
        val validation = shareSourceList?.shareSubscriptionList?.contains(info) ?: false
        return validation.apply {
            Logger2.info(TAG,"[isShareSubscriptionInfoValid] info:$info, validation:$this")
        }
    }

    override fun refreshShareSourceList(reason: ShareSourceRefreshReason) {
        // Prefer the preferred instance when available, falling back to the default one.
        val newList = if (!ConfFeatureFlags.isSingleInstanceMode()) {
            ShareComponent.shareCommonUtil.getMatchedMainSessionConfInstanceTypeWhenInBo()?.let {
                getValidShareSubscriptionList(it)
            } ?: getValidShareSubscriptionList(ShareComponent.shareCommonUtil.getDefaultConfInstanceType())
        } else {
            getValidShareSubscriptionList(ShareComponent.shareCommonUtil.getDefaultConfInstanceType())
        }

        Logger2.info(TAG, "[refreshShareSourceList] reason:$reason, new list:$newList")
        // This update must come first, so the highest-priority source is already recomputed before
        // the selection check passes it on.
        updateShareSourceList(newList)

        checkCurrentSelectedShareSource()
    }

    private fun checkCurrentSelectedShareSource() {
        val current = currentShareSource
        if (current == null) {
            return
        }
        // Example: the selected screen share has ended and is missing from the new list, so
        // listeners receive the new top-priority source, or null.
        if (shareSourceList?.shareSubscriptionList?.contains(current) == true) {
            Logger2.info(TAG,"[checkCurrentSelectedShareSource] valid")
            return
        }

        Logger2.warn(TAG,"[checkCurrentSelectedShareSource] invalid, should select new one")
        notifyChanged(listeners) { it.onCurrentShareSourceInvalid(highestPriorityShareSource) }
    }

    // return null if not found.
    override fun getShareSourceInfo(instType: Int, sharingId: Long): ShareSourceInfo? {
        // Both the instance type and the sharing id must match, and the first match is returned.
        return shareSourceList?.shareSubscriptionList?.find {
            it.subscription.instType == instType && it.subscription.shareSourceId == sharingId
        }
    }

    override fun reset() {
        Logger2.info(TAG, "[resetShareSourceSubscriptionHelper]")
        // A non-null list cleared here already nulls the highest-priority source. The explicit
        // call still covers a list that was already null. The selection is cleared without
        // notifying anyone.
        updateShareSourceList(null)
        updateHighestPriorityShareSource(null)
        currentShareSource = null
        completedShareSessions.clear()
    }

    override fun getCurrentShareSource() = currentShareSource

    override fun setCurrentShareSource(info: ShareSourceInfo?) {
        this.currentShareSource = info
    }

    private fun getValidShareSubscriptionList(instType: Int): ShareSourceInfoList? {
        // No share infos are read until the session has completed.
        if (!isShareSessionCompleted(instType)) {
            Logger2.error(TAG, "[getValidShareSubscriptionList] share session not completed!")
            return null
        }

        Logger2.debug(TAG, "[getValidShareSubscriptionList] inst type:$instType")
        val tempList = mutableListOf<ShareSourceInfo>()
        val allSubscription = ShareComponent.shareCommonUtil.getShareSourceInfos(instType)
        allSubscription?.infosList?.forEach { share ->
            (when (share.category) {
                1 -> ShareSourceSubscription.ScreenShareSubscription(instType, share.shareSourceId,share.presenterId)
                2 -> ShareSourceSubscription.WhiteboardSubscription(instType, share.shareSourceId,share.presenterId)
                3 -> ShareSourceSubscription.DocsSubscription(instType, share.shareSourceId,share.presenterId)
                else -> {
                    Logger2.error(TAG,"[getValidShareSubscriptionList] wrong category:${share.category}")
                    null
                }
            })?.also {
                // Subscriptions rejected by isValidShareType are left out of the list.
                it.takeIf { isValidShareType(it) }?.let {
                    tempList.add(ShareSourceInfo(it))
                }
            }
        }
        // An empty result becomes null, so "no sources" has a single representation when lists are
        // compared.
        return if (tempList.isEmpty()) null else ShareSourceInfoList(tempList)
    }

    /**
    * Check if the instance type of share subscription is valid.
    *
    * @param share The subscription to check.
    *
     * @return true if the share instance type passes filter, otherwise false.
    */
    private fun isValidShareType(share: ShareSourceSubscription): Boolean {
        // A whiteboard is rejected when the block policy says so or when it comes from another
        // conference instance. Docs are rejected only in the second case, and screen shares always
        // pass.
        if (share is ShareSourceSubscription.WhiteboardSubscription) {
            val shouldBlockWebWb = ShareBlockPolicy.shouldBlockWebWhiteboard()
            val isFromOtherConfInstance =
                (share.instType != ShareComponent.confInstanceType)
            if (shouldBlockWebWb || isFromOtherConfInstance) {
                Logger2.debug(
                    TAG,
                    "[isValidShareType] should block white board in special case shouldBlockWebWb=${shouldBlockWebWb} " +
                            "isFromOtherConfInstance=${isFromOtherConfInstance}"
                )
                return false
            }
        } else if (share is ShareSourceSubscription.DocsSubscription) {
            val isFromOtherConfInstance =
                (share.instType != ShareComponent.confInstanceType)
            if (isFromOtherConfInstance) {
                Logger2.debug(
                    TAG,
                    "[isValidShareType] should block docs in special case isFromOtherConfInstance=${isFromOtherConfInstance}"
                )
                return false
            }
        }
        return true
    }

    private inline fun notifyChanged(list: List<ShareSourceChangedListener>, block: (ShareSourceChangedListener) -> Unit) {
        // While locked, notifications are discarded, not queued, so listeners miss changes made
        // during that time.
        if (!synchronizeInfoLocker.isLocked()) {
            list.forEach {
                block(it)
            }
        } else {
            Logger2.warn(TAG,"[notifyChanged] info is locked ")
        }

    }

    private fun updateShareSourceList(newList: ShareSourceInfoList?) {
        // The equality check suppresses repeat notifications when a refresh produces an equal
        // list.
        if (this.shareSourceList != newList) {
            this.shareSourceList = newList
            onShareSourceListChanged(newList)
        }
    }

    private fun updateHighestPriorityShareSource(highestPriority: ShareSourceInfo?) {
        // Notifies only on a real change, and null is a valid value.
        if (this.highestPriorityShareSource != highestPriority) {
            this.highestPriorityShareSource = highestPriority
            notifyChanged(listeners) {
                it.onHighestPriorityShareSourceChanged(highestPriority)
            }
        }
    }

    private fun onShareSourceListChanged(newList: ShareSourceInfoList?) {
        Logger2.info(TAG,"[onShareSourceListChanged] new list:${newList}")
        notifyChanged(listeners) {
            it.onShareSourceListChanged(newList)
        }

        // Runs after the list notification, so listeners see the new list before its top-priority
        // entry.
        updateHighestPriorityShareSource(newList?.getHighestPriorityShareSourceInfo())
    }

    override fun isShareSessionCompleted(instType: Int): Boolean {
        // Only positive results are cached, so an incomplete session is queried again on every
        // call.
        if (completedShareSessions.contains(instType)) {
            Logger2.debug(TAG, "[isShareSessionCompleted] share session is already completed, inst type:$instType")
            return true
        }

        // The instance type is converted to a session id, and the session monitor is asked whether
        // that session has completed.
        val sessionId = ShareSessionIdConverter.toSessionId(instType)
        val isCallbackReceived = AppContext2.getConfContext()
            .getShareModule()
            .getSessionMonitor()
            .isSessionCompleted(sessionId)
        
        if (isCallbackReceived) {
            Logger2.info(TAG, "[isShareSessionCompleted] share session is completed")
        } else {
            Logger2.error(TAG, "[isShareSessionCompleted] share session is not completed")
        }
        
        // Remember completed sessions (sticky behavior)
        if (isCallbackReceived) {
            completedShareSessions.add(instType)
        }
        
        return isCallbackReceived
    }
}
