package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import us.zoom.meeting.sharesource.datasource.ShareSourceDataSource

/**
 * The share sources of the meeting for the share-source use cases. [helper] keeps the offered
 * list and the selected source; this keeps the recommended, pinned and displayed sources, asks for
 * a replacement when the selected source leaves the list, and has the displayed source viewed and
 * heard.
 */
class ShareSourceRepository(
    private val shareSourceDataSource: ShareSourceDataSource,
    private val normalShareSoundDataSource: NormalShareSoundDataSource,
    private val helper: ShareSourceSubscriptionHelper
) : ShareSourceSubscriptionHelper by helper {
    private var recommendedShareSource: ShareSourceInfo? = null
    private var pinnedShareSource: ShareSourceInfo? = null
    private var displayShareSource: ShareSourceInfo? = null
    private var highestPriorityShareSource: ShareSourceInfo? = null
    private var shareSourceList: ShareSourceInfoList? = null

    private val helperListener = object : ShareSourceChangedListener {
        override fun onShareSourceListChanged(shareSourceInfoList: ShareSourceInfoList?) {
            shareSourceList = shareSourceInfoList
        }

        /** While nothing is selected, the highest-priority source is asked for. */
        override fun onHighestPriorityShareSourceChanged(info: ShareSourceInfo?) {
            highestPriorityShareSource = info
            if (info != null && getCurrentShareSource() == null) {
                notifyShareSourceRequiredAutoChanged(info)
            }
        }

        /** The selected source was closed: the highest-priority source left (or none) replaces it. */
        override fun onCurrentShareSourceInvalid(info: ShareSourceInfo?) {
            notifyShareSourceRequiredAutoChanged(info)
        }
    }

    init {
        registerShareSourceChangedListener(helperListener)
    }

    fun bindOwner(owner: FragmentActivity) {
        shareSourceDataSource.bindOwner(owner)
    }

    fun isShareSessionReady(confInstType: Int): Boolean = isShareSessionCompleted(confInstType)

    fun refreshShareSources(reason: ShareSourceRefreshReason) {
        refreshShareSourceList(reason)
    }

    /** A pinned source that was closed is unpinned. */
    fun handleShareSourceClosed() {
        if (pinnedShareSource?.let { isShareSubscriptionInfoValid(it) } == false) {
            pinnedShareSource = null
        }
    }

    /** The engine made [subscription] viewable: it is to be selected once it is offered. */
    fun subscribe(subscription: ShareSourceSubscription) {
        getShareSourceInfo(subscription.instType, subscription.shareSourceId)?.let {
            synchronizeSpecificShareSource(it)
        }
    }

    /** The share [shareSourceId] was spotlighted for everyone: it is to be selected. */
    fun onShareSpotlightChanged(shareSourceId: Long) {
        shareSourceList?.shareSubscriptionList?.find { it.subscription.shareSourceId == shareSourceId }?.let {
            synchronizeSpecificShareSource(it)
        }
    }

    /** Sharing was disabled for this user: a share in progress stops. */
    fun disableShare() {
        shareSourceDataSource.stopMyShare()
    }

    fun onShareSourceChanged(info: ShareSourceInfo?) {
        setCurrentShareSource(info)
    }

    /** The audio heard follows the displayed source. */
    fun onDisplayShareSourceChanged(info: ShareSourceInfo?) {
        normalShareSoundDataSource.follow(info?.subscription)
    }

    fun setRecommendedShareSource(info: ShareSourceInfo?) {
        recommendedShareSource = info
    }

    fun getActiveShareSource(): ShareSourceInfo? = getCurrentShareSource()

    fun setPinnedShareSource(info: ShareSourceInfo?) {
        pinnedShareSource = info
    }

    fun getPinnedShareSource(): ShareSourceInfo? = pinnedShareSource

    fun setDisplayShareSource(info: ShareSourceInfo?) {
        displayShareSource = info
    }

    /** Stops viewing [old] and views and hears [new]. */
    fun updateDisplayShareSubscription(old: ShareSourceInfo?, new: ShareSourceInfo?) {
        old?.let { shareSourceDataSource.unsubscribe(it.subscription) }
        new?.let { shareSourceDataSource.subscribe(it.subscription) }
        normalShareSoundDataSource.follow(new?.subscription)
    }

    fun isValidShareSource(info: ShareSourceInfo): Boolean = isShareSubscriptionInfoValid(info)

    /**
     * Reads the offered sources, then asks for the recommended source to be selected: the one
     * recommended before while it is still offered, else the highest-priority source.
     */
    fun synchronizeRecommendedShareSource() {
        refreshShareSourceList(ShareSourceRefreshReason.INFORMATION_SYNCHRONIZE)
        val target = recommendedShareSource?.takeIf { isShareSubscriptionInfoValid(it) }
            ?: highestPriorityShareSource ?: return
        synchronizeSpecificShareSource(target)
    }

    /** Stops viewing and hearing the displayed source and forgets the selection. */
    fun release() {
        unregisterShareSourceChangedListener(helperListener)
        displayShareSource?.let { shareSourceDataSource.unsubscribe(it.subscription) }
        displayShareSource = null
        normalShareSoundDataSource.release()
        reset()
    }
}
