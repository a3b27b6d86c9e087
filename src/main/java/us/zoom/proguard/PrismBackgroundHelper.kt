package us.zoom.proguard

import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import us.zoom.videomeetings.R

/**
 * Sets a Prism view's background from a resource id, loading it through AppCompat so vector and
 * themed drawables resolve on every API level. The view's setBackgroundResource is routed here.
 */
class PrismBackgroundHelper(private val view: View) {

    /** Resource id of the background last applied here; 0 when none. */
    private var backgroundResId = 0

    /** Applies android:background from the view's attributes or its default style, if it names a resource. */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.PrismBackground, defStyleAttr, 0)
        try {
            val resId = a.getResourceId(R.styleable.PrismBackground_android_background, 0)
            if (resId != 0) {
                setBackgroundResource(resId)
            }
        } finally {
            a.recycle()
        }
    }

    /** Same as loadAttributes. */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) = loadAttributes(attrs, defStyleAttr)

    /** 0 clears the background; the same non-zero id as last time is not loaded again. */
    fun setBackgroundResource(resId: Int) {
        if (resId != 0 && resId == backgroundResId) {
            return
        }
        view.background = if (resId != 0) AppCompatResources.getDrawable(view.context, resId) else null
        backgroundResId = resId
    }
}
