/*
 * A view that only carries segment data read once from its XML attributes: an id, a label and a
 * checked flag, all fixed after construction.
 */
package us.zoom.prism.segmentedbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.View
import us.zoom.videomeetings.R

class ZMPrismSegmentNode @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attributeSet, defStyleAttr) {

    val segmentId: Int

    val text: CharSequence?

    val checked: Boolean

    init {
        // Passes 0 for both the default style and the default resource, so the constructor's
        // defStyleAttr does not feed these values.
        val array =
            context.obtainStyledAttributes(
                attributeSet,
                R.styleable.ZMPrismSegmentNode,
                0,
                0,
            )
        // -1 when prismId is absent.
        segmentId =
            array.getResourceId(
                R.styleable.ZMPrismSegmentNode_prismId,
                -1,
            )
        text =
            array.getString(
                R.styleable.ZMPrismSegmentNode_android_text,
            )
        checked =
            array.getBoolean(
                R.styleable.ZMPrismSegmentNode_android_checked,
                false,
            )
        array.recycle()
    }
}
