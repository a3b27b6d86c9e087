package us.zoom.proguard

/** Told when a purchase was paid. */
interface PurchaseSuccessCallback {
    fun onPurchaseSuccess()
}
