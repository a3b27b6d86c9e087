/*
 * Shows one page of a stream list as a centred grid of 16:9 video cells. Callers pass the full
 * list and a page index through start or updateParams. Those calls, surface size changes and
 * onRunDrawingUnits all go through updateSubscription, which waits briefly on a main-thread
 * coroutine before updateLayout runs. updateLayout works out how many cells fit, takes the page
 * from getPageStreams, and sizes and centres the cells in the shared layoutInfo. updateUnits then
 * points a reusable pool of render units at those cells, and lifecycle start and stop restart or
 * cancel this work.
 */
package us.zoom.component.businessline.meeting.feature.scene.gallery.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.common.render.units.ZmBaseRenderUnit
import us.zoom.common.render.views.ZmMultipleRenderView
import us.zoom.component.businessline.meeting.render.KeyRenderUnit
import us.zoom.component.businessline.meeting.render.ZmVideoStreamRenderUnit
import us.zoom.proguard.AvatarOptions
import us.zoom.proguard.AvatarProvider
import us.zoom.proguard.GalleryLayoutInfo
import us.zoom.proguard.Logger2
import us.zoom.proguard.RenderRect
import us.zoom.proguard.StreamId
import us.zoom.proguard.UnitAudioStatusExtension
import us.zoom.proguard.UnitAvatarExtension
import us.zoom.proguard.UnitBorderExtension
import us.zoom.proguard.UnitNameTagExtension
import us.zoom.proguard.UnitScaleExtension
import us.zoom.proguard.UnitStatusIconExtension

class ZmGalleryRenderView : ZmMultipleRenderView {

    companion object {
        private const val TAG = "ZmGalleryRenderView"

        /**
         * Reference cell size; with BASE_HEIGHT it fixes the 288:162 (16:9) aspect ratio and the
         * smallest footprint used to count how many rows and columns fit.
         */
        private const val BASE_WIDTH = 288

        private const val BASE_HEIGHT = 162

        /**
         * Upper bound on cells per page; updateLayout trims rows or columns until their product is
         * at most this.
         */
        private const val MAX_CELLS = 25

        private const val GAP = 6

        private const val MARGIN = 6

        /**
         * A layout job waits this long first, so a newer updateSubscription call within the window
         * cancels it before any unit is touched.
         */
        private const val SUBSCRIPTION_DELAY_MS = 100L

        /**
         * Pause before each unit from the third one on is updated or created; each pause is also
         * where a cancelled job stops partway.
         */
        private const val PAGE_DELAY_MS = 50L

        private const val BACKGROUND_COLOR = -15000805
    }


    /**
     * Full stream list across all pages; getPageStreams slices the current page out of it.
     */
    private var streams: List<StreamId> = emptyList()

    /**
     * Last count sent to pageCountCallback, so the callback fires only on change; starting at 0,
     * an empty list never fires it on the first layout.
     */
    private var pageCount = 0

    private var pageCountCallback: (Int) -> Unit = {}

    /**
     * Render units indexed by cell position; the list only grows, and units past the page's stream
     * count are stopped but kept for reuse.
     */
    private val units = mutableListOf<ZmVideoStreamRenderUnit>()

    private val scope = MainScope()

    /**
     * Written by updateLayout and read by getCellRect, so it must be filled before units are
     * placed.
     */
    private val layoutInfo = GalleryLayoutInfo()

    /**
     * Pending or running layout job, cancelled by updateSubscription before a replacement starts.
     */
    private var job: Job? = null

    private var pageIndex = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun start(
        pageIndex: Int,
        streams: List<StreamId>,
        callback: (Int) -> Unit
    ) {
        Logger2.log(
            TAG,
            "startRunning called, pageIndex=$pageIndex, streamSize=${streams.size}"
        )
        this.pageIndex = pageIndex
        this.streams = streams
        this.pageCountCallback = callback
        startRunning()
    }

