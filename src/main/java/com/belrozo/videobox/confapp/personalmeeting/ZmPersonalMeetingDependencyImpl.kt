/*
 * Implements InPersonMeetingSession by routing each call to process-wide conference singletons.
 * ConfInstanceMgr supplies the conference instance, context and users. RecordMgrHolder supplies
 * cloud recording control, ZmAudioMultiInstHelper and AudioDeviceManager handle audio, PipHelper
 * the floating window, and AppContext2's lttService the caption speaker data. The class keeps no
 * state of its own, so every method sees the conference as it is at call time. pause and resume
 * are meant as a pair, and leaveComplete tears resources down in a fixed order before re-preparing
 * two resource slots.
 */
package com.belrozo.videobox.confapp.personalmeeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.confapp.CmmUser
import com.belrozo.videobox.confapp.ConfAppProtos.CCMessage
import com.belrozo.videobox.confapp.RecordMgr
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMNewIncomingCallConfIntentWrapper
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMSwitchCallConfIntentWrapper
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity
import com.belrozo.videobox.view.AvatarView.AvatarViewParams

import org.webrtc.voiceengine.VoiceEngineCompat

import us.zoom.libtools.ZmBaseApplication
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ArchiveConfirmDialog
import us.zoom.proguard.AudioDeviceManager
import us.zoom.proguard.AudioStatusHelper
import us.zoom.proguard.AvatarColorHelper
import us.zoom.proguard.AvatarConfig
import us.zoom.proguard.ConfCleanup
import us.zoom.proguard.ConfErrorHelper
import us.zoom.proguard.ConfEvent
import us.zoom.proguard.ConfFeatureFlags
import us.zoom.proguard.ConfInstanceMgr
import us.zoom.proguard.ConfResourceHelper
import us.zoom.proguard.ConfTaskIdHolder
import us.zoom.proguard.IMHelper
import us.zoom.proguard.IncomingCallHandler
import us.zoom.proguard.InPersonMeetingSession
import us.zoom.proguard.LanguageUtil
import us.zoom.proguard.Logger2
import us.zoom.proguard.PermissionHelper
import us.zoom.proguard.PipHelper
import us.zoom.proguard.RecordMgrHolder
import us.zoom.proguard.ServiceRegistry
import us.zoom.proguard.SpeakerRenameHelper
import us.zoom.proguard.SpeakerTagController
import us.zoom.proguard.SpeakerTagModule
import us.zoom.proguard.StringUtils
import us.zoom.proguard.SummaryFeatures
import us.zoom.proguard.UIAnalytics
import us.zoom.proguard.ZrSpeakerContext
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Methods that read a nullable context, manager or audio object return early, do nothing or return
 * false when it is missing, so calls made outside a conference are mostly no-ops.
 */
class ZmPersonalMeetingDependencyImpl : InPersonMeetingSession {

    companion object {

        /**
         * Log tag shared by every Logger2 call in this class.
         */
        private const val TAG = "ZmPersonalMeetingDependencyImpl"

    }

    override fun disableVideo(activity: ZMActivity) {
        val errorType = ZmVideoMultiInstHelper.getVideoStatus(0)
        Logger2.d(TAG, "disableVideo: result = $errorType")
    }

    /**
     * Targets the default audio object, while muteAudio and unMuteMyself use the current one. When
     * no default audio object exists, the setting is dropped silently.
     */
    override fun enableSpeakerDiarization(enable: Boolean) {
        val sessionMgr = ZmAudioMultiInstHelper.getInstance().defaultAudioObj
        if (sessionMgr != null) {
            sessionMgr.setIsEnableSpeakerDiarization(enable)
        }
    }

