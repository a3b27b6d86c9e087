package us.zoom.prism.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo

import com.google.android.material.bottomsheet.BottomSheetDragHandleView

import us.zoom.proguard.PrismBackgroundHelper
import us.zoom.proguard.PrismImageHelper
import us.zoom.videomeetings.R

/**
 * A drag handle view for bottom sheets that displays a visual indicator
 * at the top of the sheet to indicate that the sheet can be dragged.
 *
 * While the view is disabled, its expand, collapse and click
 * accessibility actions are removed.
 */
class ZMPrismBottomSheetDragHandleView : BottomSheetDragHandleView {

    /**
     * Constructs a new instance of [ZMPrismBottomSheetDragHandleView].
     *
     * @param context The context to use for inflating and styling the view.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Constructs a new instance of [ZMPrismBottomSheetDragHandleView].
     *
     * @param context The context to use for inflating and styling the view.
     * @param attrs The attributes of the XML tag that is inflating the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.ZMPrismBottomSheetDragHandleStyle
    )

    /** @see PrismBackgroundHelper */
    private val backgroundDelegate = PrismBackgroundHelper(this)

    /** @see PrismImageHelper */
    private val imageDelegate = PrismImageHelper(this)

    /**
     * Constructs a new instance of [ZMPrismBottomSheetDragHandleView].
     *
     * @param context The context to use for inflating and styling the view.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style
     * resource that supplies default values for the view.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        // Property initializers run after the super constructor and before this body, so both
        // delegates exist here.
        backgroundDelegate.loadFromAttributes(attrs, defStyleAttr)
        imageDelegate.loadFromAttributes(attrs, defStyleAttr)
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        if (isEnabled) {
            return
        }

        // This only runs while disabled. It strips the actions that would let accessibility
        // services expand, collapse or click the sheet through the handle.
        val expand = info.actionList.find { it.id == AccessibilityNodeInfo.ACTION_EXPAND }
        val collapse = info.actionList.find { it.id == AccessibilityNodeInfo.ACTION_COLLAPSE }
        val click = info.actionList.find { it.id == AccessibilityNodeInfo.ACTION_CLICK }

        info.removeAction(expand)
        info.removeAction(collapse)
        info.removeAction(click)
    }

    /**
     * Routed through the delegate instead of applying the resource directly.
     */
    override fun setBackgroundResource(resid: Int) {
        backgroundDelegate.setBackgroundResource(resid)
    }

    /**
     * Routed through the delegate instead of applying the resource directly.
     */
    override fun setImageResource(resId: Int) {
        imageDelegate.setImageResource(resId)
    }
}
