package us.zoom.proguard

/** The screen that hosts a subscription page and can close it. */
interface SubscriptionHost {
    fun dismiss()
}
