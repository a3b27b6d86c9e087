/*
 * Wraps an AppCompat dialog around a ZMPrismDialogController, which holds the title, message,
 * custom views, buttons and list. Setters here only forward values to the controller, so values
 * set before onCreate are in place when onCreate calls controller.show(). The companion reads the
 * background insets from the dialog style, and ZMPrismDialogBuilder uses them to inset the window
 * background. The listener setters adapt ZMPrismDialogListeners interfaces to the platform
 * DialogInterface ones and pass this dialog to each callback.
 */
package us.zoom.prism.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialog
import us.zoom.proguard.ZMPrismDimensions
import us.zoom.videomeetings.R

class ZMPrismDialog(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId), DialogInterface {

    companion object {
        /**
         * Returns a [Rect] with the background insets for the dialog.
         *
         * This information is obtained from the dialog's style.
         */
        fun getBackgroundInsets(
            context: Context,
            defStyleAttr: Int,
            defStyleRes: Int
        ): Rect {
            // Attributes come only from the given default style attribute and style resource,
            // since no AttributeSet is passed.
            val a = context.obtainStyledAttributes(
                null,
                R.styleable.ZMPrismDialog,
                defStyleAttr,
                defStyleRes
            )

            // When the style leaves an inset unset, it falls back to 24dp at the sides and 80dp at
            // top and bottom; left and right are var so the RTL swap can reassign them.
            var insetLeft = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetStart,
                ZMPrismDimensions.dpToPx(context, 24.0f)
            )
            val insetTop = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetTop,
                ZMPrismDimensions.dpToPx(context, 80.0f)
            )
            var insetRight = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetEnd,
                ZMPrismDimensions.dpToPx(context, 24.0f)
            )
            val insetBottom = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetBottom,
                ZMPrismDimensions.dpToPx(context, 80.0f)
            )
            // Recycled only after all four reads, because a recycled TypedArray must not be read
            // again.
            a.recycle()

            // Start and end insets swap sides in right-to-left layouts
            if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // Example: start 24dp and end 16dp in an RTL layout give a Rect with left 16dp and
                // right 24dp, while top and bottom stay the same.
                val tmp = insetLeft
                insetLeft = insetRight
                insetRight = tmp
            }

            return Rect(insetLeft, insetTop, insetRight, insetBottom)
        }
    }

    /**
     * Holds all content state and is created in init, because it needs the window that the Dialog
     * superclass constructor has already set up.
     */
    val controller: ZMPrismDialogController

    init {
        // window!! throws if the dialog has no window; getContext() is the dialog's themed
        // context, not the raw constructor argument.
        controller = ZMPrismDialogController(getContext(), this, window!!)
    }

    fun getListView(): ListView? {
        return controller.listView
    }

    fun getButton(whichButton: Int): Button? {
        return controller.getButton(whichButton)
    }

    /**
     * Keeps the platform window title, set via super, and the controller's title in step.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        controller.title = title
    }

    fun setCustomTitle(customTitleView: View?) {
        controller.customTitleView = customTitleView
    }

    fun setMessage(message: CharSequence?) {
        controller.message = message
    }

    fun setView(view: View) {
        controller.setCustomView(view)
    }

    fun setButton(whichButton: Int, text: CharSequence?, textColor: ColorStateList?, msg: Message?) {
        controller.setButton(whichButton, text, null, msg, textColor)
    }

    fun setButton(
        whichButton: Int,
        text: CharSequence?,
        textColor: ColorStateList?,
        listener: ZMPrismDialogListeners.OnClickListener?
    ) {
        controller.setButton(whichButton, text, listener, null, textColor)
    }

    fun setOnCancelListener(listener: ZMPrismDialogListeners.OnCancelListener?) {
        // A null listener clears the platform listener, and the cast selects the DialogInterface
        // overload instead of calling this method again.
        listener ?: run {
            setOnCancelListener(null as DialogInterface.OnCancelListener?)
            return
        }
        // The wrapper passes this ZMPrismDialog to the callback, not the generic DialogInterface
        // argument.
        setOnCancelListener(DialogInterface.OnCancelListener {
            listener.onCancel(this)
        })
    }

    fun setOnDismissListener(listener: ZMPrismDialogListeners.OnDismissListener?) {
        listener ?: run {
            setOnDismissListener(null as DialogInterface.OnDismissListener?)
            return
        }
        setOnDismissListener(DialogInterface.OnDismissListener {
            listener.onDismiss(this)
        })
    }

    fun setOnKeyListener(listener: ZMPrismDialogListeners.OnKeyListener?) {
        listener ?: run {
            setOnKeyListener(null as DialogInterface.OnKeyListener?)
            return
        }
        // Returns the listener's result, which tells the platform whether the key event was
        // consumed.
        setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            listener.onKey(this, keyCode, event)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the dialog content from the controller's state after the superclass has prepared
        // the window.
        controller.show()
    }
}
