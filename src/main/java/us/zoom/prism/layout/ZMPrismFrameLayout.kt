/*
 * FrameLayout whose background goes through the design system's background helper. The helper
 * reads the XML attributes once during construction. Later setBackgroundResource calls go to the
 * helper instead of the platform.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import us.zoom.proguard.PrismBackgroundHelper

/**
 * FrameLayout of the design system; android:background and setBackgroundResource go through
 * PrismBackgroundHelper.
 */
open class ZMPrismFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundDelegate = PrismBackgroundHelper(this)

    init {
        // The attributes and default style given to the constructor are handed on, so XML
        // backgrounds go through the helper too.
        backgroundDelegate.loadAttributes(attrs, defStyleAttr)
    }

    override fun setBackgroundResource(resid: Int) {
        // super is not called; the helper alone applies the resource.
        backgroundDelegate.setBackgroundResource(resid)
    }
}
