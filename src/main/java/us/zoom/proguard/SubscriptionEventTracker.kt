package us.zoom.proguard

/** Telemetry of the web purchase page: each display of the plan messaging is logged and kept. */
object SubscriptionEventTracker {
    private const val TAG = "SubscriptionEventTracker"

    /** One display: where the page was opened from, whether a free trial was offered, and by which page. */
    data class PlanMessagingDisplayed(val sourceType: Int, val hasFreeTrial: Boolean, val source: String)

    private val displayed = mutableListOf<PlanMessagingDisplayed>()

    @JvmStatic
    fun logPlanMessagingDisplayed(sourceType: Int, hasFreeTrial: Boolean, source: String) {
        Logger2.i(TAG, "planMessagingDisplayed from=$sourceType trial=$hasFreeTrial source=$source")
        synchronized(displayed) { displayed.add(PlanMessagingDisplayed(sourceType, hasFreeTrial, source)) }
    }

    @JvmStatic
    fun getPlanMessagingDisplayed(): List<PlanMessagingDisplayed> = synchronized(displayed) { displayed.toList() }
}
