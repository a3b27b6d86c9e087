package us.zoom.proguard

import android.util.AttributeSet
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import us.zoom.videomeetings.R

/**
 * Completes a text appearance on a Prism text view: the platform applies a TextAppearance style
 * without its android:lineHeight, so this helper applies that line height.
 */
class PrismTextAppearanceHelper(private val view: TextView) {

    /**
     * Applies the line height of the view's android:textAppearance, unless the view's attributes
     * or default style set android:lineHeight themselves (the view's own value wins).
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.PrismTextAppearance, defStyleAttr, 0)
        val appearance: Int
        val ownLineHeight: Boolean
        try {
            appearance = a.getResourceId(R.styleable.PrismTextAppearance_android_textAppearance, 0)
            ownLineHeight = a.hasValue(R.styleable.PrismTextAppearance_android_lineHeight)
        } finally {
            a.recycle()
        }
        if (appearance != 0 && !ownLineHeight) {
            setTextAppearance(appearance)
        }
    }

    /** Same as loadAttributes. */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) = loadAttributes(attrs, defStyleAttr)

    /** Called after the platform applied the appearance [resId]; applies its line height, if any. */
    fun setTextAppearance(resId: Int) {
        if (resId == 0) {
            return
        }
        val a = view.context.obtainStyledAttributes(resId, R.styleable.PrismTextAppearance)
        try {
            val lineHeight = a.getDimensionPixelSize(R.styleable.PrismTextAppearance_android_lineHeight, -1)
            if (lineHeight >= 0) {
                TextViewCompat.setLineHeight(view, lineHeight)
            }
        } finally {
            a.recycle()
        }
    }
}
