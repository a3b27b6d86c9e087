/*
 * Shows a page of video streams as one horizontal row of 16:9 render units inside a multi-unit GL
 * render view. startPaging and updateParams store the full stream list and the page index, and
 * each relayout request goes through updateSubscription. That method debounces on a main-thread
 * scope and then runs updateLayout. updateLayout sizes one unit, works out how many fit side by
 * side, picks that page's streams and reports the page count. updateUnits then reuses, parks or
 * creates units to match, while lifecycle start and stop events restart or stop paging with the
 * stored values.
 */
package us.zoom.component.businessline.meeting.feature.scene.speaker.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.CancellationException

import kotlin.math.ceil

import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmMultipleRenderView
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.businessline.meeting.render.ZmVideoStreamRenderUnit
import us.zoom.proguard.Logger2
import us.zoom.proguard.RenderArea
import us.zoom.proguard.RenderLayoutInfo
import us.zoom.proguard.StreamId
import us.zoom.proguard.StreamVideoExtension
import us.zoom.proguard.UnitContentExtension
import us.zoom.proguard.UnitContentSource
import us.zoom.proguard.UnitFrameExtension
import us.zoom.proguard.UnitModeExtension
import us.zoom.proguard.UnitOverlayExtension
import us.zoom.proguard.UnitStatusConfig
import us.zoom.proguard.UnitStatusExtension
import us.zoom.proguard.UnitStatusStyle

class ZmStripeRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ZmMultipleRenderView(context, attrs) {

    /**
     * Full stream list across all pages; a page is a window into it whose size depends on how many
     * units fit.
     */
    private var streams: List<StreamId> = emptyList()
    /**
     * Requested page; getStreamsForPage clamps it, so a negative or too-large index still yields a
     * valid window.
     */
    private var pageIndex = INITIAL_PAGE_INDEX
    /**
     * Last page count passed to pageCountCallback; starting at 0 means an empty stream list on the
     * first layout reports nothing.
     */
    private var pageCount = 0
    private var pageCountCallback: (Int) -> Unit = {}
    /**
     * Written by updateLayout and read by computeUnitRect, so unit rectangles follow the latest
     * layout that passed the size checks.
     */
    private val layoutInfo = RenderLayoutInfo()
    /**
     * Grows as more streams need units and never shrinks; units past the current page are stopped
     * and kept for reuse.
     */
    private val units = mutableListOf<ZmVideoStreamRenderUnit>()
    /**
     * MainScope runs on the main dispatcher, so the job swap in updateSubscription and all unit
     * calls happen on one thread.
     */
    private val scope: CoroutineScope = MainScope()
    private var subscriptionJob: Job? = null


    /**
     * Stores all three parameters and starts the base view running; the ON_START handler calls it
     * again with the stored values.
     */
    fun startPaging(
        pageIndex: Int,
        streams: List<StreamId>,
        pageCountCallback: (Int) -> Unit,
    ) {
        Logger2.log(TAG, "startRunning called, pageIndex=$pageIndex, streamSize=${streams.size}")
        this.pageIndex = pageIndex
        this.streams = streams
        this.pageCountCallback = pageCountCallback
        startRunning()
    }

    /**
     * Changes page or streams without restarting, keeping the earlier callback, and schedules a
     * debounced relayout.
     */
    fun updateParams(pageIndex: Int, streams: List<StreamId>) {
        Logger2.log(TAG, "updateParams called, pageIndex=$pageIndex, streamSize=${streams.size}")
        this.pageIndex = pageIndex
        this.streams = streams
        updateSubscription()
    }