    private fun getOptions(): Int {
        var options = 1
        val defaultConfContext = ConfInstanceMgr.getInstance().defaultConfContext
        if (defaultConfContext != null
            && defaultConfContext.isQueryEntranceEnabled
            && defaultConfContext.isMeetingQueryFeatureOn
            && ConfFeatureFlags.isMeetingQueryEnabled()) {
            options = options or 64
        }
        if (defaultConfContext != null
            && defaultConfContext.isSmartSummaryFeatureOn
            && defaultConfContext.isSummaryEntranceEnabled
            && SummaryFeatures.isSummaryFeatureEnabled()) {
            options = options or 32
        }
        return if (ConfFeatureFlags.isSmartSummarySupported() && SummaryFeatures.isSummarySupportedByConf()) {
            options or 256
        } else options

    }

    /**
     * Read afresh on every access. The recording methods copy it into a local once, so the null
     * check and the following call hit the same instance.
     */
    val recordingMgr: RecordMgr?
        get() = RecordMgrHolder.getRecordMgr()

    fun getDefaultConfInst(): IDefaultConfInst {
        return ConfInstanceMgr.getInstance().defaultConfInst
    }

    fun getDefaultConfStatus(): IDefaultConfStatus? {
        return ConfInstanceMgr.getInstance().defaultConfStatus
    }

    /**
     * Delegates to onClickAudio, which only acts for permission-aware conference activities.
     */
    override fun checkAudioStatus(activity: ZMActivity) {
        onClickAudio(activity)
    }

    /**
     * Returns early once the conference settings report audio as initialized, so the voice
     * engine's audio mode is only set before that.
     */
    override fun initAudio() {
        if (ConfInstanceMgr.getInstance().confSettings.isAudioInitialized) {
            return
        }
        Logger2.i(TAG, "initAudio: ")
        VoiceEngineCompat.setAudioMode(3)
    }

    /**
     * Publishes the event first, then goes through muteAudio(false), which starts audio only if
     * the user is allowed to unmute.
     */
    override fun onAudioReady() {
        AudioDeviceManager.getInstance().audioController.publish(ConfEvent(5, 0L))
        muteAudio(false)
    }

    /**
     * Reads the "confintent" extra. For an incoming-call wrapper, an invitation for the meeting
     * already running is ignored unless it carries a PBX call id. For example, if the current
     * confNumber and the invitation's meetingNumber are both 123 and pbxCallId is empty, the
     * method returns; with a non-empty pbxCallId the invitation is handled.
     */
    override fun onNewIntent(activity: Activity, intent: Intent) {
        val tmpObj = intent.getParcelableExtra<Parcelable>("confintent")
        if (tmpObj is ZMNewIncomingCallConfIntentWrapper) {
            // Without an invitation item there is nothing to handle.
            val invitationItem = tmpObj.minvitationItem ?: return
            val tmpConfNumber = invitationItem.meetingNumber
            val confContext = ConfInstanceMgr.getInstance().defaultConfContext
            if (confContext != null && confContext.confNumber == tmpConfNumber && TextUtils.isEmpty(
                    invitationItem.pbxCallId
                )
            ) {
                return
            }
            // IncomingCallHandler needs a ZMActivity, so other activity types drop the invitation.
            if (activity is ZMActivity) {
                IncomingCallHandler.handle(activity, invitationItem)
            }
        } else if (tmpObj is ZMSwitchCallConfIntentWrapper) {
        }
    }

    override fun checkAndHidePip() {
        PipHelper.hide()
    }

    /**
     * Does nothing without a default conference context. A logged-in user with call-in allowed is
     * sent to the IM activity and IMHelper is disabled; every other case shows the PiP window from
     * the given activity.
     */
    override fun showPip(activity: Activity, isCallInAllow: Boolean) {
        val confContext = ConfInstanceMgr.getInstance().defaultConfContext
        if (confContext != null) {
            if (confContext.isLoginUser && isCallInAllow) {
                IMActivity.show(activity, true)
                IMHelper.setEnabled(false)
            } else {
                PipHelper.showFromActivity(activity, true)
            }
        }
    }

    override fun backToConf(context: Context) {
        PipHelper.show(context, true)
    }

