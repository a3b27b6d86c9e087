/*
 * AppCompat text view whose background and text appearance also pass through the design system's
 * helpers. Both helpers load the view's XML attributes during construction, and then
 * PrismViewHelper applies its own attributes. setTextAppearance keeps the platform result and adds
 * the helper's part; setBackgroundResource is handled by the helper only.
 */
package us.zoom.prism.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import us.zoom.proguard.PrismBackgroundHelper
import us.zoom.proguard.PrismTextAppearanceHelper
import us.zoom.proguard.PrismViewHelper

open class ZMPrismTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    private val backgroundHelper: PrismBackgroundHelper = PrismBackgroundHelper(this)

    private val textAppearanceHelper: PrismTextAppearanceHelper = PrismTextAppearanceHelper(this)

    override fun setBackgroundResource(resId: Int) {
        // super is skipped, so the helper fully owns how a background resource is applied.
        backgroundHelper.setBackgroundResource(resId)
    }

    override fun setTextAppearance(resId: Int) {
        // The platform appearance is applied first, and the helper then adjusts it.
        super.setTextAppearance(resId)
        textAppearanceHelper.setTextAppearance(resId)
    }

    init {
        backgroundHelper.loadAttributes(attributeSet, defStyleAttr)
        textAppearanceHelper.loadAttributes(attributeSet, defStyleAttr)
        // PrismViewHelper runs last, after both helpers have loaded their attributes.
        PrismViewHelper.Companion.applyAttributes(this, attributeSet, defStyleAttr)
    }
}
