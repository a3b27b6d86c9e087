package us.zoom.proguard

/** How a started purchase ended: paid, failed with a message, or cancelled by the user. */
interface PurchaseResultCallback {
    fun onSuccess()

    fun onError(errorMessage: String)

    fun onCancel()
}