    /**
     * Starting is gated by canStartCMR, while pause, resume and stop are gated by canControlCMR.
     */
    override fun startRecording() {
        val recordMgr = recordingMgr
        if (recordMgr != null && recordMgr.canStartCMR()) {
            recordMgr.startCMR()
        }
    }

    override fun pauseRecording() {
        val recordMgr = recordingMgr
        if (recordMgr != null && recordMgr.canControlCMR()) {
            recordMgr.pauseCMR()
        }
    }

    override fun resumeRecording() {
        val recordMgr = recordingMgr
        if (recordMgr != null && recordMgr.canControlCMR()) {
            recordMgr.resumeCMR()
        }
    }

    override fun stopRecording() {
        val recordMgr = recordingMgr
        if (recordMgr != null && recordMgr.canControlCMR()) {
            recordMgr.stopRecord(true)
        }
    }

    override fun theMeetingisBeingRecording(): Boolean {
        val recordMgr = recordingMgr
        return recordMgr?.theMeetingisBeingRecording() ?: false
    }

    override fun isRecordingInProgress(): Boolean {
        val recordMgr = recordingMgr
        // True if either the recording flag or the cloud recording flag is set; false with no
        // manager.
        return recordMgr != null && (recordMgr.isRecordingInProgress || recordMgr.isCMRInProgress)
    }

    override fun isReccordingPaused(): Boolean {
        val recordMgr = recordingMgr
        return recordMgr?.isCMRPaused ?: false
    }

    /**
     * Reads the half-open range from startIndex up to but not including endIndex, so 0 and 3 read
     * indices 0, 1 and 2. Null messages and those with errCode 1 are dropped, so the list can be
     * shorter than the range. startIndex at or above endIndex gives an empty list.
     */
    override fun loadItems(startIndex: Int, endIndex: Int): List<CCMessage> {
        val confInst = ConfInstanceMgr.getInstance().defaultConfInst
        val items = ArrayList<CCMessage>()
        for (i in startIndex until endIndex) {
            val CCMessage = confInst.getCCMessageAt(i)
            if (CCMessage != null && CCMessage.errCode != 1) {
                items.add(CCMessage)
            }
        }
        return items
    }

    override fun getCloseCaptionMessageCount(): Int {
        val confInst = getDefaultConfInst()
        return confInst.closedCaptionMessageCount
    }

    /**
     * Uses the message language, but switches to the audio language when the language value is
     * 400. Returns true only when LanguageUtil maps the chosen value to code 0.
     */
    override fun isTextDirectionLFT(msg: CCMessage): Boolean {
        var finalLanguage = msg.language

        if (finalLanguage == 400L) {
            finalLanguage = msg.audioLanguage
        }

        return LanguageUtil.getLanguageCode(finalLanguage) == 0
    }

    /**
     * Returns an empty string when the sender id matches no user; otherwise getName picks the
     * label.
     */
    override fun getNameByMsg(msgId: String, senderId: Long): String {
        val user = ConfInstanceMgr.getInstance().userMgr.getUserById(senderId)
        return if (user == null) "" else getName(user, msgId)
    }

