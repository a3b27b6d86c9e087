/*
 * A two-item picker: show() adds it under TAG, the caller then sets a listener with setmListener,
 * and a tap reports one of the two operation codes.
 */
package us.zoom.proguard

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import us.zoom.videomeetings.R

/** Asks what to share: a web whiteboard (154) or the screen (155). */
class ShareTypeSelectDialog : DialogFragment() {
    fun interface OnSelectListener {
        fun onSelect(operation: Int)
    }

    companion object {
        const val TAG = "ShareTypeSelectDialog"
        const val OPERATION_WHITEBOARD = 154
        const val OPERATION_SHARE = 155

        @JvmStatic
        fun show(fm: FragmentManager): ShareTypeSelectDialog? {
            // DialogFragment.show commits a transaction, which throws once the state is saved, so
            // null is returned and nothing is shown.
            if (fm.isStateSaved) {
                return null
            }
            val dialog = ShareTypeSelectDialog()
            dialog.show(fm, TAG)
            return dialog
        }
    }

    private var mListener: OnSelectListener? = null

    fun setmListener(listener: OnSelectListener?) {
        mListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val items = arrayOf(getString(R.string.zm_share_type_whiteboard), getString(R.string.zm_share_type_screen))
        // The list order fixes the codes: item 0 gives OPERATION_WHITEBOARD and any other item
        // gives OPERATION_SHARE; with no listener set, a tap only dismisses the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.zm_share_type_title)
            .setItems(items) { _, which ->
                mListener?.onSelect(if (which == 0) OPERATION_WHITEBOARD else OPERATION_SHARE)
            }
            .create()
    }
}
