package us.zoom.proguard

import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.ptapp.ZmPTApp

import java.lang.ref.WeakReference
import java.nio.ByteBuffer

import us.zoom.internal.jni.helper.ZoomMeetingSDKRemoteCtrlHelper
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper

/**
 * The share functions of the meeting engine, used until the meeting installs its own provider. The
 * engine keeps one share per user (the source id is the sharer's node id) in every instance.
 */
class DefaultMeetingShareProvider : MeetingShareProvider {
    private val renderEnabled = HashMap<Int, Boolean>()
    private val renderData = HashMap<Int, Any>()
    private val cachedSources = HashMap<Boolean, Pair<Int, Long>>()
    private var activity = WeakReference<FragmentActivity>(null)
    private var viewPosition = Pair(0L, 0L)
    private var clearColorSource = 0L
    private var framesSent = 0L

    private fun share() = ZoomMeetingSDKShareHelper.getInstance()

    private fun myNodeId() = ZmPTApp.getInstance().getConfApp().getMyNodeId()

    override fun isSendingShare(confInstanceType: Int): Boolean = share().isSharingOut()

    override fun isViewingShare(confInstanceType: Int): Boolean = share().isViewingShare()

    /** The engine shares one screen per source. */
    override fun getScreensParam(confInstanceType: Int, sessionType: Long): ConfAppProtos.TScreensParam? =
        if (share().getShareUserId(sessionType) != 0L) ConfAppProtos.TScreensParam(1) else null

    override fun isMyShareSource(confInstanceType: Int, shareSourceId: Long): Boolean =
        shareSourceId != 0L && shareSourceId == myNodeId() && share().isSharingOut()

    override fun getMyShareSourceId(confInstanceType: Int): Long = if (share().isSharingOut()) myNodeId() else 0L

    /** The share in progress as one AS source (category 1) and a shared document (category 3); null when nobody shares. */
    override fun getShareSourceInfos(confInstanceType: Int): ConfAppProtos.ShareSourceBriefInfoList? {
        val sharing = ZmPTApp.getInstance().getConfApp().getSharingNodeId()
        val docs = share().getDocsPresenterId()
        val infos = listOfNotNull(
            if (sharing == 0L) null else ConfAppProtos.ShareSourceBriefInfo(1, sharing),
            if (docs == 0L) null else ConfAppProtos.ShareSourceBriefInfo(3, docs)
        )
        return if (infos.isEmpty()) null else ConfAppProtos.ShareSourceBriefInfoList(infos)
    }

    override fun getShareSessionType(confInstanceType: Int, sessionType: Long): Int = share().getShareType(sessionType)

    override fun checkHasRemoteControlPrivilege(confInstanceType: Int, shareSourceId: Long, userId: Long): Boolean =
        share().isRemoteControllable(shareSourceId) && ZoomMeetingSDKRemoteCtrlHelper.getInstance().hasRemoteControlPrivilege(userId)

    override fun getShareDataResolution(confInstanceType: Int, sessionType: Long): Long =
        share().getShareDataResolution(sessionType)

    /** The engine shows shares without a presenter layout. */
    override fun getPresentLayout(confInstanceType: Int, sessionType: Long): ConfAppProtos.PresentLayoutProto? = null

    /** The engine has no immersive view: no source is shown immersively. */
    override fun getImmersiveShareSourceId(): Long? = null

    override fun getCachedShareSource(isInPip: Boolean): Pair<Int, Long>? = cachedSources[isInPip]

    override fun getShareSettingType(confInstanceType: Int): Int = share().getShareSettingType()

    override fun isShareSourceReady(confInstanceType: Int, shareSourceId: Long): Boolean =
        share().getShareUserId(shareSourceId) != 0L

    override fun stopShare(confInstanceType: Int) {
        share().stopShare()
    }

    override fun setShareViewPosition(confInstanceType: Int, posX: Long, posY: Long, animate: Boolean) {
        viewPosition = Pair(posX, posY)
    }

    /** Views the source and remembers it for both the full view and PiP. */
    override fun startViewShare(confInstanceType: Int, sessionType: Long): Boolean {
        val started = share().startViewShare(sessionType)
        if (started) {
            cachedSources[false] = Pair(confInstanceType, sessionType)
            cachedSources[true] = Pair(confInstanceType, sessionType)
        }
        return started
    }

    override fun stopViewingShare(confInstanceType: Int) {
        share().stopViewShare()
    }

    override fun showClearColor(confInstanceType: Int, sessionType: Long) {
        clearColorSource = sessionType
    }

    /** A frame is taken while this user shares; the send size follows the frame. */
    override fun sendShareData(
        confInstanceType: Int,
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        stride: Int,
        format: Int,
        rotation: Int,
        pixels: ByteBuffer
    ): Boolean {
        if (!share().isSharingOut()) {
            return false
        }
        share().setSendSize(width, height)
        framesSent++
        return true
    }

    override fun sendShareBitmap(confInstanceType: Int, bitmap: Bitmap): Boolean {
        if (!share().isSharingOut()) {
            return false
        }
        share().setSendSize(bitmap.width, bitmap.height)
        renderData[confInstanceType] = bitmap
        framesSent++
        return true
    }

    /** Screen sharing is closed to this user while sharing is locked to the host. */
    override fun isScreenShareDisabled(): Boolean {
        val me = ZmPTApp.getInstance().getConfApp().getMyself()
        return share().isShareLocked() && (me == null || !(me.host || me.coHost))
    }

    override fun isShareDesktopDisabled(): Boolean = false

    override fun canShareScreenForSDK(): Boolean = ZmPTApp.getInstance().getConfApp().isInMeeting()

    override fun attachActivity(activity: FragmentActivity) {
        this.activity = WeakReference(activity)
    }

    override fun isRenderEnabled(confInstanceType: Int): Boolean = renderEnabled[confInstanceType] ?: true

    override fun setRenderEnabled(confInstanceType: Int, isEnabled: Boolean) {
        renderEnabled[confInstanceType] = isEnabled
    }

    /** The last bitmap this user sent in that instance. */
    override fun getRenderData(confInstanceType: Int): Any? = renderData[confInstanceType]
}
