/*
 * Declares the share operations the meeting's share component relies on; the behavior lies with
 * the implementation. Most queries take a confInstanceType picking a conference instance, and many
 * add a sessionType or shareSourceId naming one share within it. Methods without that argument act
 * on the current, active or default instance, and the isInPip flags let callers ask about the
 * picture-in-picture view separately from the main one.
 */
package us.zoom.proguard

import android.content.Context
import android.graphics.Bitmap

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.confapp.ConfAppProtos

import java.nio.ByteBuffer

/**
 * Share state of the meeting as the share component sees it: sending and receiving per conference
 * instance, the active app/screen share source, audio subscription and rendering.
 */
interface CommonShareUtil {
    fun isSendingShare(confInstanceType: Int): Boolean

    fun getScreensParam(confInstanceType: Int, sessionType: Long): ConfAppProtos.TScreensParam?

    fun resetAudioSubscription()

    fun isMyShareSource(confInstanceType: Int, shareSourceId: Long): Boolean

    fun isSendingShareInCurrentInstance(): Boolean

    fun isSendingOrReceivingShareInCurrentInstance(): Boolean

    /**
     * Takes the same key pair as isShareAudioSubscribed and unsubscribeShareAudio, so a caller
     * must pass identical values to check or undo a subscription.
     */
    fun subscribeShareAudio(confInstanceType: Int, sessionType: Long)

    fun checkASShareSourceValidation(confInstanceType: Int, shareSourceId: Long): Boolean

    fun isShareAudioSubscribed(confInstanceType: Int, sessionType: Long): Boolean

    fun unsubscribeShareAudio(confInstanceType: Int, sessionType: Long)

    /**
     * Paired with setLocalShareStatus; both take isInPip, so the status set for one view is read
     * back by passing the same flag.
     */
    fun getLocalShareStatus(isInPip: Boolean): ShareStatus

    fun getActiveConfInstanceType(): Int

    fun isSharingCamera(): Boolean

    fun getShareSourceInfos(confInstanceType: Int): ConfAppProtos.ShareSourceBriefInfoList?

    fun hasOthersViewableASShareSource(confInstanceType: Int): Boolean

    fun hasRemoteControlPrivilege(confInstanceType: Int, shareSourceId: Long): Boolean

    fun getFirstASShareSourceInSpecificConfInstance(confInstanceType: Int): AsShareSource?

    fun isReceivingShare(confInstanceType: Int): Boolean

    fun getASShareSourceCount(confInstanceType: Int): Int

    fun setLocalShareStatus(newStatus: ShareStatus, isInPip: Boolean)

    fun getShareSourceUserId(confInstanceType: Int, sessionType: Long): Long

    fun getShareDataResolution(confInstanceType: Int, sessionType: Long): Pair<Int, Int>

    fun getActiveASShareSource(isInPip: Boolean = false): AsShareSource?

    fun getPresentLayout(confInstanceType: Int, sessionType: Long): ConfAppProtos.PresentLayoutProto?

    fun isSelectedASShareSource(asShareSource: AsShareSource, isInPip: Boolean): Boolean

    fun isReceivingShareInActiveInstance(): Boolean

    fun getFirstImmersiveASShareSource(): AsShareSource?

    fun getShareStatusForLocal(isInPip: Boolean): ShareStatus

    fun getMyShareSourceId(confInstanceType: Int): Long

    fun isSendingOrReceivingShare(confInstanceType: Int): Boolean

    fun stopMyShare()

    fun isScreenShareAvailable(context: Context): Boolean

    fun isActiveShareSourceReady(): Boolean

    fun getShareSessionType(confInstanceType: Int, sessionType: Long): Int

    fun isSendingOrReceivingShareInActiveInstance(): Boolean

    /**
     * setRenderEnabled, isRenderEnabled and syncRenderEnabled share the confInstanceType key, so
     * each instance's render flag is addressed separately.
     */
    fun isRenderEnabled(confInstanceType: Int): Boolean

    fun attachActivity(activity: FragmentActivity)

    fun syncRenderEnabled(confInstanceType: Int)

    fun stopSendingShare()

    fun startViewShare(confInstanceType: Int, showClearColor: Boolean, sessionType: Long, posX: Long, posY: Long): Boolean

    fun sendShareData(left: Int, top: Int, width: Int, height: Int, stride: Int, format: Int, rotation: Int, pixels: ByteBuffer): Boolean

    fun sendShareBitmap(bitmap: Bitmap): Boolean

    fun canShareScreen(context: Context): Boolean

    /**
     * The result is typed Any?, so callers must null-check and cast to whatever render data the
     * implementation returns.
     */
    fun getRenderData(confInstanceType: Int): Any?

    fun setRenderEnabled(confInstanceType: Int, isEnabled: Boolean)

    fun getDefaultConfInstanceType(): Int

    fun isMultiShareSettingTypeSet(): Boolean

    /**
     * The result is nullable, so callers must handle a null result before using it as a conference
     * instance type.
     */
    fun getMatchedMainSessionConfInstanceTypeWhenInBo(): Int?

    fun stopSendingAndViewingShare()

    fun isReceivingShareInGR(): Boolean
}
