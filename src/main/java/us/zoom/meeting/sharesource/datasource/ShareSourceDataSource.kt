package us.zoom.meeting.sharesource.datasource

import androidx.fragment.app.FragmentActivity
import us.zoom.proguard.ShareSourceSubscription
import us.zoom.share.base.ShareComponent

/**
 * The engine side of the share-source selection: views the screen share that is displayed and
 * stops this user's share when sharing is disabled. Whiteboards and docs are shown by their own
 * pages and need no viewing here.
 */
class ShareSourceDataSource(fragmentActivity: FragmentActivity) {
    init {
        bindOwner(fragmentActivity)
    }

    /** The share view is drawn in [owner]. */
    fun bindOwner(owner: FragmentActivity) {
        ShareComponent.shareCommonUtil.attachActivity(owner)
    }

    /** Starts viewing [subscription]; false when the engine does not view it. */
    fun subscribe(subscription: ShareSourceSubscription): Boolean {
        if (subscription !is ShareSourceSubscription.ScreenShareSubscription) {
            return true
        }
        return ShareComponent.shareCommonUtil.startViewShare(
            subscription.instType, false, subscription.shareSourceId, 0L, 0L
        )
    }

    fun unsubscribe(subscription: ShareSourceSubscription) {
        if (subscription is ShareSourceSubscription.ScreenShareSubscription) {
            ShareComponent.shareCommonUtil.stopViewShare(subscription.instType)
        }
    }

    fun stopMyShare() {
        ShareComponent.shareCommonUtil.stopMyShare()
    }
}
