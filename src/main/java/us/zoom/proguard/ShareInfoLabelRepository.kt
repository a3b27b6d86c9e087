package us.zoom.proguard

import androidx.fragment.app.FragmentActivity
import com.belrozo.videobox.conference.ui.fragment.presentmode.infolabel.viewmodel.datasource.ShareInfoLabelDataSource

/** Turns the data source's share state into the label's data. */
class ShareInfoLabelRepository(private val dataSource: ShareInfoLabelDataSource) {

    fun registerDataSource(activity: FragmentActivity) {
        dataSource.registerActivity(activity)
    }

    /** Names the user who shares; hidden when nobody shares or the local user does. */
    fun getShareUserInfo(): ShareUserInfo {
        val name = dataSource.getSharingUserName()
        return if (name == null || dataSource.isMySharing()) ShareUserInfo(null)
        else ShareUserInfo(name, ShareUserInfo.SHOW_TYPE_SHARER)
    }

    /** The user whose shared content is awaited: the sharer, unless the local user shares. */
    fun getWaitingInfo(): WaitingInfo {
        val name = dataSource.getSharingUserName()
        return WaitingInfo(if (dataSource.isMySharing()) null else name)
    }
}
