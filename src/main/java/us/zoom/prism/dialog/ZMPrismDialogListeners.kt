package us.zoom.prism.dialog

import android.view.KeyEvent

/**
 * Listener types of [ZMPrismDialog]. Each hands the dialog itself to the callback instead of a
 * plain DialogInterface.
 */
interface ZMPrismDialogListeners {

    fun interface OnClickListener {
        /** [which] is a DialogInterface.BUTTON_* code or the adapter position of a list item. */
        fun onClick(dialog: ZMPrismDialog, which: Int)
    }

    fun interface OnCheckboxClickListener {
        fun onClick(dialog: ZMPrismDialog, which: Int, isChecked: Boolean)
    }

    fun interface OnCancelListener {
        fun onCancel(dialog: ZMPrismDialog)
    }

    fun interface OnDismissListener {
        fun onDismiss(dialog: ZMPrismDialog)
    }

    fun interface OnKeyListener {
        /** Returns true when the key event is consumed. */
        fun onKey(dialog: ZMPrismDialog, keyCode: Int, event: KeyEvent): Boolean
    }
}
