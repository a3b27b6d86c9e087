/*
 * A radio button that, while being built, passes its XML attributes and default style to
 * background, text-appearance and general view helpers, and afterwards routes background and
 * text-appearance resource changes to those helpers. Kotlin runs initialisers in declaration
 * order, so both helper fields exist before the init block uses them.
 */
package us.zoom.prism.radiobutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import us.zoom.proguard.PrismBackgroundHelper
import us.zoom.proguard.PrismTextAppearanceHelper
import us.zoom.proguard.PrismViewHelper
import us.zoom.videomeetings.R

class ZMPrismRadioButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismRadioButtonStyle,
) : AppCompatRadioButton(context, attributeSet, defStyleAttr) {

    private val backgroundHelper: PrismBackgroundHelper = PrismBackgroundHelper(this)

    private val textAppearanceHelper: PrismTextAppearanceHelper = PrismTextAppearanceHelper(this)

    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

    /**
     * Super runs first, so the platform applies the appearance before the helper handles the same
     * resource.
     */
    override fun setTextAppearance(resId: Int) {
        super.setTextAppearance(resId)
        textAppearanceHelper.setTextAppearance(resId)
    }

    override fun setLineHeight(lineHeight: Int) {
        androidx.core.widget.TextViewCompat.setLineHeight(this, lineHeight)
    }

    init {
        backgroundHelper.loadAttributes(attributeSet, defStyleAttr)

        textAppearanceHelper.loadAttributes(attributeSet, defStyleAttr)

        PrismViewHelper.Companion.applyAttributes(this, attributeSet, defStyleAttr)
    }
}
