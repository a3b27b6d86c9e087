package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Controller of the speaker page: the active speaker's stream in the main view and the other
 * users' streams in the strip above it, which pages by [stripePageIndex] of [stripePageCount].
 */
class SpeakerPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : StreamListController() {

    private val main = MutableStateFlow<StreamId?>(null)
    private val stripe = MutableStateFlow<List<StreamId>>(emptyList())
    private val pageIndex = MutableStateFlow(0)
    private val pageCount = MutableStateFlow(0)

    override val context: Context
        get() = appCtx

    fun mainStream(): StateFlow<StreamId?> = main
    fun stripeStreams(): StateFlow<List<StreamId>> = stripe
    fun stripePageIndex(): StateFlow<Int> = pageIndex
    fun stripePageCount(): StateFlow<Int> = pageCount

    override fun onStreamsChanged() {
        val active = VideoStreams.active()
        main.value = active
        stripe.value = VideoStreams.all().filter { it.userId != active?.userId }
    }

    fun showPreviousStripePage() {
        if (pageIndex.value > 0) pageIndex.value = pageIndex.value - 1
    }

    fun showNextStripePage() {
        if (pageIndex.value < pageCount.value - 1) pageIndex.value = pageIndex.value + 1
    }

    /** The strip now has [count] pages (it tells so after laying out); the page index stays within them. */
    fun onStripePageSelected(count: Int) {
        pageCount.value = count
        if (pageIndex.value > count - 1) pageIndex.value = maxOf(0, count - 1)
    }
}
