package us.zoom.proguard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Controller of the gallery page: every user's stream, shown [pageIndexState] of [pageCountState] pages at a time. */
class GalleryPageController(
    private val sdk: SdkApi,
    private val eventBus: EventBus,
    private val appCtx: Context,
) : StreamListController() {

    private val streams = MutableStateFlow<List<StreamId>>(emptyList())
    private val pageIndex = MutableStateFlow(0)
    private val pageCount = MutableStateFlow(0)

    override val context: Context
        get() = appCtx

    fun streamsState(): StateFlow<List<StreamId>> = streams
    fun pageIndexState(): StateFlow<Int> = pageIndex
    fun pageCountState(): StateFlow<Int> = pageCount

    override fun onStreamsChanged() {
        streams.value = VideoStreams.all()
    }

    fun previousPage() {
        if (pageIndex.value > 0) pageIndex.value = pageIndex.value - 1
    }

    fun nextPage() {
        if (pageIndex.value < pageCount.value - 1) pageIndex.value = pageIndex.value + 1
    }

    /** The gallery now has [count] pages (it tells so after laying out); the page index stays within them. */
    fun setPage(count: Int) {
        pageCount.value = count
        if (pageIndex.value > count - 1) pageIndex.value = maxOf(0, count - 1)
    }
}
