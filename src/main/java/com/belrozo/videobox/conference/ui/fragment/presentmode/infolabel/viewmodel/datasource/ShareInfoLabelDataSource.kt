package com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.ptapp.ZmPTApp

/** Reads who shares in the meeting from the conference the activity shows. */
class ShareInfoLabelDataSource(private var activity: FragmentActivity?) {

    fun registerActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    /** The display name of the user who shares, null when nobody does (or no activity is attached). */
    fun getSharingUserName(): String? {
        if (activity == null) return null
        val confApp = ZmPTApp.getInstance().confApp
        val nodeId = confApp.sharingNodeId
        if (!confApp.isInMeeting || nodeId == 0L) return null
        val user = confApp.getUser(nodeId) ?: return null
        return user.renamedTo?.takeIf { it.isNotEmpty() } ?: user.name
    }

    /** True when the local user is the one sharing. */
    fun isMySharing(): Boolean {
        val confApp = ZmPTApp.getInstance().confApp
        return confApp.sharingNodeId != 0L && confApp.sharingNodeId == confApp.myNodeId
    }
}