    private suspend fun updateLayout() {
        layoutInfo.viewWidth = mGLViewArea.width
        layoutInfo.viewHeight = mGLViewArea.height

        val maxItemWidth = layoutInfo.viewWidth - ITEM_PADDING * 2
        val maxItemHeight = layoutInfo.viewHeight - ITEM_PADDING * 2

        // fit a 16:9 unit into the available area
        var itemWidth = maxItemWidth
        var itemHeight = maxItemHeight
        // Width a unit would need at full available height; e.g. a 1920x400 view gives height 388
        // and width 388/9*16 = 689.
        val fittedWidth = (itemHeight / ASPECT_HEIGHT * ASPECT_WIDTH).toInt()

        // In a tall, narrow view the height-based width does not fit, so width stays at its
        // maximum and height is derived from it; otherwise height is kept and width shrinks, to
        // 689 in the example.
        if (fittedWidth > maxItemWidth) {
            itemHeight = (itemWidth / ASPECT_WIDTH * ASPECT_HEIGHT).toInt()
        } else {
            itemWidth = fittedWidth
        }

        // Below 288x162 the pass ends here, and any existing units keep their earlier rectangles
        // and streams.
        if (itemWidth < MIN_WIDTH || itemHeight < MIN_HEIGHT) {
            return
        }
        layoutInfo.unitWidth = itemWidth
        layoutInfo.unitHeight = itemHeight

        val marginHorizontal = ITEM_PADDING * 2
        // In the example, (1920 - 12) / 689 = 2 units fit side by side.
        val maxUnitCount =
            (layoutInfo.viewWidth - marginHorizontal) / layoutInfo.unitWidth// floor division

        if (maxUnitCount < 1) {
            return
        }

        // Also reports a changed page count to the callback before any unit changes.
        val streamsForUnits = getStreamsForPage(pageIndex, maxUnitCount)

        val streamCount = streamsForUnits.size
        val unitCount = minOf(streamCount, maxUnitCount)
        // With no streams, units from an earlier layout are stopped before this returns.
        if (unitCount <= 0) {
            updateUnits(streamsForUnits)
            return
        }
        layoutInfo.unitCount = unitCount
        val horizontalMarginTotal = layoutInfo.unitWidth * unitCount + marginHorizontal
        val verticalMarginTotal = layoutInfo.unitHeight + ITEM_PADDING * 2
        // Centres the row: (1920 - (689*2 + 12)) / 2 = 265 left and (400 - (388 + 12)) / 2 = 0
        // top; fewer streams than maxUnitCount widen the margins.
        layoutInfo.marginLeft = (layoutInfo.viewWidth - horizontalMarginTotal) / 2
        layoutInfo.marginTop = (layoutInfo.viewHeight - verticalMarginTotal) / 2
        updateUnits(streamsForUnits)

        Logger2.log(
            TAG,
            "updateLayout finished, layoutInfo=${layoutInfo}, maxUnitCount=${maxUnitCount}, streamCount=${streamCount}"
        )
    }

    /**
     * Pairs units with the page's streams by index: reuse while both exist, park surplus units,
     * create units for extra streams.
     */
    private suspend fun updateUnits(streamsForUnits: List<StreamId>) {
        val maxCount = maxOf(streamsForUnits.size, units.size)
        for (index in 0 until maxCount) {
            when {
                // existing units are reused
                index < streamsForUnits.size && index < units.size -> {
                    // The first two units start at once and each later one waits 50 ms; each wait
                    // is also a point where a newer layout request cancels this pass.
                    if (index >= 2) delay(LAYOUT_DELAY_MS)
                    val unit = units[index]
                    val streamId = streamsForUnits[index]
                    unit.updateRenderInfo(computeUnitRect(index))
                    unit.stopRunning(true)
                    unit.setBackgroundColor(UNIT_BACKGROUND_COLOR)
                    unit.startStream(streamId)
                }
                // units at the end are stopped
                index >= streamsForUnits.size && index < units.size -> {
                    val unit = units[index]
                    unit.stopRunning(true)
                    // Clearing colour and corner leaves a parked unit drawing nothing visible
                    // while it stays in units for a later page.
                    unit.setBackgroundColor(0)
                    unit.setRoundCorner(0)
                }
                // new units are added
                index >= units.size && index < streamsForUnits.size -> {
                    if (index >= 2) delay(LAYOUT_DELAY_MS)
                    // Every new unit gets the same fixed set of extensions, attached before init.
                    val unit = ZmVideoStreamRenderUnit(true)
                    unit.setId("Stripe_$index")
                    unit.addExtension(StreamVideoExtension())
                    unit.addExtension(UnitContentExtension(UnitContentSource()))
                    unit.addExtension(UnitOverlayExtension())
                    unit.addExtension(UnitFrameExtension())
                    unit.addExtension(UnitModeExtension(2))
                    unit.addExtension(
                        UnitStatusExtension(
                            UnitStatusConfig(true, true, false, true, true),
                            UnitStatusStyle()
                        )
                    )
                    val streamId = streamsForUnits[index]
                    // At this point units.size equals index, so units[index] lines up with
                    // streamsForUnits[index] on later passes.
                    units.add(unit)
                    unit.init(
                        this@ZmStripeRenderView,
                        computeUnitRect(index),
                        mGroupIndex,
                        mGLViewArea.width,
                        mGLViewArea.height
                    )
                    unit.setBackgroundColor(UNIT_BACKGROUND_COLOR)
                    unit.startStream(streamId)
                }
            }
        }
    }


