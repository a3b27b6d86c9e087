/*
 * Declares the meeting's share operations, split among reading the share state, sending content,
 * viewing others' shares and rendering. Most calls take a conference instance type, so each
 * instance's share is read and driven on its own. Some also take a session type or a share source
 * id to pick one share within that instance. The nullable results leave it to each caller to
 * handle the case where nothing is returned.
 */
package us.zoom.proguard

import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.confapp.ConfAppProtos

import java.nio.ByteBuffer

/**
 * The meeting's share functions per conference instance: sources, sending, viewing and rendering.
 */
interface MeetingShareProvider {
    fun isSendingShare(confInstanceType: Int): Boolean

    fun isViewingShare(confInstanceType: Int): Boolean

    fun getScreensParam(confInstanceType: Int, sessionType: Long): ConfAppProtos.TScreensParam?

    fun isMyShareSource(confInstanceType: Int, shareSourceId: Long): Boolean

    fun getMyShareSourceId(confInstanceType: Int): Long

    fun getShareSourceInfos(confInstanceType: Int): ConfAppProtos.ShareSourceBriefInfoList?

    fun getShareSessionType(confInstanceType: Int, sessionType: Long): Int

    fun checkHasRemoteControlPrivilege(confInstanceType: Int, shareSourceId: Long, userId: Long): Boolean

    fun getShareDataResolution(confInstanceType: Int, sessionType: Long): Long

    fun getPresentLayout(confInstanceType: Int, sessionType: Long): ConfAppProtos.PresentLayoutProto?

    fun getImmersiveShareSourceId(): Long?

    fun getCachedShareSource(isInPip: Boolean): Pair<Int, Long>?

    fun getShareSettingType(confInstanceType: Int): Int

    fun isShareSourceReady(confInstanceType: Int, shareSourceId: Long): Boolean

    fun stopShare(confInstanceType: Int)

    fun setShareViewPosition(confInstanceType: Int, posX: Long, posY: Long, animate: Boolean)

    fun startViewShare(confInstanceType: Int, sessionType: Long): Boolean

    fun stopViewingShare(confInstanceType: Int)

    fun showClearColor(confInstanceType: Int, sessionType: Long)

    /**
     * Sends one raw frame: the buffer's pixels with their region, row stride, pixel format and
     * rotation. sendShareBitmap takes a whole Bitmap instead.
     */
    fun sendShareData(
        confInstanceType: Int,
        left: Int,
        top: Int,
        width: Int,
        height: Int,
        stride: Int,
        format: Int,
        rotation: Int,
        pixels: ByteBuffer
    ): Boolean

    fun sendShareBitmap(confInstanceType: Int, bitmap: Bitmap): Boolean

    fun isScreenShareDisabled(): Boolean

    fun isShareDesktopDisabled(): Boolean

    fun canShareScreenForSDK(): Boolean

    /**
     * Takes a FragmentActivity, the type the share screens are hosted in.
     */
    fun attachActivity(activity: FragmentActivity)

    fun isRenderEnabled(confInstanceType: Int): Boolean

    fun setRenderEnabled(confInstanceType: Int, isEnabled: Boolean)

    fun getRenderData(confInstanceType: Int): Any?
}
