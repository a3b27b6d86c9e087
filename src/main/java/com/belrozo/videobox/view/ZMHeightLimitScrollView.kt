/*
 * Acts as a NestedScrollView whose height is capped at maxHeight. onMeasure swaps the parent's
 * height spec for an AT_MOST spec of maxHeight when the parent leaves the height unspecified or
 * offers more than the cap. setMaxHeight stores a new cap and asks for a layout pass. The default
 * of Int.MAX_VALUE leaves the height uncapped.
 */
package com.belrozo.videobox.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

public class ZMHeightLimitScrollView :
    NestedScrollView {

    private var maxHeight: Int = Int.MAX_VALUE

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        val size = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(
            widthMeasureSpec,
            if (MeasureSpec.UNSPECIFIED == mode || size > maxHeight) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        )
    }

    public fun getMaxHeight(): Int {
        return maxHeight
    }

    public fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // Needed so the new cap takes effect on the next measure pass instead of waiting for an
        // unrelated layout.
        requestLayout()
    }

}
