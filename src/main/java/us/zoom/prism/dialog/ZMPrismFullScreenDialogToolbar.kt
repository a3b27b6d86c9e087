/*
 * Toolbar view for full-screen dialogs that inflates a title, a close button and a confirm button
 * into this frame, then fills them from XML attributes. Callers reach the inner views through the
 * read-only properties, for example to attach click handlers.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import us.zoom.prism.button.ZMPrismButton
import us.zoom.prism.layout.ZMPrismFrameLayout
import us.zoom.prism.text.ZMPrismTextView
import us.zoom.proguard.ZMPrismFullScreenDialogBinding
import us.zoom.videomeetings.R

class ZMPrismFullScreenDialogToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZMPrismFrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleView: ZMPrismTextView
    private val closeButton: ZMPrismButton
    private val confirmButton: ZMPrismButton

    init {
        // attachToParent is true, so the inflated views become children of this layout.
        val binding = ZMPrismFullScreenDialogBinding.inflate(LayoutInflater.from(context), this, true)
        titleView = binding.tvTitle
        closeButton = binding.btnClose
        confirmButton = binding.btnConfirm

        // Attributes come from the XML set and defStyleAttr, and the chained recycle() releases
        // the TypedArray once the block finishes.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ZMPrismFullScreenDialogToolbar,
            defStyleAttr,
            0
        ).also { typedArray ->
            titleView.text =
                typedArray.getString(R.styleable.ZMPrismFullScreenDialogToolbar_prismTitleText)
            // Title and confirm text are always assigned, so an unset attribute sets null and
            // leaves that view's text empty.
            confirmButton.text =
                typedArray.getText(R.styleable.ZMPrismFullScreenDialogToolbar_prismConfirmText)

            // The icon and its description are applied only when present, so the layout's own
            // values stay in place otherwise.
            if (typedArray.hasValue(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIcon)) {
                closeButton.setIcon(
                    typedArray.getDrawable(
                        R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIcon
                    )
                )
            }
            if (typedArray.hasValue(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIconDescription)) {
                closeButton.contentDescription =
                    typedArray.getString(R.styleable.ZMPrismFullScreenDialogToolbar_prismCloseIconDescription)
            }
        }.recycle()
    }

    /**
     * Read-only access to the inflated views, whose backing fields are assigned once in init.
     */
    val btnClose: ZMPrismButton get() = closeButton

    val btnConfirm: ZMPrismButton get() = confirmButton

    val tvTitle: ZMPrismTextView get() = titleView
}
