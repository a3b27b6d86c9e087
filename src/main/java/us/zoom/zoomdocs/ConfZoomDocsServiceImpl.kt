package us.zoom.zoomdocs

import com.belrozo.videobox.ptapp.ZmPTApp
import us.zoom.module.api.zoomdocs.IConfZoomDocsService
import us.zoom.share.base.ShareComponent

/**
 * The docs module's service in the meeting, over the meeting's share state: a document is shared
 * when the conference instance has a docs source (category 3); its presenter is the source's, and
 * this user is the conference app's own node.
 */
class ConfZoomDocsServiceImpl : IConfZoomDocsService {
    private fun docsPresenterIds(): List<Long> {
        val instType = ShareComponent.confInstanceType
        return ShareComponent.shareCommonUtil.getShareSourceInfos(instType)?.infosList
            ?.filter { it.category == 3 }?.map { it.presenterId } ?: emptyList()
    }

    override fun isSharingDocs(): Boolean = docsPresenterIds().isNotEmpty()

    /** This user presents the shared document. */
    override fun isSharingPresenter(): Boolean {
        val me = ZmPTApp.getInstance().getConfApp().getMyNodeId()
        return me != 0L && me in docsPresenterIds()
    }
}
