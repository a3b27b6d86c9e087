package us.zoom.proguard

import android.content.Context
import android.util.TypedValue

/** Converts Prism design sizes to pixels for the current display. */
object ZMPrismDimensions {

    /** Rounds [dp] density-independent pixels to the nearest whole pixel. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        return Math.round(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
        )
    }
}
