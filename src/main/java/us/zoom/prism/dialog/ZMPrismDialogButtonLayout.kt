/*
 * Lays out dialog buttons in a row and switches to a vertical stack when the row reports it is too
 * small. It switches back when a later measure offers more width than the last one. onMeasure
 * drives these switches through setStacked and then records a minimumHeight. ZMPrismDialogLayout
 * reads that value through findMinHeight as the button panel's collapsed height.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import us.zoom.prism.layout.ZMPrismLinearLayout
import us.zoom.videomeetings.R

class ZMPrismDialogButtonLayout(context: Context, attrs: AttributeSet?) :
    ZMPrismLinearLayout(context, attrs) {

    companion object ButtonLayoutCompanion {
        private const val PADDING_DP = 16
    }

    private var stacked = false
    /**
     * Starting at -1 makes the first measure, at any width, count as growth.
     */
    private var lastMeasuredWidth = -1

    private fun findNextVisibleChild(start: Int): Int {
        val count = childCount
        for (i in start until count) {
            if (getChildAt(i).visibility == View.VISIBLE) {
                return i
            }
        }
        return -1
    }

    init {
        if (orientation == VERTICAL) {
            setStacked(true)
        }
    }

    private fun setStacked(stack: Boolean) {
        if (stacked != stack) {
            stacked = stack
            orientation = if (stack) VERTICAL else HORIZONTAL
            setGravity(if (stack) Gravity.END else Gravity.BOTTOM)
            val spacer = findViewById<View>(R.id.spacer)
            // In a row the spacer is INVISIBLE, so it still takes space; when stacked it is GONE.
            spacer?.visibility = if (stack) GONE else INVISIBLE
            // Reverses the child order on each switch. With A, B, C, bringing B and then A to the
            // front gives C, B, A, and a second switch restores the order.
            for (i in childCount - 2 downTo 0) {
                bringChildToFront(getChildAt(i))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        var newHeight: Int
        val pwidth = lastMeasuredWidth

        if (measuredWidth > pwidth && stacked) {
            setStacked(false)
        }
        lastMeasuredWidth = measuredWidth
        var remeasure = false
        // With an exact width, the row is first measured AT_MOST that width so children can report
        // TOO_SMALL instead of being stretched. newHeight holds this width spec.
        if (!stacked && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            newHeight = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
            remeasure = true
        } else {
            newHeight = widthMeasureSpec
        }
        super.onMeasure(newHeight, heightMeasureSpec)
        // If the row did not fit, the layout stacks and measures again with the original spec.
        // Otherwise the AT_MOST pass is redone at the exact width.
        if (!stacked && (measuredWidthAndState and MEASURED_STATE_MASK) == MEASURED_STATE_TOO_SMALL) {
            setStacked(true)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else if (remeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
        var minHeight = 0
        val firstVisible = findNextVisibleChild(0)
        if (firstVisible >= 0) {
            val first = getChildAt(firstVisible)
            val lp = first.layoutParams as android.widget.LinearLayout.LayoutParams
            minHeight = first.measuredHeight
            minHeight += paddingTop
            minHeight += lp.topMargin
            minHeight += lp.bottomMargin
            // When stacked, the minimum covers the first button plus the second button's top
            // padding and 16 dp. For example, a 48 px button at density 2 with no padding or
            // margins gives 48 + 32 = 80 px.
            if (stacked) {
                val second = findNextVisibleChild(firstVisible + 1)
                if (second >= 0) {
                    minHeight += getChildAt(second).paddingTop +
                            (PADDING_DP * resources.displayMetrics.density).toInt()
                }
            } else {
                minHeight += paddingBottom
            }
        }
        val minH = minimumHeight
        if (minH != minHeight) {
            minimumHeight = minHeight
            if (heightMeasureSpec == 0) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

}
