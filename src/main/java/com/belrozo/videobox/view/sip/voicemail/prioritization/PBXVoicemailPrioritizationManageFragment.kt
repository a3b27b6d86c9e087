package com.belrozo.videobox.view.sip.voicemail.prioritization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.activity.ZMActivity

/** Manage screen of voicemail prioritization: lists the topic tags voicemails are sorted by. */
class PBXVoicemailPrioritizationManageFragment : Fragment() {

    companion object {
        const val TAG = "PBXVoicemailPrioritizationManageFragment"

        /** Topic names the voicemail prioritization uses, in display order. */
        @JvmStatic
        val topics: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

        /** Phones: opens the screen full-size in SimpleActivity. */
        @JvmStatic
        fun show(activity: ZMActivity) {
            SimpleActivity.show(activity, PBXVoicemailPrioritizationManageFragment::class.java.name, null, 0, 0, false, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context)
        list.orientation = LinearLayout.VERTICAL
        for (topic in topics) {
            val row = TextView(inflater.context)
            row.text = topic
            list.addView(row)
        }
        return list
    }
}