    /**
     * Unlike start, keeps the stored callback and only schedules a new layout.
     */
    fun updateParams(pageIndex: Int, streams: List<StreamId>) {
        Logger2.log(
            TAG,
            "updateParams called, pageIndex=$pageIndex, streamSize=${streams.size}"
        )
        this.pageIndex = pageIndex
        this.streams = streams
        updateSubscription()
    }

    /**
     * Example: a 1920x1080 view gives maxRows = 1074 / 168 = 6 and maxColumns = 1914 / 294 = 6.
     */
    private suspend fun updateLayout() {
        layoutInfo.viewWidth = mGLViewArea.width
        layoutInfo.viewHeight = mGLViewArea.height

        // 根据当前窗口大小预设合适的行列数
        // 先根据当前View高度，确定最大行数
        var maxRows = (layoutInfo.viewHeight - MARGIN * 2 + GAP) / (BASE_HEIGHT + GAP)

        // A view too small for one reference cell plus margins returns here and leaves the units
        // as they were.
        if (maxRows < 1) {
            return
        }

        // 再根据当前View宽度，确定最大列数
        var maxColumns = (layoutInfo.viewWidth - MARGIN * 2 + GAP) / (BASE_WIDTH + GAP)

        if (maxColumns < 1) {
            return
        }

        // 单页格子数不超过 MAX_CELLS，优先减少较多的一方
        while (maxRows * maxColumns > MAX_CELLS) {
            // On a tie columns shrink first, so 6x6 becomes 6x5 and then 5x5 = 25.
            if (maxRows <= maxColumns) {
                maxColumns--
            } else {
                maxRows--
            }
        }

        // The page size is the trimmed capacity, so a page never holds more than MAX_CELLS
        // streams.
        val streams = getPageStreams(pageIndex, maxRows * maxColumns)

        // 列数：根据流的数量和容器宽度确定，不能超过 maxColumns
        var currentCols = 0

        // 行数：根据流的数量和容器高度确定，不能超过 maxRows
        var currentRows = 0

        val streamCount = streams.size

        // 使用循环确定最终的行列数
        for (ii in 0 until min(streamCount, maxRows * maxColumns)) {
            // 当前网格已放满时扩展行或列
            if (ii >= currentCols * currentRows) {
                // The grid grows only when its cells run out, adding columns and rows in turn: 1
                // stream gives 1x1, 2 give 2 columns by 1 row, 3 to 4 give 2x2, 5 to 6 give 3
                // columns by 2 rows, and 7 to 9 give 3x3.
                if (currentRows == 0 && currentCols == 0) {
                    currentCols++
                    currentRows++
                } else if (currentCols <= currentRows) {
                    // 优先增加列数，如果列数达到最大，则增加行数
                    if (currentCols < maxColumns) {
                        currentCols++
                    } else {
                        currentRows++
                    }
                } else {
                    // 优先增加行数，如果行数达到最大，则增加列数
                    if (currentRows >= maxRows) {
                        currentCols++
                    } else {
                        currentRows++
                    }
                }
            }
        }

        // 行列数为 0 时无需布局
        // With no streams, units from an earlier layout are stopped before this returns.
        if (currentRows <= 0 || currentCols <= 0) {
            updateUnits(streams)
            return
        }

        layoutInfo.rows = currentRows
        layoutInfo.columns = currentCols

        // 计算网格项的ideal宽度和高度
        // 宽度 = (父容器宽度 - 两侧边距 - (列数 - 1) * 间距) / 列数
        val idealWidth = (layoutInfo.viewWidth - MARGIN * 2 - (layoutInfo.columns - 1) * GAP) / layoutInfo.columns

        // 高度 = (父容器高度 - 两侧边距 - (行数 - 1) * 间距) / 行数
        val idealHeight = (layoutInfo.viewHeight - MARGIN * 2 - (layoutInfo.rows - 1) * GAP) / layoutInfo.rows

        // 考虑到16:9的比例，取宽度和高度中较小的一个，以确保所有项都能完整显示
        layoutInfo.cellWidth = min(idealWidth, (idealHeight.toDouble() / BASE_HEIGHT * BASE_WIDTH).toInt())
        // Example: 5 streams in 3 columns and 2 rows on 1920x1080 give idealWidth 632 and
        // idealHeight 531. The height would allow a width of 944, so the cell is 632 wide and 632
        // / 288 * 162 = 355 high.
        layoutInfo.cellHeight = min((idealWidth.toDouble() / BASE_WIDTH * BASE_HEIGHT).toInt(), idealHeight)

        val totalWidth =
            MARGIN * 2 + layoutInfo.cellWidth * layoutInfo.columns + GAP * (layoutInfo.columns - 1)
        val totalHeight =
            MARGIN * 2 + layoutInfo.cellHeight * layoutInfo.rows + GAP * (layoutInfo.rows - 1)

        // 居中
        layoutInfo.offsetX = (layoutInfo.viewWidth - totalWidth) / 2
        // Continuing the example, totalWidth is 1920, so offsetX is 0. totalHeight is 12 + 710 + 6
        // = 728, so offsetY is 176.
        layoutInfo.offsetY = (layoutInfo.viewHeight - totalHeight) / 2

        // 最后一行不满时水平居中
        val remainCells = streamCount - (currentRows - 1) * currentCols
        layoutInfo.lastRowOffsetX =
            if (remainCells >= currentCols) {
                layoutInfo.offsetX
            } else {
                // With 5 streams in 3 columns, remainCells is 2, so the last row shifts by half of
                // one missing cell: 638 / 2 = 319.
                layoutInfo.offsetX + (layoutInfo.cellWidth + GAP) * (currentCols - remainCells) / 2
            }

        updateUnits(streams)

        Logger2.log(
            TAG,
            "updateLayout finished, layoutInfo=$layoutInfo, max=($maxRows, $maxColumns), streamCount=$streamCount"
        )
    }

