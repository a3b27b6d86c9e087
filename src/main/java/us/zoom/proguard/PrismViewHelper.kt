package us.zoom.proguard

import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import us.zoom.videomeetings.R

/** View attributes shared by the Prism widgets. */
class PrismViewHelper {
    companion object {
        /**
         * Applies android:tooltipText from the attributes or default style through TooltipCompat,
         * so the tooltip also shows below API 26, where the platform ignores the attribute.
         */
        fun applyAttributes(view: View, attrs: AttributeSet?, defStyleAttr: Int) {
            val a = view.context.obtainStyledAttributes(attrs, R.styleable.PrismView, defStyleAttr, 0)
            try {
                val tooltip = a.getText(R.styleable.PrismView_android_tooltipText)
                if (tooltip != null) {
                    TooltipCompat.setTooltipText(view, tooltip)
                }
            } finally {
                a.recycle()
            }
        }
    }
}
