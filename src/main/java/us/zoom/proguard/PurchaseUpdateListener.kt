package us.zoom.proguard

/**
 * Holds the latest subscription update that the screen has not shown yet; onUpdate hands it on
 * (runs it) and clears it.
 */
open class PurchaseUpdateListener {
    private var pending: (() -> Unit)? = null

    /** Keeps update until the next onUpdate; a newer update replaces an older one. */
    open fun post(update: () -> Unit) {
        pending = update
    }

    open fun onUpdate() {
        val update = pending
        pending = null
        update?.invoke()
    }
}