    /**
     * Starts from AvatarViewParams(0, true) and returns it with an empty path when the sender is
     * unknown or avatars are disabled. When needUpdate is true, nothing beyond the unknown-speaker
     * check is applied. When it is false, a non-empty avatar path from lttUI is used; an empty one
     * leaves the path empty and sets a name instead.
     */
    override fun getAvatarParamsByMsg(msgId: String, senderId: Long, needUpdate: Boolean): AvatarViewParams {
        val avatarViewParams = AvatarViewParams(0, true)
        val user = ConfInstanceMgr.getInstance().userMgr.getUserById(senderId) ?: return avatarViewParams.setPath("")
        if (!AvatarConfig.isAvatarEnabled()) {
            return avatarViewParams.setPath("")
        }
        val context = AppContext2
        val lttUI = context.confContext.lttService.lttUI
        // Does not return, so the needUpdate branch below can still replace the empty path. This
        // lookup uses confInstInfo.confinstType, while the two below use currentConfinstType.
        if (lttUI.isUnknown( context.confContext.instInfoMgr.getInstInfo(ConfInstanceMgr.getInstance().confInstInfo.confinstType, 65535), msgId)) {
            avatarViewParams.setPath("")
        }
        if (!needUpdate) {
            val pathDisplay = lttUI.getAvatarPath(context.confContext.instInfoMgr.getInstInfo(ConfInstanceMgr.getInstance().currentConfinstType, 65535), msgId)
            if (StringUtils.isEmpty(pathDisplay)) {
                avatarViewParams.setPath("")
                // Falls back to the user's screenName only when lttUI returns null; an empty
                // display name is kept as is.
                val nameDisplay = lttUI.getDisplayName(context.confContext.instInfoMgr.getInstInfo(ConfInstanceMgr.getInstance().currentConfinstType, 65535), msgId)
                    ?: user.screenName
                avatarViewParams.setName(nameDisplay, nameDisplay)
            } else {
                avatarViewParams.setPath(pathDisplay)
            }
        }
        return avatarViewParams
    }

    override fun getColorBgByName(name: String): Int {
        val renderAvatarHelper = AvatarColorHelper(name, name)
        return renderAvatarHelper.color
    }

    override fun canEditSpeakerTag(msgId: String): Boolean {
        val context = AppContext2
        return context.confContext.lttService.lttUI.canEditSpeakerTag(msgId, context.confContext.instInfoMgr.getInstInfo(ConfInstanceMgr.getInstance().currentConfinstType, 65535))
    }

    /**
     * Leaves only when ConfErrorHelper reports the error as not handled. ret is narrowed with
     * toInt, which keeps only the low 32 bits; 4294967297 becomes 1.
     */
    override fun onConfFail(ret: Long, isQActive: Boolean) {
        if (!ConfErrorHelper.handleConfFail(ret.toInt(), isQActive)) {
            PipHelper.cleanup()
            ConfInstanceMgr.getInstance().defaultConfInst.leaveConference()
        }
    }

    /**
     * Does nothing unless the disclaimer feature is enabled.
     */
    override fun onUserConfirmTosPrivacy(agree: Boolean) {
        if (!ConfFeatureFlags.isDisclaimerEnabled()) {
            return
        }
        Logger2.d(TAG, "onUserConfirmTosPrivacy() called with: agree = $agree")
        ConfInstanceMgr.getInstance().defaultConfInst.agreeJoinMeetingDisclaimer(agree)
    }

    override fun onUserConfirmStartArchive(activity: FragmentActivity, title: String, description: String) {
        ArchiveConfirmDialog.show(activity.supportFragmentManager, title, description)
    }

    /**
     * Accepts the join disclaimer first. It then returns when there is no context or no
     * confirmation is needed. The remaining branches only log which prompt applies, and the first
     * matching condition wins.
     */
    override fun onRequestUserConfirm(isQActive: Boolean) {
        if (ConfFeatureFlags.isDisclaimerEnabled()) {
            ConfInstanceMgr.getInstance().defaultConfInst.agreeJoinMeetingDisclaimer(true)

            val confContext = ConfInstanceMgr.getInstance().defaultConfContext ?: return
            if (!confContext.needUserConfirmToJoinOrStartMeeting()) {
                return
            }
            if (confContext.needPromptJoinMeetingDisclaimer()) {
                Logger2.i(TAG, "onRequestUserConfirm: needPromptJoinMeetingDisclaimer")
            } else if (confContext.needPromptOnZoomJoinDisclaimer()) {
                Logger2.i(TAG, "onRequestUserConfirm: needPromptOnZoomJoinDisclaimer")
            } else {
                if (ConfFeatureFlags.isInternalMMRMode() || ConfFeatureFlags.isMeetingConnectorMode()) {
                    Logger2.i(TAG, "onRequestUserConfirm: needPromptInternalMMRModeGuestJoinDisclaimer || needPromptMeetingConnectorGuestJoinDisclaimer")
                } else if (confContext.needPromptJoinWebinarDisclaimer()) {
                    Logger2.i(TAG, "onRequestUserConfirm: needPromptJoinWebinarDisclaimer")
                } else if (confContext.needPromptLoginWhenJoin()) {
                    Logger2.i(TAG, "onRequestUserConfirm: needPromptLoginWhenJoin")
                }
            }
        }
    }

