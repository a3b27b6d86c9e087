package us.zoom.proguard

import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import us.zoom.videomeetings.R

/**
 * Sets a Prism image view's drawable from a resource id, loading it through AppCompat so vector and
 * themed drawables resolve on every API level. The view's setImageResource is routed here.
 */
class PrismImageHelper(private val view: ImageView) {

    /** Resource id of the image last applied here; 0 when none. */
    private var imageResId = 0

    /** Applies android:src from the view's attributes or its default style, if it names a resource. */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.PrismImage, defStyleAttr, 0)
        try {
            val resId = a.getResourceId(R.styleable.PrismImage_android_src, 0)
            if (resId != 0) {
                setImageResource(resId)
            }
        } finally {
            a.recycle()
        }
    }

    /** 0 clears the image; the same non-zero id as last time is not loaded again. */
    fun setImageResource(resId: Int) {
        if (resId != 0 && resId == imageResId) {
            return
        }
        view.setImageDrawable(if (resId != 0) AppCompatResources.getDrawable(view.context, resId) else null)
        imageResId = resId
    }
}
