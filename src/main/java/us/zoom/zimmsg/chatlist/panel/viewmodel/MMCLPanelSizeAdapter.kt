/*
 * Scales chat-list panel item views so that the screen width holds a snapped, non-whole number of
 * 88 dp items. The factor is computed once per instance from the application's display width.
 * applyScale then multiplies the sizes, padding, margins, text size and max width of the item root
 * and four child views by that factor. A factor of 0 means no scaling and leaves views untouched.
 */
package us.zoom.zimmsg.chatlist.panel.viewmodel

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import us.zoom.ktx.dpToPx
import us.zoom.proguard.Logger2
import us.zoom.proguard.WebViewHelper
import us.zoom.videomeetings.R

class MMCLPanelSizeAdapter {
    /**
     * This is lazy, but the init block reads it for logging, so it is computed during
     * construction.
     */
    private val targetScacle by lazy {
        calculateScale()
    }

    companion object {
        private const val TAG = "MMCLPanelSizeAdapter"

        private const val ITEM_WIDTH_DP = 88.0f

        private const val MIN_FRACTION = 0.35f

        /**
         * Screens three or fewer item widths wide are never scaled.
         */
        private const val MIN_SCALE_WIDTH = 3
    }

    init {
        Logger2.log(TAG, "target scacle: $targetScacle")
    }

    /**
     * Each call multiplies the current values again, so applying it twice to the same view
     * compounds the scale.
     */
    fun applyScale(itemView: View) {

        val scale = targetScacle

        if (scale <= 0.0f) return

        scaleView(itemView, scale)

        // Children missing from the layout come back null, and scaleView skips them.
        scaleView(itemView.findViewById(R.id.imgOptIcon), scale)
        scaleView(itemView.findViewById(R.id.txtOptNoteBubble), scale)
        scaleView(itemView.findViewById(R.id.imgOptNoteBubble), scale)
        scaleView(itemView.findViewById(R.id.txtOptName), scale)
    }

    private fun scaleView(view: View?, scale: Float) {
        view ?: return
        view.layoutParams.apply {
            // Only positive sizes are scaled, which leaves MATCH_PARENT and WRAP_CONTENT values
            // unchanged. toInt truncates, so 10 px at 0.94 becomes 9.
            if (width > 0) {
                width = (width * scale).toInt()
            }
            if (height > 0) {
                height = (height * scale).toInt()
            }
        }

        view.setPadding(
            (view.paddingLeft * scale).toInt(),
            (view.paddingTop * scale).toInt(),
            (view.paddingRight * scale).toInt(),
            (view.paddingBottom * scale).toInt()
        )

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(
                (leftMargin * scale).toInt(),
                (topMargin * scale).toInt(),
                (rightMargin * scale).toInt(),
                (bottomMargin * scale).toInt()
            )
        }


        (view as? TextView)?.let { tv ->
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.textSize * scale)
            // Int.MAX_VALUE is TextView's unbounded default, so only a real limit gets scaled.
            if (tv.maxWidth > 0 && tv.maxWidth != Int.MAX_VALUE) {
                tv.maxWidth = (tv.maxWidth * scale).toInt()
            }
        }
    }

    private fun snapScale(targetScale: Float) : Float {
        // This is the fractional part of the width in items, for example 0.09 for 4.09.
        val frac = targetScale - targetScale.toInt()
        return when {
            // Widths with a fraction from .35 to .65 items return 0, which means no scaling. The
            // next branch is reached only for fractions above 0.65: it rounds up and subtracts
            // 0.35, so 4.8 becomes 4.65. Smaller fractions become the whole part plus 0.35, so
            // 4.09 becomes 4.35.
            frac in MIN_FRACTION .. 0.65f -> 0.0f
            frac > 0.5f -> Math.ceil(targetScale.toDouble()).toFloat() - MIN_FRACTION
            else -> Math.floor(targetScale.toDouble()).toFloat() + MIN_FRACTION
        }
    }

    /**
     * Calculate how to expand the width of the panel item
     */
    private fun calculateScale(): Float {
        val screenWith = getScreenWidthUnits()
        if (screenWith <= MIN_SCALE_WIDTH) return 0.0f
        val justifyScale = snapScale(screenWith)
        if (justifyScale <= 0) return 0.0f
        // Dividing the actual units by the snapped count gives the factor. For example, 4.09 /
        // 4.35 ≈ 0.94 shrinks items so that 4.35 fit, while 4.8 / 4.65 ≈ 1.03 enlarges them.
        return screenWith / justifyScale
    }

    /**
     * Width of the screen in ItemLayoutWidth(ILW) unit
     */
    private fun getScreenWidthUnits(): Float {
        // A screen 1080 px wide at density 3, where 88 dp is 264 px, gives about 4.09 item widths.
        return WebViewHelper.getGlobalContext().applicationContext.resources.displayMetrics.widthPixels.toFloat() / ITEM_WIDTH_DP.dpToPx()
    }
}