    override fun showContactsUI(activity: Activity, finishConference: Boolean, selectName: String, requestCode: Int) {

    }

    /**
     * Acts only for ZmBaseConfPermissionActivity. A missing audio status counts as unmuted. With
     * audio permission and a muted user, the speaker tag controller's mute control is set to
     * false. One of two analytics events is then chosen by the mute state, whether or not
     * permission was granted.
     */
    private fun onClickAudio(activity: ZMActivity) {
        if (activity is ZmBaseConfPermissionActivity) {
            val status = AudioStatusHelper.getAudioStatus(0)
            val muted = status?.isMuted ?: false

            if (PermissionHelper.hasAudioPermission(activity)) {
                // A missing service casts to null and is skipped; an object of another type would
                // throw ClassCastException.
                val  speakerTagController =  ServiceRegistry.getInstance().getService(activity, SpeakerTagModule::class.java.name) as SpeakerTagController?
                if (speakerTagController != null && muted) {
                    speakerTagController.updateMuteControl(false)
                }
            }
            if (muted) {
                UIAnalytics.trackEvent(198, 20)
            } else {
                UIAnalytics.trackEvent(361, 55)
            }
        }
    }

    /**
     * The result is exactly the ZR smart speaker comparison from lttUI.
     */
    override fun isSameUser(lastMessageId: String, newMessageId: String): Boolean {
        if (isSameZRSmartSpeakerUser(lastMessageId, newMessageId)) {
            return true
        }
        return false
    }

    override fun isMultiLanguageTranscriptionEnabled(): Boolean {
        return ConfFeatureFlags.isMultiLanguageTranscriptionSupported()
    }

    override fun isAICON(): Boolean {
        return ConfFeatureFlags.isAICONEnabled()
    }

    /**
     * Can only turn auto summary on, and never in AICON mode; pause is what turns it off.
     */
    override fun autoStartSummary() {
        if (!isAICON() && ConfFeatureFlags.isAutoStartSummaryEnabled()) {
            ConfFeatureFlags.setAutoSummary(true)
        }
    }

    /**
     * Order is mute, then optionally pause recording, then disable auto summary. Recording is left
     * running when withRecording is false.
     */
    override fun pause(withRecording: Boolean) {
        Logger2.d(TAG, "pause: isAICON = ${isAICON()}")
        muteAudio(true)
        if (withRecording) {
            pauseRecording()
        }
        ConfFeatureFlags.setAutoSummary(false)
    }

    override fun resume(withRecording: Boolean) {
        Logger2.d(TAG, "resume: isAICON = ${isAICON()}")
        // Mirrors pause, and turns auto summary back on where autoStartSummary allows it.
        muteAudio(false)
        if (withRecording) {
            resumeRecording()
        }
        autoStartSummary()
    }

    override fun endMeeting() {
        val confInst = getDefaultConfInst()
        confInst.endConference()
    }

    /**
     * Runs conference cleanup, then PiP cleanup, stops the conference service and releases
     * conference resources. Each ConfResourceHelper slot, 1 then 2, is released and at once
     * prepared again, so both are ready for the next conference.
     */
    override fun leaveComplete() {
        ConfCleanup.getInstance().cleanup()
        ConfInstanceMgr.getInstance().defaultConfInst.cleanupConf()
        PipHelper.cleanup()
        VideoBoxApplication.getNonNullSelfInstance().stopConfService()
        ConfInstanceMgr.getInstance().releaseConfResource()
        ConfResourceHelper.getInstance().release(1)
        ConfResourceHelper.getInstance().prepare(1)
        ConfResourceHelper.getInstance().release(2)
        ConfResourceHelper.getInstance().prepare(2)
    }

