/*
 * LinearLayout whose background is handled by the design system's background helper. The helper
 * loads the XML attributes when the view is built. Any later setBackgroundResource call is passed
 * to it rather than to the platform.
 */
package us.zoom.prism.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import us.zoom.proguard.PrismBackgroundHelper

/**
 * LinearLayout of the design system; android:background and setBackgroundResource go through
 * PrismBackgroundHelper.
 */
open class ZMPrismLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundDelegate = PrismBackgroundHelper(this)

    init {
        // Same attributes and default style as the constructor received, so XML backgrounds follow
        // the helper's rules.
        backgroundDelegate.loadAttributes(attrs, defStyleAttr)
    }

    override fun setBackgroundResource(resid: Int) {
        // No super call; the helper is left to set the background itself.
        backgroundDelegate.setBackgroundResource(resid)
    }
}
