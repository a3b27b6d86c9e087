package us.zoom.proguard

import us.zoom.uicommon.fragment.LazyLoadFragment

/**
 * The subscription screen's answer to a paid purchase: a fragment host pushes its event tasks
 * (the success dialog), so they run as soon as it is resumed.
 */
interface SubscriptionUiCallback : PurchaseSuccessCallback {
    override fun onPurchaseSuccess() {
        (this as? LazyLoadFragment)?.registerEventTasks()
    }
}