    override fun setConfDefaultTaskId(taskId: Int) {
        ConfTaskIdHolder.getInstance().action(taskId)
    }

    /**
     * Sets the controller to unmuted whenever canUnmuteMyself passes, even if startAudio reports
     * failure; the result is only logged.
     */
    override fun unMuteMyself() {
        val sessionMgr = ZmAudioMultiInstHelper.getInstance().currentAudioObj
        if (sessionMgr != null && sessionMgr.canUnmuteMyself()) {
            val success = sessionMgr.startAudio()
            Logger2.d(TAG, "unMuteMyself: success = $success")
            AudioDeviceManager.getInstance().audioController.setMute(false)
        }
    }

    /**
     * Picks a label in order. RS gateway users get the waiting-room host title, or an empty string
     * when no app context is available. Speakers lttUI marks unknown get "Unknown". Then comes a
     * non-empty lttUI display name, and last the user's screenName through safeString.
     */
    private fun getName(user: CmmUser, msgId: String) : String {
        if (ConfFeatureFlags.isRSGatewayEnabled() && user.isRSGateway) {
            val waitingRoomTitle =
                ZmBaseApplication.getAppContext()?.getString(R.string.zm_lbl_waiting_room_chat_title_host)
                    ?: return ""
            return waitingRoomTitle
        }

        val context = AppContext2
        val lttUI = context.confContext.lttService.lttUI;
        val instInfo = context.confContext.instInfoMgr.getInstInfo(ConfInstanceMgr.getInstance().confInstInfo.confinstType, 65535)
        if (lttUI.isUnknown(instInfo, msgId)) {
            return "Unknown"
        }

        var nameDisplay = lttUI.getDisplayName(instInfo, msgId)

        if (nameDisplay != null) {
            // An empty display name is treated as absent, so the method falls through to the
            // screen name.
            if (nameDisplay.length <= 0) {
                nameDisplay = null
            }
            nameDisplay?.let { name ->
                return name
            }
        }

        return StringUtils.safeString(user.screenName)
    }

    private fun isSZRUser(ccMessage: CCMessage): Boolean {
        val user = ConfInstanceMgr.getInstance().getUserMgr().getUserById(ccMessage.speakerId)
        return user?.isSZRUser ?: false
    }

    private fun isSameZRSmartSpeakerUser(lastMsgID: String?, currentMsgID: String?): Boolean {
        val context = AppContext2
        // Builds the instance info through SpeakerRenameHelper and ZrSpeakerContext, not through
        // instInfoMgr as the other caption lookups do.
        val instInfo = SpeakerRenameHelper.getInstInfo(context, ZrSpeakerContext.getInstance(), 65535)
        return context.confContext.lttService.lttUI.isSameSpeaker(instInfo, lastMsgID, currentMsgID)
    }

    private fun shouldShowZRSpeakerAvatar(msgID: String?): Boolean {
        val context = AppContext2
        val instInfo = context.confContext.instInfoMgr.getInstInfo(ConfInstanceMgr.getInstance().confInstInfo.confinstType, 65535)
        return context.confContext.lttService.lttUI.shouldShowSpeakerAvatar(instInfo, msgID)
    }

    private fun isSummaryStarted(): Boolean = ConfFeatureFlags.isSummaryRunning() && SummaryFeatures.isSummaryFeatureEnabled()

    /**
     * No-op without a current audio object. Muting always stops audio. Unmuting happens only when
     * canUnmuteMyself allows it, so a resume can leave audio stopped.
     */
    private fun muteAudio(mute: Boolean) {
        val sessionMgr = ZmAudioMultiInstHelper.getInstance().currentAudioObj ?: return
        if (mute) {
            sessionMgr.stopAudio()
            AudioDeviceManager.getInstance().audioController.setMute(true)
        } else if (sessionMgr.canUnmuteMyself()) {
            sessionMgr.startAudio()
            AudioDeviceManager.getInstance().audioController.setMute(false)
        }
    }

}
