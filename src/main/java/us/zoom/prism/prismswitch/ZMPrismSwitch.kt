/*
 * A switch widget that, while being built, passes its XML attributes and default style to
 * background, text-appearance and general view helpers, and afterwards routes background and
 * text-appearance resource changes to those helpers. The helper fields are declared above the init
 * block, so they already exist when it loads attributes.
 */
package us.zoom.prism.prismswitch

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import us.zoom.proguard.PrismBackgroundHelper
import us.zoom.proguard.PrismTextAppearanceHelper
import us.zoom.proguard.PrismViewHelper
import us.zoom.videomeetings.R

class ZMPrismSwitch @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismSwitchStyle,
) : SwitchCompat(context, attributeSet, defStyleAttr) {

    private val backgroundHelper: PrismBackgroundHelper = PrismBackgroundHelper(this)

    private val textAppearanceHelper: PrismTextAppearanceHelper = PrismTextAppearanceHelper(this)

    /**
     * Goes only to the helper, without calling super.setBackgroundResource.
     */
    override fun setBackgroundResource(resId: Int) {
        backgroundHelper.setBackgroundResource(resId)
    }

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
        // Null on or off labels are replaced with empty strings, so neither label is null once
        // construction ends.
        if (textOn == null) {
            textOn = ""
        }
        if (textOff == null) {
            textOff = ""
        }
    }
}