    private suspend fun updateUnits(streams: List<StreamId>) {
        // Walks the longer of the page and the pool, so each index either reuses a unit, parks a
        // spare one or creates a new one.
        for (i in 0 until max(streams.size, units.size)) {
            if (i < streams.size && i < units.size) {
                if (i >= 2) {
                    delay(PAGE_DELAY_MS)
                }
                val unit = units[i]
                unit.updateRenderInfo(getCellRect(i))
                // The unit is stopped before the new stream starts; this happens on every layout,
                // even when the stream at this index has not changed.
                unit.stopRunning(true)
                unit.setBackgroundColor(BACKGROUND_COLOR)
                unit.startStream(streams[i])
            } else if (i >= streams.size && i < units.size) {
                // handle redundant units
                val unit = units[i]
                // Spare units are stopped and their background and corners cleared, but they stay
                // in units for later pages.
                unit.stopRunning(true)
                unit.setBackgroundColor(0)
                unit.setRoundCorner(0)
            } else {
                // init new units
                if (i >= 2) {
                    delay(PAGE_DELAY_MS)
                }
                val unit =
                    ZmVideoStreamRenderUnit(true).apply {
                        setId("Gallery_$i")
                        addExtension(UnitNameTagExtension())
                        addExtension(UnitAudioStatusExtension())
                        addExtension(UnitBorderExtension())
                        addExtension(UnitStatusIconExtension())
                        addExtension(UnitScaleExtension(2))
                        addExtension(
                            UnitAvatarExtension(
                                AvatarOptions(true, true, false, true, true),
                                AvatarProvider()
                            )
                        )
                    }

                val stream = streams[i]

                // This branch only runs when i equals units.size, so appending keeps units[i]
                // matched to cell i.
                units += unit

                // The unit is set up with this view's group index and current GL area size.
                unit.init(this, getCellRect(i), mGroupIndex, mGLViewArea.width, mGLViewArea.height)
                unit.setBackgroundColor(BACKGROUND_COLOR)
                unit.startStream(stream)
            }
        }
    }

