/*
 * Renders one meeting user's stream into a render unit, showing either the user's avatar image or
 * the subscribed video, depending on the video type that the video API reports. startStream
 * resolves the user and moves the unit to the stream's conference instance if needed, then picks
 * avatar or video. On success it applies the optional oval mask, registers meetingCallback and
 * starts extensions. stopRunning undoes this by unsubscribing, clearing streamId and unregistering
 * the callback. While the unit runs, status events for the stream's user re-check the video type
 * and restart the stream when what is shown no longer fits it.
 */
package us.zoom.component.businessline.meeting.render

import android.graphics.Color
import android.graphics.Rect

import com.belrozo.videobox.confapp.CmmVideoRect

import kotlin.math.min

import us.zoom.common.render.i420.I420BitmapMaskType
import us.zoom.proguard.AppContext2
import us.zoom.proguard.AvatarRenderHelper
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.ContextHelper
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingLeaveHandler
import us.zoom.proguard.MeetingRenderSession
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.RenderApiProvider
import us.zoom.proguard.RenderUnitArea
import us.zoom.proguard.StreamId
import us.zoom.proguard.UserApiProvider
import us.zoom.proguard.VideoApiProvider

class ZmVideoStreamRenderUnit(
    enableFlag: Boolean = false,
    sizeType: Int = 0
) : BaseMeetingRenderUnit(
    false,
    enableFlag,
    sizeType,
    MeetingRenderSession(RenderApiProvider.get(AppContext2))
) {


    /**
     * Non-null only between a startStream call and the matching stop; startStream refuses to start
     * while it is set.
     */
    var streamId: StreamId? = null
        private set
    /**
     * True while the avatar bitmap sits in render image slot 1; isSubscribeAvatar and
     * isSubscribeVideo both depend on it.
     */
    private var avatarShown = false
    /**
     * Read only inside startStream, so it must be set before the stream starts to have any effect.
     */
    var enableVideoMask = false

    /**
     * Registered only while the unit runs. For event type 5 it re-checks the video type, but only
     * when the event concerns this stream's user.
     */
    val meetingCallback: MeetingUIObserver = object : MeetingUIObserver {
        override fun OnBatchUserStatusChanged(
            confInstInfo: ConfInstInfo,
            eventType: Int,
            userIDArray: LongArray,
            uniqueUserIDArray: LongArray,
            userActionArray: IntArray,
            isMyselfArray: BooleanArray
        ) {
            when (eventType) {
                5 -> runIfAnyUserMatches(confInstInfo, userIDArray) { rerunWhenVideoTypeMismatch() }
            }
        }

        override fun OnUserStatusChanged(
            confInstInfo: ConfInstInfo,
            eventType: Int,
            userId: Long,
            userAction: Int,
            isMyself: Boolean
        ) {
            when (eventType) {
                5 -> runIfUserMatches(confInstInfo, userId) { rerunWhenVideoTypeMismatch() }
            }
        }

    }

    /**
     * Only a change in width or height rescales the avatar; a move that keeps the size does not.
     * The stored slot-1 image size is fitted to the new area.
     */
    override fun onUnitAreaChanged(oldArea: RenderUnitArea, newArea: RenderUnitArea) {
        super.onUnitAreaChanged(oldArea, newArea)
        val sizeChanged = oldArea.getWidth() != newArea.getWidth() || oldArea.getHeight() != newArea.getHeight()
        if (isSubscribeAvatar() && sizeChanged) {
            mAddedImageSizes[1]?.let {
                Logger2.log(TAG24, "$mId->updateAvatarSize")
                updateRenderImage(
                    1, AvatarRenderHelper.computeAvatarRect(
                        mRenderUnitArea.getWidth(), mRenderUnitArea.getHeight(), it.width(), it.height()
                    )
                )
            }
        }
    }

    /**
     * Needs an idle unit, no current stream and a valid id; any of these failing returns false
     * without side effects.
     */
    fun startStream(streamID: StreamId): Boolean {
        if (!isInIdle()) {
            Logger2.log(TAG24, "$mId->startRunning return, unit isn't idle")
            return false
        }
        if (streamId != null) {
            Logger2.log(TAG24, "$mId->startRunning return, streamID isn't null")
            return false
        }
        if (!streamID.isValid()) {
            Logger2.log(TAG24, "$mId->startRunning return, id isn't valid")
            return false
        }
        val appContext = AppContext2
        val ocontext = appContext.services()
        val realTargetConfInstInfo = streamID.getConfInstInfo().getRealInstInfo()
        // Both sides are compared as real instances. After a switch, confInstInfo holds the real
        // instance, while streamId keeps the one passed in.
        if (realTargetConfInstInfo != confInstInfo.getRealInstInfo()) {
            val switchOK = switchConfInstInfo(realTargetConfInstInfo)
            if (!switchOK) {
                Logger2.log(TAG24, "$mId->startRunning return, instTransform failed")
                return false
            }
        }
        val targetConfInstInfo = streamID.getConfInstInfo()
        // a user id of 1 means the stream follows the user chosen by the video API
        val userID = streamID.getUserId().takeIf { it != 1L }
            ?: VideoApiProvider.get(appContext).getActiveUserId(targetConfInstInfo)
        // streamId must be set before showAvatarOnRender or showVideoOnRender, because both read
        // it and return false when it is null.
        streamId = StreamId(targetConfInstInfo, userID)
        val videoType =
            ocontext.videoModule().videoApi().getVideoType(realTargetConfInstInfo, userID)
        val rawDataUserId = ocontext.userIdResolver().resolve(targetConfInstInfo, userID)
        val userName = UserApiProvider.get(appContext).getUserName(rawDataUserId)
        Logger2.log(
            TAG24,
            "$mId->startRunning called, confInstInfo=${targetConfInstInfo}, userID=$userID, userName=$userName, videoType=$videoType"
        )
        // Type 0 is shown as an avatar and type 2 as video. Any other type, or a failed show,
        // resets streamId and leaves the unit not running.
        if (videoType == 0 && showAvatarOnRender()) {
            Logger2.log(TAG24, "$mId->startRunning called, show avatar success")
            mRunning = true
        } else if (videoType == 2 && showVideoOnRender()) {
            Logger2.log(TAG24, "$mId->startRunning called, show video success")
            mRunning = true
        } else {
            Logger2.log(TAG24, "$mId->startRunning failed")
            streamId = null
            mRunning = false
        }
        // These steps run only after a successful start; the callback registered here is removed
        // again in stopRunning.
        mRunning.takeIf { it }?.apply {
            if (enableVideoMask) {
                val defaultConfInstInfo = ContextHelper.getDefaultConfInstInfo(appContext)
                applyVideoMask(
                    ocontext.confModule().videoMaskConfig().getVideoMaskTransparency(defaultConfInstInfo)
                )
            }
            observeMeetingStatus(true)
            startExtensions()
        }
        return mRunning
    }

    override fun stopRunning(clearRender: Boolean): Boolean {
        Logger2.log(TAG24, "$mId->stopRunning called, clearRender=$clearRender")
        // When clearRender is true, the avatar and extensions are cleared even if the unit is not
        // running.
        if (isInitialized()) {
            if (clearRender) {
                removeAvatarOnRender()
                stopExtensions()
            }
        }
        // A unit that isn't running still has its streamId cleared, so a later startStream is not
        // blocked.
        if (!isInRunning()) {
            Logger2.log(TAG24, "stopRunning return, unit isn't running")
            streamId = null
            return false
        }
        // If the unit runs with no streamId, false is returned and mRunning stays unchanged.
        val streamID = streamId
        if (streamID == null) {
            Logger2.log(TAG24, "stopRunning return, streamID is null")
            return false
        }
        Logger2.log(TAG24, "$mId->stopRunning called, streamID=$streamID")
        // Unsubscribes on the stream's instance even when an avatar, not video, was shown.
        VideoApiProvider.get(AppContext2).unsubscribeVideo(
            streamID.getConfInstInfo(), getRenderInfo(), clearRender
        )
        streamId = null
        mRunning = false
        observeMeetingStatus(false)
        return true
    }

    /**
     * Called only from startStream, after mRunning is set, so the two guards below pass in that
     * path.
     */
    private fun applyVideoMask(transparency: Int) {
        Logger2.log(TAG24, "$mId->setVideoMask called, transparency=$transparency")
        if (!enableVideoMask) {
            Logger2.log(TAG24, "setVideoMask return, enableVideoMask is false")
            return
        }
        if (!mRunning) {
            Logger2.log(TAG24, "setVideoMask return, unit isn't running")
            return
        }
        // A negative transparency removes the mask and restores the unchanged background color.
        if (transparency < 0) {
            clearVideoMask()
            mSession.setRendererBackgroudColor(this, mBgColor)
            Logger2.log(
                TAG24,
                "setVideoMask called, transparency < 0, clear video mask, reset bg color"
            )
            return
        }
        // The alpha is the smaller of the background alpha and transparency.
        // For example, alpha 0xFF and transparency 128 give 128, while RGB stays the background's.
        val alphaTransparency = min(mBgColor shr 24 and 0xFF, transparency)
        // The RGB channels are taken unchanged from mBgColor; only alpha is limited.
        val rTransparency = mBgColor shr 16 and 0xFF
        val gTransparency = mBgColor shr 8 and 0xFF
        val bTransparency = mBgColor and 0xFF
        mSession.setRendererBackgroudColor(
            this, Color.argb(
                alphaTransparency, rTransparency, gTransparency, bTransparency
            )
        )
        val appContext = AppContext2
        val ocontext = appContext.services()
        val dataSource = ocontext.userIdResolver().userLookup()
        val zoomMessenger = UserApiProvider.get(appContext)
        // If the stream's user resolves to a user for whom isSzrUser is true and who is sending
        // video, the mask is cleared, but the background set above stays.
        streamId?.let {
            val rawDataUserID = dataSource.findUser(it.getConfInstInfo(), it.getUserId())
            val ssb = if (rawDataUserID != null && zoomMessenger.isSzrUser(rawDataUserID)) {
                zoomMessenger.getVideoStatus(rawDataUserID)
            } else {
                null
            }
            if (ssb != null && ssb.getIsSending()) {
                clearVideoMask()
                Logger2.log(
                    TAG24,
                    "setVideoMask called, SZRUser is sending video, clear video mask"
                )
                return
            }
        }
        // Transparency is capped at 255, so 300 gives 255 and 128 stays 128.
        setVideoMask(I420BitmapMaskType.OVAL, min(transparency, 255))
    }

    private fun observeMeetingStatus(needObserve: Boolean) {
        if (needObserve) {
            AppContext2.callbacks().meetingObservers().observe(meetingCallback)
        } else {
            AppContext2.callbacks().meetingObservers().unobserve(meetingCallback)
        }
    }

    /**
     * Does nothing unless the unit runs with a streamId. Both ids are resolved and compared with
     * isSameUser, not by raw value.
     */
    private fun runIfUserMatches(confInst: ConfInstInfo, userId: Long, runnable: () -> Unit) {
        if (isInRunning()) {
            streamId?.let {
                val appContext = AppContext2
                val ocontext = appContext.services()
                val myRawDataUserId =
                    ocontext.userIdResolver().resolve(
                        it.getConfInstInfo(), it.getUserId()
                    )
                val rawDataUserId = ocontext.userIdResolver().resolve(
                    confInst, userId
                )
                if (ocontext.userIdResolver().isSameUser(myRawDataUserId, rawDataUserId)) {
                    runnable()
                }
            }
        }
    }

    /**
     * Stops at the first matching id, so the runnable runs at most once per batch; an empty array
     * runs nothing.
     */
    private fun runIfAnyUserMatches(confInst: ConfInstInfo, userIds: LongArray, runnable: () -> Unit) {
        if (isInRunning()) {
            streamId?.let {
                val appContext = AppContext2
                val ocontext = appContext.services()
                val myRawDataUserId =
                    ocontext.userIdResolver().resolve(
                        it.getConfInstInfo(), it.getUserId()
                    )
                for (item in userIds) {
                    val rawDataUserId =
                        ocontext.userIdResolver().resolve(
                            confInst, item
                        )
                    if (ocontext.userIdResolver().isSameUser(myRawDataUserId, rawDataUserId)) {
                        runnable()
                        return
                    }
                }
            }
        }
    }

    private fun checkRenewAvatar() {
        Logger2.log(TAG24, "$mId->checkRenewAvatar called, ret=$avatarShown")
        if (isSubscribeAvatar()) {
            removeAvatarOnRender()
            showAvatarOnRender()
        }
    }

    /**
     * Returns true when no avatar is shown. If the removal fails, avatarShown stays true, so a
     * later call tries again.
     */
    private fun removeAvatarOnRender(): Boolean {
        if (!avatarShown) {
            Logger2.log(TAG24, "$mId->removeAvatarOnRender return, already removed")
            return true
        }
        if (!removeRenderImage(1)) {
            Logger2.log(TAG24, "$mId->removeAvatarOnRender return, remove failed")
            return false
        }
        Logger2.log(TAG24, "$mId->removeAvatarOnRender called, success")
        avatarShown = false
        return true
    }

    /**
     * A restart is needed when an avatar is shown but the type is now 2, when video is shown but
     * the type is now 0, or when the type is 2 but this unit's video isn't subscribed.
     */
    private fun rerunWhenVideoTypeMismatch() {
        if (!isInRunning()) {
            return
        }
        // The local copy is kept because stopRunning clears streamId before startStream gets it
        // back.
        val streamID = streamId ?: return
        val zoomMessenger = VideoApiProvider.get(AppContext2)
        val videoType = zoomMessenger.getVideoType(streamID.getConfInstInfo(), streamID.getUserId())
        var needRerun = if (isSubscribeAvatar()) {
            videoType == 2
        } else if (isSubscribeVideo()) {
            if (videoType == 0) {
                true
            } else if (videoType == 2) {
                !zoomMessenger.isVideoSubscribed(streamID.getConfInstInfo(), mRenderInfo)
            } else {
                false
            }
        } else {
            false
        }
        Logger2.log(
            TAG24,
            "$mId->rerunWhenVideoTypeMismatch called, isSubscribeAvatar=${isSubscribeAvatar()}, videoType=$videoType, needRerun=$needRerun"
        )
        if (needRerun) {
            stopRunning(true)
            startStream(streamID)
        }
    }

    /**
     * Returns true at once if the avatar is already shown; otherwise it clears the render before
     * loading the bitmap.
     */
    private fun showAvatarOnRender(): Boolean {
        Logger2.log(TAG24, "$mId->showAvatarOnRender called")
        if (avatarShown) {
            Logger2.log(TAG24, "$mId->showAvatarOnRender return, already set")
            return true
        }

        clearRender()

        val streamID = streamId ?: return false
        val userAvatar = AppContext2.services().userIdResolver().resolve(
            streamID.getConfInstInfo(), streamID.getUserId(), 0
        )
        val avatarBmp = AvatarRenderHelper.loadAvatar(userAvatar) ?: return false
        val size = AvatarRenderHelper.computeAvatarRect(
            mRenderUnitArea.getWidth(), mRenderUnitArea.getHeight(), avatarBmp.width, avatarBmp.height
        )
        // A non-zero handle from addRenderImage counts as success. Slot 1 is the same slot that
        // removeRenderImage and onUnitAreaChanged use.
        avatarShown = addRenderImage(
            avatarBmp, size, 1
        ) != 0L
        Logger2.log(TAG24, "$mId->showAvatarOnRender called, ret=$avatarShown")
        return avatarShown
    }

    /**
     * The avatar is removed first, so the video is never drawn behind the avatar image.
     */
    private fun showVideoOnRender(): Boolean {
        Logger2.log(TAG24, "$mId->showVideoOnRender called")
        removeAvatarOnRender()
        val streamID = streamId ?: return false
        val zoomMessenger = VideoApiProvider.get(AppContext2)
        // Subscribes at the larger side of the unit, capped at 360 when restricted. For example,
        // 1280x720 gives 1280, or 360 when restricted, while 200x100 gives 200 in both cases.
        val maxWH = maxOf(getRenderUnitArea().getWidth(), getRenderUnitArea().getHeight())
        val restrict = MeetingLeaveHandler.isSubscribeSizeRestricted()
        val size = if (restrict) {
            min(360, maxWH)
        } else {
            maxWH
        }
        val ret = zoomMessenger.subscribeVideo(
            streamID.getConfInstInfo(), renderInfo, streamID.getUserId(), size
        )
        Logger2.log(
            TAG24,
            "$mId->showVideoOnRender, renderSize=$maxWH, subscribeSize=$size, restrict=$restrict, ret=$ret"
        )
        return ret
    }

    /**
     * Returns null unless a stream is set, renderInfo is positive and the video API returns a
     * CmmVideoRect; that rect is copied into an Android Rect.
     */
    override fun getRenderContentRect(): Rect? {
        val streamID = streamId ?: return null
        val targetConfInstInfo = streamID.getConfInstInfo() ?: return null
        val renderInfo = renderInfo.takeIf { it > 0 } ?: return null
        val ctx = AppContext2
        val ocontext = ctx.services()
        return (ocontext.videoModule().videoApi()
            .getVideoRect(targetConfInstInfo, renderInfo) as? CmmVideoRect)?.let { videoRect ->
            Rect(videoRect.getLeft(), videoRect.getTop(), videoRect.getRight(), videoRect.getBottom())
        }
    }

    /**
     * isRunning 且当前渲染的是封面
     */
    fun isSubscribeAvatar(): Boolean = mRunning && avatarShown

    /**
     * isRunning 且当前渲染的是视频
     */
    fun isSubscribeVideo(): Boolean = mRunning && !avatarShown

    companion object {
        private const val TAG24 = "ZmVideoStreamRenderUnit"
        private const val DEFAULT_USER_ID = 1L
    }
}
