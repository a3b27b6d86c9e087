/*
 * A Material check box that, when built, loads Prism background, text-appearance and general view
 * attributes from the same attrs and style. Later background-resource and text-appearance changes
 * are routed through the same helpers. Below API 30 it stops marking the accessibility node
 * checkable and writes the state string into the node text instead. The init block assigns both
 * helpers before any of their loading runs.
 */
package us.zoom.prism.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.checkbox.MaterialCheckBox
import us.zoom.proguard.PrismBackgroundHelper
import us.zoom.proguard.PrismTextAppearanceHelper
import us.zoom.proguard.PrismViewHelper
import us.zoom.videomeetings.R

class ZMPrismCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.ZMPrismCheckBoxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {
    private val backgroundHelper: PrismBackgroundHelper
    private val textHelper: PrismTextAppearanceHelper

    init {
        backgroundHelper = PrismBackgroundHelper(this)
        textHelper = PrismTextAppearanceHelper(this)
        // Loading starts only after both helpers are assigned, and PrismViewHelper applies last,
        // after the background and text attributes.
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr)
        textHelper.loadFromAttributes(attrs, defStyleAttr)
        PrismViewHelper.applyAttributes(this, attrs, defStyleAttr)
    }

    @SuppressLint("PrivateResource")
    private fun getButtonStateDescription(): String {
        // Any checkedState other than 0 or 1 falls to the indeterminate string; for example, 2
        // yields the indeterminate description.
        return when (checkedState) {
            UNCHECKED_STATE -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_unchecked)
            CHECKED_STATE -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_checked)
            else -> resources.getString(com.google.android.material.R.string.mtrl_checkbox_state_description_indeterminate)
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (info != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Below API 30 the checked state is exposed through the node text
            info.isCheckable = false
            val buttonStateDescription = getButtonStateDescription()
            // With the text "Mute" and a checked box, the node text becomes "Mute, " followed by
            // the checked string; null or empty text leaves only the state string.
            info.text = text?.takeIf { it.isNotEmpty() }?.let { "$it, $buttonStateDescription" }
                ?: buttonStateDescription
        }
    }

    override fun setBackgroundResource(resId: Int) {
        // super is not called, so the background applied is whatever the helper sets for resId.
        backgroundHelper.setBackgroundResource(resId)
    }

    /**
     * Set the line height to a specific number of pixels.
     *
     * @param lineHeight the number of pixels tall the text needs to be.
     */
    override fun setLineHeight(lineHeight: Int) {
        androidx.core.widget.TextViewCompat.setLineHeight(this, lineHeight)
    }

    override fun setTextAppearance(resId: Int) {
        // The platform applies the appearance first, and then the helper handles the same
        // resource.
        super.setTextAppearance(resId)
        textHelper.setTextAppearance(resId)
    }

    /**
     * These values are compared against checkedState in getButtonStateDescription.
     */
    companion object {
        const val UNCHECKED_STATE = 0
        const val CHECKED_STATE = 1
        const val INDETERMINATE_STATE = 2
    }
}
