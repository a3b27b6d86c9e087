/*
 * Shows the title of one kind of shared calls as the page's whole view. The kind comes from the
 * fragment's arguments, and every unknown or missing kind falls back to call queues.
 */
package com.belrozo.videobox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.viewmodel.phone.PhoneSettingReceiveSharedCallsViewModel.ReceiveSharedCallsType
import us.zoom.videomeetings.R

/** The detail page of one kind of shared calls, named by the "receive_shared_calls_type" argument. */
class PhoneSettingReceiveSharedCallsDetailFragment : Fragment() {

    /** The kind passed in, call queues when the argument is missing or unknown. */
    fun getType(): ReceiveSharedCallsType {
        val name = arguments?.getString("receive_shared_calls_type")
        // The argument must equal a constant's name exactly. "TYPE_SHARED_LINE_GROUPS" picks that
        // kind, while "shared_line_groups" or no arguments at all give TYPE_CALL_QUEUES.
        return ReceiveSharedCallsType.values().firstOrNull { it.name == name } ?: ReceiveSharedCallsType.TYPE_CALL_QUEUES
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        // Gives the text view the layout id txtName, so lookups by that id find the title.
        title.id = R.id.txtName
        title.setText(
            when (getType()) {
                ReceiveSharedCallsType.TYPE_SHARED_LINE_GROUPS -> R.string.zm_intergeated_phone_receive_shared_calls_slg_507595
                ReceiveSharedCallsType.TYPE_SHARED_LINE_APPEARANCES -> R.string.zm_intergeated_phone_receive_shared_calls_sla_507595
                else -> R.string.zm_intergeated_phone_receive_shared_calls_cq_507595
            }
        )
        return title
    }
}
