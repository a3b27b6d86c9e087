/*
 * Measures a dialog column made of a top panel, a button panel and one content or custom panel.
 * The buttons keep their collapsed height before the content takes the rest. measureDialog returns
 * false for any other visible child or for a second middle panel, and onMeasure then falls back to
 * LinearLayoutCompat. Leftover height first lets the button panel grow to its full size and then
 * goes to the middle panel. onLayout stacks the visible children top to bottom with per-child
 * horizontal gravity.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import us.zoom.proguard.PrismBackgroundHelper
import us.zoom.videomeetings.R

class ZMPrismDialogLayout(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    private val backgroundHelper: PrismBackgroundHelper = PrismBackgroundHelper(this)


    companion object DialogLayoutCompanion {
        // Returns the first positive minimumHeight found while descending through single-child
        // ViewGroups. A wrapper around ZMPrismDialogButtonLayout therefore yields the minimum that
        // layout sets. A view with several children and no minimum gives 0.
        private fun findMinHeight(inner: View): Int {
            val min = inner.minimumHeight
            if (min > 0) {
                return min
            }

            if (inner is ViewGroup && inner.childCount == 1) {
                return findMinHeight(inner.getChildAt(0))
            }

            return 0
        }
    }

    init {
        backgroundHelper.loadAttributes(attrs, 0)
    }


    private fun measureDialog(widthMeasureSpec: Int, heightMeasureSpec: Int): Boolean {
        val count = childCount
        var topPanel: View? = null
        var buttonPanel: View? = null
        var middlePanel: View? = null
        var childState = 0

        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            // Children are classified by id alone; GONE children are ignored, and any unknown id
            // aborts the custom measuring.
            val id = child.id
            if (id == R.id.topPanel) {
                topPanel = child
            } else if (id == R.id.buttonPanel) {
                buttonPanel = child
            } else if (id == R.id.contentPanel || id == R.id.customPanel) {
                if (middlePanel != null) {
                    return false
                }
                middlePanel = child
            } else {
                return false
            }
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        // Despite its name, remainingHeight accumulates the height used so far, starting with the
        // vertical padding.
        var remainingHeight: Int = paddingTop + paddingBottom

        // Measure the top panel.
        if (topPanel != null) {
            // MeasureSpec.UNSPECIFIED doubles as a full spec of size 0, so the top panel takes
            // whatever height it wants.
            topPanel.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
            remainingHeight += topPanel.measuredHeight
            childState = combineMeasuredStates(childState, topPanel.measuredState)
        }

        var scrollBeyondBottom = 0
        var collapsedHeight = 0

        // Measure the button panel.
        if (buttonPanel != null) {
            buttonPanel.measure(widthMeasureSpec, MeasureSpec.UNSPECIFIED)
            // The button panel is first charged only its collapsed height; scrollBeyondBottom is
            // how much taller it wants to be.
            collapsedHeight = findMinHeight(buttonPanel)
            scrollBeyondBottom = buttonPanel.measuredHeight - collapsedHeight
            remainingHeight += collapsedHeight
            childState = combineMeasuredStates(childState, buttonPanel.measuredState)
        }

        // Measure the content panel/view.
        var middleHeight = 0
        if (middlePanel != null) {
            val middleHeightSpec: Int = if (heightMode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.UNSPECIFIED
            } else {
                // The middle panel gets what is left after padding, top panel and collapsed
                // buttons, floored at 0, in the parent's mode.
                var middleHeight = heightSize - remainingHeight
                if (middleHeight <= 0) {
                    middleHeight = 0
                }
                MeasureSpec.makeMeasureSpec(middleHeight, heightMode)
            }

            middlePanel.measure(widthMeasureSpec, middleHeightSpec)
            middleHeight = middlePanel.measuredHeight
            remainingHeight += middleHeight
            childState = combineMeasuredStates(childState, middlePanel.measuredState)
        }

        // Worked case: heightSize 1000, no padding, top 100, buttons 150 full and 60 collapsed,
        // middle 500. The used height is 660 and the allowance is 340.
        var scrollBeyondBottomAllowance = heightSize - remainingHeight

        // Measure the button panel again with the space it may grow into.
        if (buttonPanel != null) {
            // The collapsed charge is removed so that the exact re-measured height replaces it.
            remainingHeight -= collapsedHeight

            var buttonHeight = collapsedHeight

            // With 340 against 90, the buttons grow to 150 and 250 is left for the middle. With an
            // allowance of only 40, they grow to 100 and nothing is left.
            if (scrollBeyondBottomAllowance > scrollBeyondBottom) {
                if (scrollBeyondBottom > 0) {
                    buttonHeight += scrollBeyondBottom
                    scrollBeyondBottomAllowance -= scrollBeyondBottom
                }
            } else if (scrollBeyondBottomAllowance > 0) {
                buttonHeight += scrollBeyondBottomAllowance
                scrollBeyondBottomAllowance = 0
            }

            buttonPanel.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    buttonHeight,
                    MeasureSpec.EXACTLY
                )
            )
            remainingHeight += buttonPanel.measuredHeight
            childState = combineMeasuredStates(childState, buttonPanel.measuredState)
        }

        // Give the content panel/view whatever height is left.
        if (middlePanel != null) {
            remainingHeight -= middleHeight
            // The middle panel is re-measured only when space remains, using its old height plus
            // the allowance in the original mode. Otherwise its first measurement stands.
            if (scrollBeyondBottomAllowance > 0) {
                middleHeight += scrollBeyondBottomAllowance

                val middleHeightSpec = MeasureSpec.makeMeasureSpec(
                    middleHeight,
                    heightMode
                )

                middlePanel.measure(widthMeasureSpec, middleHeightSpec)
                remainingHeight += middlePanel.measuredHeight
                childState = combineMeasuredStates(childState, middlePanel.measuredState)
            } else {
                remainingHeight += middleHeight
            }
        }

        // Compute desired width as maximum child width plus padding, then
        // set our size based on the height that we determined above and
        // the max width.
        var width = 0
        for (i in 0 until count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }

            val childWidth = child.measuredWidth
            if (width < childWidth) {
                width = childWidth
            }
        }

        // Width is the widest visible child plus horizontal padding; the children's states flow
        // only into the width.
        width += paddingLeft + paddingRight
        setMeasuredDimension(
            resolveSizeAndState(
                width, widthMeasureSpec,
                childState
            ),
            resolveSizeAndState(
                remainingHeight, heightMeasureSpec, 0
            )
        )

        // Without an exact width, match-parent children are measured again at the width just
        // chosen.
        if (widthMode != MeasureSpec.EXACTLY) {
            forceUniformWidth(count, heightMeasureSpec)
        }

        return true
    }

    private fun forceUniformWidth(count: Int, heightMeasureSpec: Int) {
        // Pretend that the linear layout has an exact size.
        val uniformMeasureSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val lp: LinearLayoutCompat.LayoutParams = child.layoutParams as LinearLayoutCompat.LayoutParams
                // -1 is MATCH_PARENT, so only children that fill the width are re-measured.
                if (lp.width == -1) {
                    val oldHeight = lp.height
                    lp.height = child.measuredHeight

                    // Temporarily force children to reuse their old measured height.
                    measureChildWithMargins(child, uniformMeasureSpec, 0, heightMeasureSpec, 0)

                    // Restore the original height.
                    lp.height = oldHeight
                }
            }
        }
    }

    private fun setChildFrame(child: View, left: Int, top: Int, width: Int, height: Int) {
        child.layout(left, top, left + width, top + height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight

        val right = r - l
        val rightWithoutPadding = right - paddingRight
        val froRight = right - paddingLeft - paddingRight

        val myHeight = measuredHeight

        val count = childCount
        val gravity = gravity
        // Vertical gravity only shifts where the column starts; the children then follow one
        // another, separated only by their margins.
        val majorGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
        // The relative mask keeps START and END so that getAbsoluteGravity can resolve them
        // against layoutDirection.
        val minorGravity = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK

        var yStart = when (majorGravity) {
            // For BOTTOM, with 1200 px offered and 1000 px measured, the column starts 200 px
            // below paddingTop.
            Gravity.BOTTOM -> paddingTop + b - t - myHeight
            Gravity.CENTER_VERTICAL -> paddingTop + (b - t - myHeight) / 2
            Gravity.TOP -> paddingTop
            else -> paddingTop
        }

        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child == null || child.visibility == View.GONE) {
                continue
            }

            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight

            val lp: LinearLayoutCompat.LayoutParams = child.layoutParams as LinearLayoutCompat.LayoutParams
            var gravity1 = lp.gravity
            // A negative per-child gravity means none was set, so the layout's horizontal gravity
            // is used.
            if (gravity1 < 0) {
                gravity1 = minorGravity
            }

            when (Gravity.getAbsoluteGravity(
                gravity1,
                layoutDirection
            ) and Gravity.HORIZONTAL_GRAVITY_MASK) {
                // Centers within the padded width. Content 400, child 200, paddingLeft 16 and no
                // margins give a left edge of 116.
                Gravity.CENTER_HORIZONTAL -> {
                    (froRight - childWidth) / 2 + paddingLeft + lp.leftMargin - lp.rightMargin
                }
                Gravity.RIGHT -> rightWithoutPadding - childWidth - lp.rightMargin
                else -> paddingLeft + lp.leftMargin
            }.also { childLeft ->

                val childTop = lp.topMargin + yStart

                child.layout(
                    childLeft, childTop, childLeft + childWidth,
                    childTop + childHeight
                )

                // The next child starts below this child's bottom margin.
                yStart = childHeight + lp.bottomMargin + childTop
            }


        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When the children do not match the dialog panel ids, LinearLayoutCompat measures them
        // instead.
        if (!measureDialog(widthMeasureSpec, heightMeasureSpec)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setBackgroundResource(resid: Int) {
        // Routes resource backgrounds through the helper instead of View.setBackgroundResource.
        backgroundHelper.setBackgroundResource(resid)
    }

}
