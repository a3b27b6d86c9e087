package us.zoom.meeting.multitasking.controller.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet over the meeting: the subclass's root view slides between full screen
 * (expanded), half screen (collapsed at the peek height) and hidden; the subclass hears each
 * settled state and every slide.
 */
abstract class AbsMultitaskingBottomSheet @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {

    private var sheetBehavior: BottomSheetBehavior<View>? = null

    /** The view that slides; the subclass adds it to this layout before the sheet is first used. */
    abstract fun getBottomSheetRootViewGroup(): ViewGroup

    abstract fun onStateChanged(bottomSheet: View, newState: Int)

    abstract fun onSlide(bottomSheet: View, slideOffset: Float)

    private fun behavior(): BottomSheetBehavior<View> {
        sheetBehavior?.let { return it }
        val sheet = getBottomSheetRootViewGroup()
        val params = sheet.layoutParams as? LayoutParams ?: generateDefaultLayoutParams()
        val behavior = BottomSheetBehavior<View>()
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                this@AbsMultitaskingBottomSheet.onStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this@AbsMultitaskingBottomSheet.onSlide(bottomSheet, slideOffset)
            }
        })
        params.behavior = behavior
        sheet.layoutParams = params
        sheetBehavior = behavior
        return behavior
    }

    fun getBottomSheetState(): Int = behavior().state

    fun setBottomSheetState(state: Int) {
        behavior().state = state
    }

    fun isFullScreen(): Boolean = getBottomSheetState() == BottomSheetBehavior.STATE_EXPANDED

    /** The sheet has settled at full screen (not only dragged towards it). */
    fun isFullyExpanded(): Boolean = getBottomSheetState() == BottomSheetBehavior.STATE_EXPANDED

    fun isHalfScreen(): Boolean = getBottomSheetState() == BottomSheetBehavior.STATE_COLLAPSED

    fun setPeekHeight(peekHeight: Int) {
        behavior().peekHeight = peekHeight
    }

    /** Landscape skips the half-screen stop: the sheet goes from full screen straight to hidden. */
    fun setSkipCollapsed(skipCollapsed: Boolean) {
        behavior().skipCollapsed = skipCollapsed
    }

    open fun showFullScreen() {
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    open fun showHalfScreen() {
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun hide() {
        setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN)
    }

    /** The content goes away: the sheet is hidden and can be shown again with new content. */
    open fun release() {
        hide()
    }
}