    private fun getCellRect(index: Int): RenderRect {
        // row holds the position inside a grid row and column the grid row number. For example,
        // index 4 with 3 columns gives row 1 and column 1.
        val row = index % layoutInfo.columns
        val column = index / layoutInfo.columns

        // Cells in the final grid row use lastRowOffsetX. In the running example, index 4 lands at
        // x = 6 + 638 + 319 = 963 and y = 6 + 361 + 176 = 543.
        val x = MARGIN + row * (layoutInfo.cellWidth + GAP) + if (column < layoutInfo.rows - 1) {
            layoutInfo.offsetX
        } else {
            layoutInfo.lastRowOffsetX
        }
        val y = MARGIN + column * (layoutInfo.cellHeight + GAP) + layoutInfo.offsetY

        return RenderRect(
            x,
            y,
            layoutInfo.cellWidth,
            layoutInfo.cellHeight
        )
    }

    private fun getPageStreams(pageIndex: Int, pageSize: Int): List<StreamId> {
        // Example: 30 streams with page size 25 give 2 pages; an empty list gives 0.
        val pages = ceil(streams.size.toDouble() / pageSize).toInt()

        if (pages != pageCount) {
            pageCount = pages
            pageCountCallback.invoke(pages)
        }

        var fromIndex = pageIndex * pageSize
        if (fromIndex < 0) fromIndex = 0
        var toIndex = fromIndex + pageSize
        // A window that runs past the end is pulled back to the last pageSize streams, so it may
        // repeat streams from the page before. For example, page 1 of 30 streams with size 25
        // returns indices 5 until 30.
        if (toIndex > streams.size) {
            fromIndex = streams.size - pageSize
            toIndex = streams.size
        }

        // With fewer streams than pageSize the pulled-back start goes negative, so it is clamped
        // and the whole list comes back.
        if (fromIndex < 0) fromIndex = 0

        return streams.subList(fromIndex, toIndex)
    }

    private fun stop() {
        // cancelChildren stops pending layout jobs but leaves the scope usable for a later
        // restart.
        scope.coroutineContext.cancelChildren()
        stopRunning()
    }

    private fun restart() {
        start(pageIndex, streams, pageCountCallback)
    }

    /**
     * Units are created lazily by updateUnits once the stream count is known.
     */
    override fun onCreateDrawingUnits(drawingWidth: Int, drawingHeight: Int) {

    }

    override fun onLifecycleOwnerStatusChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                restart()

            }

            Lifecycle.Event.ON_STOP -> {
                // Cancels any pending layout before the base class stops rendering.
                stop()
            }

            else -> Unit
        }
    }

    override fun onReleaseDrawingUnits() {
        units.forEach { it.release() }
        // The scope itself is cancelled here, so later updateSubscription calls on this view start
        // no layout.
        scope.coroutineContext.cancel()
    }

    override fun onRunDrawingUnits() {
        updateSubscription()
    }

    override fun onStopDrawingUnits(clear: Boolean) {
        units.forEach { it.stopRunning(clear) }
    }

    override fun onUpdateDrawingUnits(width: Int, height: Int) {
        units.forEach { it.associatedSurfaceSizeChanged(width, height) }
    }

    override fun onGetKeyUnit(
        groupIndex: Int,
        offsetX: Int,
        offsetY: Int
    ): ZmBaseRenderUnit {
        return KeyRenderUnit()
    }

    override fun onGLSurfaceSizeChanged(w: Int, h: Int) {
        super.onGLSurfaceSizeChanged(w, h)

        // A resize triggers a new layout only while running; otherwise the next run or start does
        // it.
        if (isRunning()) {
            updateSubscription()
        }
    }

    private fun updateSubscription() {
        // MainScope runs this on the main dispatcher, so job is read and replaced on one thread
        // whatever thread calls updateSubscription.
        scope.launch {
            job?.cancel()
            job = launch {
                try {
                    Logger2.log(TAG, "updateSubscription started, job=$job")
                    delay(SUBSCRIPTION_DELAY_MS)
                    updateLayout()
                    Logger2.log(TAG, "updateSubscription finished, job=$job")
                } catch (e: CancellationException) {
                    Logger2.log(TAG, "updateSubscription cancelled, job=$job")
                    // Rethrowing keeps the coroutine cancelled instead of treating the
                    // cancellation as handled.
                    throw e
                }
            }
        }
    }
}
