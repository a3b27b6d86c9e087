/*
 * Shows a dialog with a text field prefilled with a label. Tapping OK posts the typed text on the
 * event bus, and Cancel only closes the dialog. The label is kept in the fragment's arguments,
 * which the framework restores when it re-creates the dialog, so onCreateDialog can always read it
 * there.
 */
package com.belrozo.videobox.fragment.tablet.settings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import us.zoom.proguard.CallOutLabelChangedEvent
import us.zoom.proguard.EventBusManager
import us.zoom.videomeetings.R

/**
 * Opens the editor of the "other" call-out label. Saving posts a [CallOutLabelChangedEvent] of
 * type 4 with the typed text, which the label picker applies.
 */
object CallOutLabelNavigator {
    private const val TAG = "CallOutLabelEdit"

    fun showInManager(fragmentManager: FragmentManager?, label: String) {
        // DialogFragment.show commits a fragment transaction, which throws IllegalStateException
        // once the manager's state is saved, so the dialog is simply not shown then.
        if (fragmentManager == null || fragmentManager.isStateSaved) return
        CallOutLabelEditDialog.newInstance(label).show(fragmentManager, TAG)
    }

    fun showInActivity(fragment: Fragment, label: String) {
        showInManager(fragment.parentFragmentManager, label)
    }

    class CallOutLabelEditDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val input = EditText(requireContext())
            // With no arguments bundle, or no stored label, the field starts empty.
            input.setText(arguments?.getString(ARG_LABEL).orEmpty())
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.zm_pbx_call_out_label_text_title_553196)
                .setView(input)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    EventBusManager.getInstance().post(CallOutLabelChangedEvent(4, input.text.toString()))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
        }

        companion object {
            private const val ARG_LABEL = "label"

            fun newInstance(label: String): CallOutLabelEditDialog {
                val dialog = CallOutLabelEditDialog()
                // The label goes through arguments rather than a constructor parameter so that the
                // framework can rebuild the dialog with its no-argument constructor.
                dialog.arguments = Bundle().apply { putString(ARG_LABEL, label) }
                return dialog
            }
        }
    }
}
