package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Standard (non-modal) bottom sheet: a view placed in a CoordinatorLayout with a
 * BottomSheetBehavior. Its drag handle and close button are wired through
 * StandardBottomSheetClickListener.
 */
open class ZMPrismStandardBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The behavior from the CoordinatorLayout params, or null while the sheet is not in one. */
    val behavior: BottomSheetBehavior<*>?
        get() = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>

    companion object {
        /** Click on the drag handle: an expanded sheet collapses, any other state expands. */
        @JvmStatic
        fun handleDragHandleClick(sheet: ZMPrismStandardBottomSheet, view: View) {
            val behavior = sheet.behavior ?: return
            behavior.state = if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /** Click on the close button: hides the sheet when its behavior allows hiding. */
        @JvmStatic
        fun handleCloseButtonClick(sheet: ZMPrismStandardBottomSheet, view: View) {
            val behavior = sheet.behavior ?: return
            if (behavior.isHideable) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