    private fun computeUnitRect(index: Int): RenderArea {
        val extraMarginLeft = layoutInfo.marginLeft
        val extraMarginTop = layoutInfo.marginTop
        // Units share one row; in the example, unit 1 starts at 265 + 6 + 689 = 960.
        val x = extraMarginLeft + ITEM_PADDING + layoutInfo.unitWidth * index
        val y = extraMarginTop + ITEM_PADDING
        return RenderArea(x, y, layoutInfo.unitWidth, layoutInfo.unitHeight)
    }

    private fun getStreamsForPage(
        pageIndex: Int,
        pageSize: Int,
    ): List<StreamId> {
        val totalCount = streams.size
        // Rounds up, e.g. 5 streams at 2 per page give 3 pages; the callback runs only when this
        // differs from the last reported count.
        val pageCount = ceil(totalCount.toDouble() / pageSize).toInt()
        if (pageCount != this.pageCount) {
            this.pageCount = pageCount
            pageCountCallback(pageCount)
        }
        var startIndex = pageIndex * pageSize
        if (startIndex < 0) {
            startIndex = 0
        }
        val endIndex: Int
        // A last page that would run past the end is shifted back to stay full: 5 streams, page 2
        // of size 2 gives start 3, end 5, repeating stream 3 from page 1.
        if (startIndex + pageSize > totalCount) {
            startIndex = totalCount - pageSize
            endIndex = totalCount
        } else {
            endIndex = startIndex + pageSize
        }
        // Fewer streams than the page size push the start negative; clamping gives the whole list,
        // and an empty list gives an empty page.
        if (startIndex < 0) {
            startIndex = 0
        }
        return streams.subList(startIndex, endIndex)
    }

    private fun stopPaging() {
        // Cancels pending layout passes but keeps the scope usable for a later ON_START.
        scope.coroutineContext.cancelChildren()
        stopRunning()
    }

    private fun restartPaging() {
        startPaging(this.pageIndex, this.streams, this.pageCountCallback)
    }

    private fun updateSubscription() {
        scope.launch {
            // The previous pass is cancelled before the new one starts, so calls within 100 ms
            // collapse into one layout.
            subscriptionJob?.cancel()
            subscriptionJob = launch {
                try {
                    Logger2.log(TAG, "updateSubscription started, job=$subscriptionJob")
                    delay(SUBSCRIPTION_DELAY_MS)
                    updateLayout()
                    Logger2.log(TAG, "updateSubscription finished, job=$subscriptionJob")
                } catch (e: CancellationException) {
                    Logger2.log(TAG, "updateSubscription cancelled, job=$subscriptionJob")
                    throw e
                }
            }
        }
    }

    companion object {
        private const val TAG = "ZmStripeRenderView"
        private const val INITIAL_PAGE_INDEX = 0
        private const val ITEM_PADDING = 6 // 6 pixels
        private const val MIN_WIDTH = 288 // 288 pixels
        private const val MIN_HEIGHT = 162 // 162 pixels
        private const val ASPECT_WIDTH = 16f
        private const val ASPECT_HEIGHT = 9f
        private const val SUBSCRIPTION_DELAY_MS = 100L
        private const val LAYOUT_DELAY_MS = 50L
        private const val UNIT_BACKGROUND_COLOR = 0xFF1B1B1B.toInt()
    }

    override fun onGetKeyUnit(
        unitIndex: Int,
        rank: Int,
        docLockUnitDefRank: Int,
    ): ZmBaseRenderUnit = KeyRenderUnit()

    /**
     * No units are made up front; updateUnits creates them on the first layout that has streams.
     */
    override fun onCreateDrawingUnits(width: Int, height: Int) {}

    override fun onRunDrawingUnits() = updateSubscription()

    override fun onStopDrawingUnits(reset: Boolean) =
        units.forEach { it.stopRunning(reset) }

    override fun onReleaseDrawingUnits() {
        units.forEach { it.release() }
        // Cancels the scope itself, not only its children, so no later layout pass can run in it.
        scope.coroutineContext.cancel()
    }

    override fun onUpdateDrawingUnits(width: Int, height: Int) =
        units.forEach { it.associatedSurfaceSizeChanged(width, height) }

    override fun onGLSurfaceSizeChanged(width: Int, height: Int) {
        super.onGLSurfaceSizeChanged(width, height)
        // Relayout happens only while running; otherwise the next run lays out with the new size.
        if (isRunning()) {
            updateSubscription()
        }
    }

    override fun onLifecycleOwnerStatusChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_START restarts with the stored page, streams and callback; ON_STOP cancels
            // pending layouts and stops the base view.
            Lifecycle.Event.ON_START -> startPaging(pageIndex, streams, pageCountCallback)
            Lifecycle.Event.ON_STOP -> stopPaging()
            else -> Unit
        }
    }
}
