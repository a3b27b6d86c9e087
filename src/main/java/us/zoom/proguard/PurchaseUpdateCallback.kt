package us.zoom.proguard

import android.content.Context

/** Passes the screen's subscription updates to listener; context is the screen they belong to. */
class PurchaseUpdateCallback(private val listener: PurchaseUpdateListener, val context: Context) : PurchaseUpdateListener() {
    override fun post(update: () -> Unit) {
        listener.post(update)
    }

    override fun onUpdate() {
        listener.onUpdate()
    }
}
