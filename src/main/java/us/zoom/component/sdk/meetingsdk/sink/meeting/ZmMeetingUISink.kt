/*
 * Routes meeting events from the engine to UI observers through one singleton that keeps no
 * observer list of its own; it asks the app context for the meeting observer holder on every call,
 * so registration, removal and dispatch all act on whatever holder that context returns at that
 * moment. Each event handler runs the same three steps in order: decode the conference bytes,
 * write one log line, then build the event's dispatch object and hand it on. A null decode result
 * makes the handler return at once, so that event is neither logged nor delivered. The other
 * arguments are forwarded unchanged and are not checked; they are only formatted for the log.
 */
package us.zoom.component.sdk.meetingsdk.sink.meeting

import androidx.annotation.Keep
import com.belrozo.videobox.confapp.ConfAppProtos
import us.zoom.proguard.AppContext2
import us.zoom.proguard.ConfContextCodec
import us.zoom.proguard.ConfInstInfo
import us.zoom.proguard.Logger2
import us.zoom.proguard.MeetingUIObserver
import us.zoom.proguard.ObservableSink

/**
 * The engine's meeting UI sink: each OnXxx/NotifyXxx is called by the engine with the conference
 * instance encoded as bytes; the instance is decoded (an undecodable event is dropped) and the
 * event's dispatch object is handed to every MeetingUIObserver joined to the app context's
 * meeting observers.
 */
@Keep
object ZmMeetingUISink : ObservableSink<MeetingUIObserver> {

    /**
     * Tag for every Logger2 line written here; each message also starts with the handler's own
     * name, as in "OnLiveUrl called, confInstInfo=...".
     */
    private const val TAG = "ZmMeetingUISink"

    /**
     * Looked up on every call instead of being held in a field, so this object keeps no observer
     * state of its own and always acts on the holder the app context returns at that moment.
     */
    private fun observers() = AppContext2.callbacks().meetingObservers()

    /**
     * Registration goes straight to the shared holder; whether adding the same observer twice
     * keeps one entry or two is decided there, not here.
     */
    override fun observe(observer: MeetingUIObserver) = observers().observe(observer)
    /**
     * Removal is delegated the same way; this object does no bookkeeping of its own, so it cannot
     * report whether the observer was registered.
     */
    override fun unobserve(observer: MeetingUIObserver) = observers().unobserve(observer)
    /**
     * Each handler passes its dispatch object here as the (MeetingUIObserver) -> Unit block, so
     * the work of calling the right observer method lives in the dispatch classes and the holder
     * decides how the block reaches its observers.
     */
    override fun dispatchToObservers(block: (MeetingUIObserver) -> Unit) = observers().dispatch(block)

    /**
     * Returns null when the bytes cannot be read into a ConfInstInfo; every handler relies on that
     * null to stop before logging or dispatching, so a rejected payload leaves no log line from
     * this object.
     */
    private fun decode(bs: ByteArray): ConfInstInfo? = ConfContextCodec.ConfInstCodecImpl.decode(bs)

    /**
     * reqId, senderID and expectSetting are forwarded unchanged; the response handler below
     * carries no reqId, so any pairing of request and response is left to observers.
     */
    fun OnChangeQueryPrivilegeSettingReq(confInstBytes: ByteArray, reqId: String, senderID: Long, expectSetting: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnChangeQueryPrivilegeSettingReq called, confInstInfo=$confInstInfo, reqId=$reqId, senderID=$senderID, expectSetting=$expectSetting")
        dispatchToObservers(ChangeQueryPrivilegeSettingReqDispatch(confInstInfo, reqId, senderID, expectSetting))
    }

    /**
     * timeout and decline arrive as two separate flags and are passed on as such; they are not
     * folded into one outcome, so both true is delivered as both true.
     */
    fun OnChangeQueryPrivilegeSettingRsp(confInstBytes: ByteArray, timeout: Boolean, decline: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnChangeQueryPrivilegeSettingRsp called, confInstInfo=$confInstInfo, timeout=$timeout, decline=$decline")
        dispatchToObservers(ChangeQueryPrivilegeSettingRspDispatch(confInstInfo, timeout, decline))
    }

    /**
     * updateAction is an Int that is not interpreted here, so an unknown value such as 99 still
     * reaches observers together with ctaID.
     */
    fun OnCtaUpdateMessage(confInstBytes: ByteArray, ctaID: String, updateAction: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCtaUpdateMessage called, confInstInfo=$confInstInfo, ctaID=$ctaID, updateAction=$updateAction")
        dispatchToObservers(CtaUpdateMessageDispatch(confInstInfo, ctaID, updateAction))
    }

    /**
     * Same shape as the CTA update above but keyed by docID; the two events use separate dispatch
     * classes, so observers can tell them apart.
     */
    fun OnDocumentUpdateMessage(confInstBytes: ByteArray, docID: String, updateAction: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnDocumentUpdateMessage called, confInstInfo=$confInstInfo, docID=$docID, updateAction=$updateAction")
        dispatchToObservers(DocumentUpdateMessageDispatch(confInstInfo, docID, updateAction))
    }

    /**
     * The log line with senderId and wallPaperId is written before dispatch, so each change is
     * logged even if an observer later throws.
     */
    fun OnGalleryPlusWallpaperChanged(confInstBytes: ByteArray, senderId: Long, wallPaperId: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnGalleryPlusWallpaperChanged called, confInstInfo=$confInstInfo, senderId=$senderId, wallPaperId=$wallPaperId")
        dispatchToObservers(GalleryPlusWallpaperChangedDispatch(confInstInfo, senderId, wallPaperId))
    }

    /**
     * state is an Int forwarded without mapping; OnToggleZappFeature further down also carries a
     * bare state Int but builds its own dispatch class.
     */
    fun OnGetPtUserZappStatus(confInstBytes: ByteArray, state: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnGetPtUserZappStatus called, confInstInfo=$confInstInfo, state=$state")
        dispatchToObservers(GetPtUserZappStatusDispatch(confInstInfo, state))
    }

    /**
     * operatorUserID and boundUserID are not compared, so the same number in both is passed on as
     * is; isBound does not select a path, and true and false are dispatched alike.
     */
    fun OnHostBindTelNotification(confInstBytes: ByteArray, operatorUserID: Long, boundUserID: Long, isBound: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnHostBindTelNotification called, confInstInfo=$confInstInfo, operatorUserID=$operatorUserID, boundUserID=$boundUserID, isBound=$isBound")
        dispatchToObservers(HostBindTelNotificationDispatch(confInstInfo, operatorUserID, boundUserID, isBound))
    }

    /**
     * verifyError is forwarded as received; no value, 0 included, is treated as success here, so
     * observers see every result.
     */
    fun OnIdpVerifyResult(confInstBytes: ByteArray, userID: Long, verifyError: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnIdpVerifyResult called, confInstInfo=$confInstInfo, userID=$userID, verifyError=$verifyError")
        dispatchToObservers(IdpVerifyResultDispatch(confInstInfo, userID, verifyError))
    }

    /**
     * Only the conference instance is logged; contentBytes is handed on still encoded, so any
     * parsing of the payload happens in the dispatch object or the observer.
     */
    fun OnIndicatorAppStatusUpdated(confInstBytes: ByteArray, contentBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnIndicatorAppStatusUpdated called, confInstInfo=$confInstInfo")
        dispatchToObservers(IndicatorAppStatusUpdatedDispatch(confInstInfo, contentBytes))
    }

    /**
     * tabID is logged and dispatched; since no record of tabs is kept here, deleting an ID that
     * OnIndicatorTabReceived never delivered is still passed on.
     */
    fun OnIndicatorTabDeleted(confInstBytes: ByteArray, tabID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnIndicatorTabDeleted called, confInstInfo=$confInstInfo, tabID=$tabID")
        dispatchToObservers(IndicatorTabDeletedDispatch(confInstInfo, tabID))
    }

    /**
     * Like OnIndicatorAppStatusUpdated, the payload stays as raw bytes and is left out of the log
     * line, so its size does not affect log length.
     */
    fun OnIndicatorTabReceived(confInstBytes: ByteArray, contentBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnIndicatorTabReceived called, confInstInfo=$confInstInfo")
        dispatchToObservers(IndicatorTabReceivedDispatch(confInstInfo, contentBytes))
    }

    /**
     * externalURL goes into the log line verbatim and then to observers; it is not parsed or
     * validated here.
     */
    fun OnJumpToExternalURL(confInstBytes: ByteArray, externalURL: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnJumpToExternalURL called, confInstInfo=$confInstInfo, externalURL=$externalURL")
        dispatchToObservers(JumpToExternalURLDispatch(confInstInfo, externalURL))
    }

    /**
     * Carries nothing beyond the instance, so observers receive only the decoded ConfInstInfo with
     * this event.
     */
    fun OnLaunchConfParamReady(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLaunchConfParamReady called, confInstInfo=$confInstInfo")
        dispatchToObservers(LaunchConfParamReadyDispatch(confInstInfo))
    }

    /**
     * Only the sender is carried; the reply arrives separately through
     * OnLeaveCompanionModeRspReceived with its own senderID.
     */
    fun OnLeaveCompanionModeReqReceived(confInstBytes: ByteArray, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLeaveCompanionModeReqReceived called, confInstInfo=$confInstInfo, senderID=$senderID")
        dispatchToObservers(LeaveCompanionModeReqReceivedDispatch(confInstInfo, senderID))
    }

    /**
     * The parameter order here is isAgree then senderID, and the dispatch object is built in that
     * same order.
     */
    fun OnLeaveCompanionModeRspReceived(confInstBytes: ByteArray, isAgree: Boolean, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLeaveCompanionModeRspReceived called, confInstInfo=$confInstInfo, isAgree=$isAgree, senderID=$senderID")
        dispatchToObservers(LeaveCompanionModeRspReceivedDispatch(confInstInfo, isAgree, senderID))
    }

    /**
     * userID and the flag are forwarded as a pair; no per-user state is kept, so two calls for the
     * same user are both dispatched.
     */
    fun OnLeavingSilentModeStatusChanged(confInstBytes: ByteArray, userID: Long, isLeavingSilentMode: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLeavingSilentModeStatusChanged called, confInstInfo=$confInstInfo, userID=$userID, isLeavingSilentMode=$isLeavingSilentMode")
        dispatchToObservers(LeavingSilentModeStatusChangedDispatch(confInstInfo, userID, isLeavingSilentMode))
    }

    /**
     * liveURL is logged in full before dispatch; an empty string is forwarded like any other
     * value.
     */
    fun OnLiveUrl(confInstBytes: ByteArray, liveURL: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLiveUrl called, confInstInfo=$confInstInfo, liveURL=$liveURL")
        dispatchToObservers(LiveUrlDispatch(confInstInfo, liveURL))
    }

    /**
     * requestID is a String and senderID a Long; both go to the dispatch object untouched.
     */
    fun OnLocalRecordPermissionReqReceived(confInstBytes: ByteArray, requestID: String, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLocalRecordPermissionReqReceived called, confInstInfo=$confInstInfo, requestID=$requestID, senderID=$senderID")
        dispatchToObservers(LocalRecordPermissionReqReceivedDispatch(confInstInfo, requestID, senderID))
    }

    /**
     * type is forwarded as an Int with no mapping, and every call produces one dispatch whatever
     * its type.
     */
    fun OnLoginSuccess(confInstBytes: ByteArray, type: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnLoginSuccess called, confInstInfo=$confInstInfo, type=$type")
        dispatchToObservers(LoginSuccessDispatch(confInstInfo, type))
    }

    /**
     * No payload beyond the instance; this and the other instance-only handlers differ only in the
     * dispatch class they construct.
     */
    fun OnMsgAppInit(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnMsgAppInit called, confInstInfo=$confInstInfo")
        dispatchToObservers(MsgAppInitDispatch(confInstInfo))
    }

    /**
     * level is passed without scaling or clamping, so 37 reaches observers as 37, with isMic
     * beside it; every call writes one log line.
     */
    fun OnMyAudioLevelChanged(confInstBytes: ByteArray, level: Int, isMic: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnMyAudioLevelChanged called, confInstInfo=$confInstInfo, level=$level, isMic=$isMic")
        dispatchToObservers(MyAudioLevelChangedDispatch(confInstInfo, level, isMic))
    }

    /**
     * Instance-only event; a failed decode is the only way this handler skips dispatch.
     */
    fun OnMyRosterCompleted(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnMyRosterCompleted called, confInstInfo=$confInstInfo")
        dispatchToObservers(MyRosterCompletedDispatch(confInstInfo))
    }

    /**
     * renderInfo is a Long passed through untouched; this object neither reads nor releases what
     * it refers to, and eRunType and deviceID go along as given.
     */
    fun OnMyVideoDeviceRunStarted(confInstBytes: ByteArray, renderInfo: Long, eRunType: Int, deviceID: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnMyVideoDeviceRunStarted called, confInstInfo=$confInstInfo, renderInfo=$renderInfo, eRunType=$eRunType, deviceID=$deviceID")
        dispatchToObservers(MyVideoDeviceRunStartedDispatch(confInstInfo, renderInfo, eRunType, deviceID))
    }

    /**
     * Nothing here records that the prompt was requested, so a second call dispatches again.
     */
    fun OnNeedPromptBiometricDisclaimer(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnNeedPromptBiometricDisclaimer called, confInstInfo=$confInstInfo")
        dispatchToObservers(NeedPromptBiometricDisclaimerDispatch(confInstInfo))
    }

    /**
     * The six values after the instance go through in the order received, including two Long dates
     * that are not converted; latestOverusedDate=0 reaches observers as 0. detailLink is logged in
     * full.
     */
    fun OnCheckCMRPrivilege(confInstBytes: ByteArray, result: Int, hasCMREdit: Boolean, detailLink: String, isOverUsed: Boolean, latestOverusedDate: Long, gracePeriodDate: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCheckCMRPrivilege called, confInstInfo=$confInstInfo, result=$result, hasCMREdit=$hasCMREdit, detailLink=$detailLink, isOverUsed=$isOverUsed, latestOverusedDate=$latestOverusedDate, gracePeriodDate=$gracePeriodDate")
        dispatchToObservers(OnCheckCMRPrivilegeDispatch(confInstInfo, result, hasCMREdit, detailLink, isOverUsed, latestOverusedDate, gracePeriodDate))
    }

    /**
     * sessionID and both flags are passed unchanged; when isBelongTo is false the event is still
     * dispatched with the same shape.
     */
    fun OnCheckIfMeBelongsToSession(confInstBytes: ByteArray, isBelongTo: Boolean, sessionID: String, isNewSession: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCheckIfMeBelongsToSession called, confInstInfo=$confInstInfo, isBelongTo=$isBelongTo, sessionID=$sessionID, isNewSession=$isNewSession")
        dispatchToObservers(OnCheckIfMeBelongsToSessionDispatch(confInstInfo, isBelongTo, sessionID, isNewSession))
    }

    /**
     * The payload stays encoded and unlogged, as in the other handlers that take contentBytes.
     */
    fun OnCommonDiclaimerReceived(confInstBytes: ByteArray, contentBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCommonDiclaimerReceived called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnCommonDiclaimerReceivedDispatch(confInstInfo, contentBytes))
    }

    /**
     * The deleted notice is described only by contentBytes, which this method does not read.
     */
    fun OnCommonNoticeDeleted(confInstBytes: ByteArray, contentBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCommonNoticeDeleted called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnCommonNoticeDeletedDispatch(confInstInfo, contentBytes))
    }

    /**
     * cmd is an Int and ret a Long; OnDeviceStatusChanged below uses the same names with ret as an
     * Int, so the two dispatch classes take different types.
     */
    fun OnConfStatusChangedCmd(confInstBytes: ByteArray, cmd: Int, ret: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnConfStatusChangedCmd called, confInstInfo=$confInstInfo, cmd=$cmd, ret=$ret")
        dispatchToObservers(OnConfStatusChangedCmdDispatch(confInstInfo, cmd, ret))
    }

    /**
     * eStatus is forwarded as the raw Int; no status is filtered out, so every call, repeated
     * values included, produces a dispatch.
     */
    fun OnConfStatusChanged(confInstBytes: ByteArray, eStatus: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnConfStatusChanged called, confInstInfo=$confInstInfo, eStatus=$eStatus")
        dispatchToObservers(OnConfStatusChangedDispatch(confInstInfo, eStatus))
    }

    /**
     * Instance-only; no URL values are carried by this call.
     */
    fun OnConfirmMultiVanityURLs(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnConfirmMultiVanityURLs called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnConfirmMultiVanityURLsDispatch(confInstInfo))
    }

    /**
     * Instance-only like OnConfirmMultiVanityURLs, but with its own dispatch class so observers
     * can handle the two cases apart.
     */
    fun OnConfirmUnreliableVanityURL(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnConfirmUnreliableVanityURL called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnConfirmUnreliableVanityURLDispatch(confInstInfo))
    }

    /**
     * Instance-only; each call dispatches, with no check for an earlier call still pending.
     */
    fun OnConnectingMMR(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnConnectingMMR called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnConnectingMMRDispatch(confInstInfo))
    }

    /**
     * result, type and index are passed as is; index is not range-checked against anything here.
     */
    fun OnCustom3DAvatarAllElementsInAvatarDownloaded(confInstBytes: ByteArray, result: Boolean, type: Int, index: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCustom3DAvatarAllElementsInAvatarDownloaded called, confInstInfo=$confInstInfo, result=$result, type=$type, index=$index")
        dispatchToObservers(OnCustom3DAvatarAllElementsInAvatarDownloadedDispatch(confInstInfo, result, type, index))
    }

    /**
     * Only a success flag beyond the instance; false is dispatched the same way as true.
     */
    fun OnCustom3DAvatarAllElementsInDefaultComponentDownloaded(confInstBytes: ByteArray, result: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCustom3DAvatarAllElementsInDefaultComponentDownloaded called, confInstInfo=$confInstInfo, result=$result")
        dispatchToObservers(OnCustom3DAvatarAllElementsInDefaultComponentDownloadedDispatch(confInstInfo, result))
    }

    /**
     * Instance-only signal; the updated data itself is not passed along.
     */
    fun OnCustom3DAvatarDataUpdated(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCustom3DAvatarDataUpdated called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnCustom3DAvatarDataUpdatedDispatch(confInstInfo))
    }

    /**
     * Element-level counterpart of OnCustom3DAvatarDataUpdated, also carrying only the instance.
     */
    fun OnCustom3DAvatarElementDataUpdated(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCustom3DAvatarElementDataUpdated called, confInstInfo=$confInstInfo")
        dispatchToObservers(OnCustom3DAvatarElementDataUpdatedDispatch(confInstInfo))
    }

    /**
     * Adds category to the values of the all-elements event; with result=false, type=1, index=4,
     * category=2 observers receive exactly those four values.
     */
    fun OnCustom3DAvatarElementDownloaded(confInstBytes: ByteArray, result: Boolean, type: Int, index: Int, category: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCustom3DAvatarElementDownloaded called, confInstInfo=$confInstInfo, result=$result, type=$type, index=$index, category=$category")
        dispatchToObservers(OnCustom3DAvatarElementDownloadedDispatch(confInstInfo, result, type, index, category))
    }

    /**
     * Same type, index and category triple as the element download above but with no result flag,
     * so observers get no success value for thumbnails.
     */
    fun OnCustom3DAvatarElementThumbDownloaded(confInstBytes: ByteArray, type: Int, index: Int, category: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCustom3DAvatarElementThumbDownloaded called, confInstInfo=$confInstInfo, type=$type, index=$index, category=$category")
        dispatchToObservers(OnCustom3DAvatarElementThumbDownloadedDispatch(confInstInfo, type, index, category))
    }

    /**
     * Here ret is an Int, unlike the Long ret of OnConfStatusChangedCmd; cmd and ret are forwarded
     * without interpretation.
     */
    fun OnDeviceStatusChanged(confInstBytes: ByteArray, cmd: Int, ret: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnDeviceStatusChanged called, confInstInfo=$confInstInfo, cmd=$cmd, ret=$ret")
        dispatchToObservers(OnDeviceStatusChangedDispatch(confInstInfo, cmd, ret))
    }

    /**
     * status is a bare Int passed as is.
     */
    fun OnDownLoadTempVBStatus(confInstBytes: ByteArray, status: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnDownLoadTempVBStatus called, confInstInfo=$confInstInfo, status=$status")
        dispatchToObservers(OnDownLoadTempVBStatusDispatch(confInstInfo, status))
    }

    /**
     * emojiContent is a String logged verbatim; emojiType follows it in both the log line and the
     * dispatch constructor.
     */
    fun OnEmojiReactionReceived(confInstBytes: ByteArray, senderID: Long, emojiContent: String, emojiType: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnEmojiReactionReceived called, confInstInfo=$confInstInfo, senderID=$senderID, emojiContent=$emojiContent, emojiType=$emojiType")
        dispatchToObservers(OnEmojiReactionReceivedDispatch(confInstInfo, senderID, emojiContent, emojiType))
    }

    /**
     * emojis and counts are handed on as received; their lengths are not compared here, so any
     * pairing by index is left to the receiver, and counts is not logged.
     */
    fun OnEmojiReactionReceivedInWebinar(confInstBytes: ByteArray, emojis: Array<String>, counts: IntArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnEmojiReactionReceivedInWebinar called, confInstInfo=$confInstInfo, emojis=$emojis")
        dispatchToObservers(OnEmojiReactionReceivedInWebinarDispatch(confInstInfo, emojis, counts))
    }

    /**
     * Same result, type, index and category layout as OnCustom3DAvatarElementDownloaded, with its
     * own dispatch class.
     */
    fun OnFaceMakeupDataDownloaded(confInstBytes: ByteArray, result: Boolean, type: Int, index: Int, category: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnFaceMakeupDataDownloaded called, confInstInfo=$confInstInfo, result=$result, type=$type, index=$index, category=$category")
        dispatchToObservers(OnFaceMakeupDataDownloadedDispatch(confInstInfo, result, type, index, category))
    }

    /**
     * transparency is an Int passed unchanged with no range check, so 0, 100 or a negative number
     * are all delivered.
     */
    fun OnGalleryPlusTransparencyChanged(confInstBytes: ByteArray, senderId: Long, transparency: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnGalleryPlusTransparencyChanged called, confInstInfo=$confInstInfo, senderId=$senderId, transparency=$transparency")
        dispatchToObservers(OnGalleryPlusTransparencyChangedDispatch(confInstInfo, senderId, transparency))
    }

    /**
     * reason is a raw Int forwarded without mapping to any message.
     */
    fun OnPTAskToLeave(confInstBytes: ByteArray, reason: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPTAskToLeave called, confInstInfo=$confInstInfo, reason=$reason")
        dispatchToObservers(PTAskToLeaveDispatch(confInstInfo, reason))
    }

    /**
     * name is the only detail beyond the instance; it is logged and dispatched as given.
     */
    fun OnPTInvitationSent(confInstBytes: ByteArray, name: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPTInvitationSent called, confInstInfo=$confInstInfo, name=$name")
        dispatchToObservers(PTInvitationSentDispatch(confInstInfo, name))
    }

    /**
     * status is forwarded as a bare Int.
     */
    fun OnPbxCompliantCallStatus(confInstBytes: ByteArray, status: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPbxCompliantCallStatus called, confInstInfo=$confInstInfo, status=$status")
        dispatchToObservers(PbxCompliantCallStatusDispatch(confInstInfo, status))
    }

    /**
     * The parameter is named contextBytes, not contentBytes, but it is handled the same way: kept
     * encoded and left out of the log.
     */
    fun OnProctoringModeContext(confInstBytes: ByteArray, contextBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnProctoringModeContext called, confInstInfo=$confInstInfo")
        dispatchToObservers(ProctoringModeContextDispatch(confInstInfo, contextBytes))
    }

    /**
     * agree and userID are forwarded as a pair; a refusal is dispatched just like an agreement.
     */
    fun OnPromoteConfirmReceive(confInstBytes: ByteArray, agree: Boolean, userID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPromoteConfirmReceive called, confInstInfo=$confInstInfo, agree=$agree, userID=$userID")
        dispatchToObservers(PromoteConfirmReceiveDispatch(confInstInfo, agree, userID))
    }

    /**
     * name, ip and e164num are Strings and type and encryptedType are Ints; all are logged in full
     * and passed in that order.
     */
    fun OnPtInviteRoomSystemResult(confInstBytes: ByteArray, result: Boolean, name: String, ip: String, e164num: String, type: Int, encryptedType: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnPtInviteRoomSystemResult called, confInstInfo=$confInstInfo, result=$result, name=$name, ip=$ip, e164num=$e164num, type=$type, encryptedType=$encryptedType")
        dispatchToObservers(PtInviteRoomSystemResultDispatch(confInstInfo, result, name, ip, e164num, type, encryptedType))
    }

    /**
     * Answer and error fields travel together; no choice is made between them, so a timeout with
     * an empty answerContent is still delivered with every field. reqId comes last here, unlike
     * OnRequestToStartQuery where it comes first.
     */
    fun OnQueryRequestResponse(confInstBytes: ByteArray, isTimeOut: Boolean, answerContent: String, timestamp: Long, errorMsg: String, errorCode: Int, reqId: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnQueryRequestResponse called, confInstInfo=$confInstInfo, isTimeOut=$isTimeOut, answerContent=$answerContent, timestamp=$timestamp, errorMsg=$errorMsg, errorCode=$errorCode, reqId=$reqId")
        dispatchToObservers(QueryRequestResponseDispatch(confInstInfo, isTimeOut, answerContent, timestamp, errorMsg, errorCode, reqId))
    }

    /**
     * enable is forwarded as is; false is dispatched like true.
     */
    fun OnQuerySwitchStatus(confInstBytes: ByteArray, enable: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnQuerySwitchStatus called, confInstInfo=$confInstInfo, enable=$enable")
        dispatchToObservers(QuerySwitchStatusDispatch(confInstInfo, enable))
    }

    /**
     * aicOption is a Long passed without being split into separate options.
     */
    fun OnRequestToEnableAic(confInstBytes: ByteArray, senderID: Long, aicOption: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestToEnableAic called, confInstInfo=$confInstInfo, senderID=$senderID, aicOption=$aicOption")
        dispatchToObservers(RequestToEnableAicDispatch(confInstInfo, senderID, aicOption))
    }

    /**
     * Only the sender is carried; OnRequestToStartQuery also carries a reqId.
     */
    fun OnRequestToEnableQuery(confInstBytes: ByteArray, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestToEnableQuery called, confInstInfo=$confInstInfo, senderID=$senderID")
        dispatchToObservers(RequestToEnableQueryDispatch(confInstInfo, senderID))
    }

    /**
     * Same shape as OnRequestToEnableQuery, with its own dispatch class.
     */
    fun OnRequestToEnableSummary(confInstBytes: ByteArray, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestToEnableSummary called, confInstInfo=$confInstInfo, senderID=$senderID")
        dispatchToObservers(RequestToEnableSummaryDispatch(confInstInfo, senderID))
    }

    /**
     * reqId precedes senderID in both the parameter list and the dispatch constructor.
     */
    fun OnRequestToStartQuery(confInstBytes: ByteArray, reqId: String, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestToStartQuery called, confInstInfo=$confInstInfo, reqId=$reqId, senderID=$senderID")
        dispatchToObservers(RequestToStartQueryDispatch(confInstInfo, reqId, senderID))
    }

    /**
     * The id is named requestID here but sits in the same position as reqId in
     * OnRequestToStartQuery.
     */
    fun OnRequestToStartSummary(confInstBytes: ByteArray, requestID: String, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestToStartSummary called, confInstInfo=$confInstInfo, requestID=$requestID, senderID=$senderID")
        dispatchToObservers(RequestToStartSummaryDispatch(confInstInfo, requestID, senderID))
    }

    /**
     * timeout and agree are separate flags; agree is passed even when timeout is true.
     */
    fun OnStartQueryResponse(confInstBytes: ByteArray, timeout: Boolean, agree: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartQueryResponse called, confInstInfo=$confInstInfo, timeout=$timeout, agree=$agree")
        dispatchToObservers(StartQueryResponseDispatch(confInstInfo, timeout, agree))
    }

    /**
     * isTimeout and isDecline arrive separately and are delivered separately, as in
     * OnStartCMRRequestResponseReceived.
     */
    fun OnStartSummaryResponse(confInstBytes: ByteArray, isTimeout: Boolean, isDecline: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartSummaryResponse called, confInstInfo=$confInstInfo, isTimeout=$isTimeout, isDecline=$isDecline")
        dispatchToObservers(StartSummaryResponseDispatch(confInstInfo, isTimeout, isDecline))
    }

    /**
     * aicOption stays a Long and switchAction an Int, both uninterpreted; requestID and senderID
     * come first.
     */
    fun OnSwitchAicRequest(confInstBytes: ByteArray, requestID: String, senderID: Long, aicOption: Long, switchAction: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSwitchAicRequest called, confInstInfo=$confInstInfo, requestID=$requestID, senderID=$senderID, aicOption=$aicOption, switchAction=$switchAction")
        dispatchToObservers(SwitchAicRequestDispatch(confInstInfo, requestID, senderID, aicOption, switchAction))
    }

    /**
     * The response carries switchAction but no requestID, so this handler offers no identifier for
     * pairing it with OnSwitchAicRequest.
     */
    fun OnSwitchAicResponse(confInstBytes: ByteArray, isTimeout: Boolean, isAgree: Boolean, switchAction: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSwitchAicResponse called, confInstInfo=$confInstInfo, isTimeout=$isTimeout, isAgree=$isAgree, switchAction=$switchAction")
        dispatchToObservers(SwitchAicResponseDispatch(confInstInfo, isTimeout, isAgree, switchAction))
    }

    /**
     * success, requestID and savedPath are forwarded unchanged; savedPath is logged in full even
     * when success is false.
     */
    fun DownloadResourceFileDone(confInstBytes: ByteArray, success: Boolean, requestID: String, savedPath: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "DownloadResourceFileDone called, confInstInfo=$confInstInfo, success=$success, requestID=$requestID, savedPath=$savedPath")
        dispatchToObservers(ZmMeetingUISinkDownloadResourceFileDone1(confInstInfo, success, requestID, savedPath))
    }

    /**
     * complete and total are Doubles forwarded unchanged and no percentage is computed here: with
     * complete=512.0 and total=2048.0 observers receive both numbers and derive 25% themselves,
     * and total=0.0 is passed through too.
     */
    fun DownloadResourceFileProgress(confInstBytes: ByteArray, requestID: String, complete: Double, total: Double) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "DownloadResourceFileProgress called, confInstInfo=$confInstInfo, requestID=$requestID, complete=$complete, total=$total")
        dispatchToObservers(ZmMeetingUISinkDownloadResourceFileProgress1(confInstInfo, requestID, complete, total))
    }

    /**
     * Instance-only; no timer lives here, so when a timeout occurs is decided by the caller.
     */
    fun NotifyCallTimeout(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyCallTimeout called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkNotifyCallTimeout1(confInstInfo))
    }

    /**
     * sender and receiver are Long ids with separate display names, and isSelfSend stays a flag,
     * so a message sent by the local user reaches observers through this same path.
     */
    fun NotifyChatMessageReceived(confInstBytes: ByteArray, isSelfSend: Boolean, msgID: String, sender: Long, senderDisplayName: String, receiver: Long, receiverDisplayName: String, content: String, time: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyChatMessageReceived called, confInstInfo=$confInstInfo, isSelfSend=$isSelfSend, msgID=$msgID, sender=$sender, senderDisplayName=$senderDisplayName, receiver=$receiver, receiverDisplayName=$receiverDisplayName, content=$content, time=$time")
        dispatchToObservers(ZmMeetingUISinkNotifyChatMessageReceived1(confInstInfo, isSelfSend, msgID, sender, senderDisplayName, receiver, receiverDisplayName, content, time))
    }

    /**
     * msgId, content and time go through unchanged; time is a Long that is not converted to any
     * date type.
     */
    fun NotifyClosedCaptionMessageReceived(confInstBytes: ByteArray, msgId: String, content: String, time: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyClosedCaptionMessageReceived called, confInstInfo=$confInstInfo, msgId=$msgId, content=$content, time=$time")
        dispatchToObservers(ZmMeetingUISinkNotifyClosedCaptionMessageReceived1(confInstInfo, msgId, content, time))
    }

    /**
     * The message arrives as an already parsed ConfAppProtos.CCMessage rather than bytes, so no
     * decoding of it happens here; the log shows its toString output.
     */
    fun NotifyLiveTranscriptionClosedCaptionMessageReceived(confInstBytes: ByteArray, message: ConfAppProtos.CCMessage, type: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyLiveTranscriptionClosedCaptionMessageReceived called, confInstInfo=$confInstInfo, message=$message, type=$type")
        dispatchToObservers(ZmMeetingUISinkNotifyLiveTranscriptionClosedCaptionMessageReceived1(confInstInfo, message, type))
    }

    /**
     * Only content beyond the instance; no message id or time is carried, unlike
     * NotifyClosedCaptionMessageReceived.
     */
    fun NotifyRealtimeClosedCaptionMessageReceived(confInstBytes: ByteArray, content: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyRealtimeClosedCaptionMessageReceived called, confInstInfo=$confInstInfo, content=$content")
        dispatchToObservers(ZmMeetingUISinkNotifyRealtimeClosedCaptionMessageReceived1(confInstInfo, content))
    }

    /**
     * percentage is an Int passed unchanged; no bound of 0 to 100 is enforced here, so 150 would
     * be delivered as 150.
     */
    fun NotifyWaitingRoomVideoDownloadProgress(confInstBytes: ByteArray, percentage: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "NotifyWaitingRoomVideoDownloadProgress called, confInstInfo=$confInstInfo, percentage=$percentage")
        dispatchToObservers(ZmMeetingUISinkNotifyWaitingRoomVideoDownloadProgress1(confInstInfo, percentage))
    }

    /**
     * Both item lists stay encoded and are left out of the log; decoding them is left to the
     * dispatch object or the observer.
     */
    fun OnActivateCTAItemListChanged(confInstBytes: ByteArray, newActiveItemsBytes: ByteArray, newDeactiveItemsBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnActivateCTAItemListChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnActivateCTAItemListChanged1(confInstInfo, newActiveItemsBytes, newDeactiveItemsBytes))
    }

    /**
     * A single encoded list; unlike the CTA variant there is no second list of deactivated items.
     */
    fun OnActivateDocumentItemListChanged(confInstBytes: ByteArray, activeItemsBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnActivateDocumentItemListChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnActivateDocumentItemListChanged1(confInstInfo, activeItemsBytes))
    }

    /**
     * Same single-list shape as the document variant, with its own dispatch class.
     */
    fun OnActivateSpeakerItemListChanged(confInstBytes: ByteArray, activeItemsBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnActivateSpeakerItemListChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnActivateSpeakerItemListChanged1(confInstInfo, activeItemsBytes))
    }

    /**
     * Instance-only start signal with no render handle, unlike OnAnnotationStartedUp.
     */
    fun OnAnnotationDrawStart(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnAnnotationDrawStart called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnAnnotationDrawStart1(confInstInfo))
    }

    /**
     * The four Ints are forwarded as is; curPageIndex is not checked against totalPageNum, so
     * curPageIndex=2 with totalPageNum=5 reaches observers as exactly those numbers.
     */
    fun OnAnnotationPageChanged(confInstBytes: ByteArray, curPageIndex: Int, totalPageNum: Int, pageOp: Int, pageID: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnAnnotationPageChanged called, confInstInfo=$confInstInfo, curPageIndex=$curPageIndex, totalPageNum=$totalPageNum, pageOp=$pageOp, pageID=$pageID")
        dispatchToObservers(ZmMeetingUISinkOnAnnotationPageChanged1(confInstInfo, curPageIndex, totalPageNum, pageOp, pageID))
    }

    /**
     * renderInfo is the only extra value; it is a Long and stays opaque here.
     */
    fun OnAnnotationShutDown(confInstBytes: ByteArray, renderInfo: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnAnnotationShutDown called, confInstInfo=$confInstInfo, renderInfo=$renderInfo")
        dispatchToObservers(ZmMeetingUISinkOnAnnotationShutDown1(confInstInfo, renderInfo))
    }

    /**
     * isMyselfAnnotation precedes renderInfo in both the parameter list and the dispatch object.
     */
    fun OnAnnotationStartedUp(confInstBytes: ByteArray, isMyselfAnnotation: Boolean, renderInfo: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnAnnotationStartedUp called, confInstInfo=$confInstInfo, isMyselfAnnotation=$isMyselfAnnotation, renderInfo=$renderInfo")
        dispatchToObservers(ZmMeetingUISinkOnAnnotationStartedUp1(confInstInfo, isMyselfAnnotation, renderInfo))
    }

    /**
     * A failed download is dispatched the same way as a successful one.
     */
    fun OnBacksplashDownloadResult(confInstBytes: ByteArray, success: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBacksplashDownloadResult called, confInstInfo=$confInstInfo, success=$success")
        dispatchToObservers(ZmMeetingUISinkOnBacksplashDownloadResult1(confInstInfo, success))
    }

    /**
     * Only userCMD goes to the log; the four arrays are passed as given with no length comparison,
     * so any matching by index is left to the receiver.
     */
    fun OnBatchUserStatusChanged(confInstBytes: ByteArray, userCMD: Int, userIDArray: LongArray, uniqueUserIDArray: LongArray, userActionArray: IntArray, isMyselfArray: BooleanArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnBatchUserStatusChanged called, confInstInfo=$confInstInfo, userCMD=$userCMD")
        dispatchToObservers(ZmMeetingUISinkOnBatchUserStatusChanged1(confInstInfo, userCMD, userIDArray, uniqueUserIDArray, userActionArray, isMyselfArray))
    }

    /**
     * region is a String and status an Int, both forwarded without mapping.
     */
    fun OnCMARegionStatusChanged(confInstBytes: ByteArray, region: String, status: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnCMARegionStatusChanged called, confInstInfo=$confInstInfo, region=$region, status=$status")
        dispatchToObservers(ZmMeetingUISinkOnCMARegionStatusChanged1(confInstInfo, region, status))
    }

    /**
     * isPromote is forwarded as is; false is dispatched through this same handler.
     */
    fun OnChangeWebinarRoleReceive(confInstBytes: ByteArray, isPromote: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnChangeWebinarRoleReceive called, confInstInfo=$confInstInfo, isPromote=$isPromote")
        dispatchToObservers(ZmMeetingUISinkOnChangeWebinarRoleReceive1(confInstInfo, isPromote))
    }

    /**
     * msgID and deleteBy go through unchanged; this object keeps no chat history of its own.
     */
    fun OnChatMessageDeleted(confInstBytes: ByteArray, msgID: String, deleteBy: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnChatMessageDeleted called, confInstInfo=$confInstInfo, msgID=$msgID, deleteBy=$deleteBy")
        dispatchToObservers(ZmMeetingUISinkOnChatMessageDeleted1(confInstInfo, msgID, deleteBy))
    }

    /**
     * action and isOK are forwarded without interpretation.
     */
    fun OnRecvMoveGRConfirm(confInstBytes: ByteArray, action: Int, isOK: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRecvMoveGRConfirm called, confInstInfo=$confInstInfo, action=$action, isOK=$isOK")
        dispatchToObservers(ZmMeetingUISinkOnRecvMoveGRConfirm1(confInstInfo, action, isOK))
    }

    /**
     * sponsorUserID comes before action here, while the confirm handler above pairs action with
     * isOK.
     */
    fun OnRecvMoveGRIndication(confInstBytes: ByteArray, sponsorUserID: Long, action: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRecvMoveGRIndication called, confInstInfo=$confInstInfo, sponsorUserID=$sponsorUserID, action=$action")
        dispatchToObservers(ZmMeetingUISinkOnRecvMoveGRIndication1(confInstInfo, sponsorUserID, action))
    }

    /**
     * speakerID and updateAction follow the same shape as the CTA and document update handlers.
     */
    fun OnRecvSpeakerUpdateMessage(confInstBytes: ByteArray, speakerID: String, updateAction: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRecvSpeakerUpdateMessage called, confInstInfo=$confInstInfo, speakerID=$speakerID, updateAction=$updateAction")
        dispatchToObservers(ZmMeetingUISinkOnRecvSpeakerUpdateMessage1(confInstInfo, speakerID, updateAction))
    }

    /**
     * destURL is logged and dispatched even when success is false.
     */
    fun OnRequestCTAUrlResult(confInstBytes: ByteArray, success: Boolean, destURL: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestCTAUrlResult called, confInstInfo=$confInstInfo, success=$success, destURL=$destURL")
        dispatchToObservers(ZmMeetingUISinkOnRequestCTAUrlResult1(confInstInfo, success, destURL))
    }

    /**
     * paramBytes is nullable and null is passed on as null; the log line then shows
     * "paramBytes=null".
     */
    fun OnRequestLocalLiveStreamPrivilegeReceived(confInstBytes: ByteArray, paramBytes: ByteArray?) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestLocalLiveStreamPrivilegeReceived called, confInstInfo=$confInstInfo, paramBytes=$paramBytes")
        dispatchToObservers(ZmMeetingUISinkOnRequestLocalLiveStreamPrivilegeReceived1(confInstInfo, paramBytes))
    }

    /**
     * Instance-only; no prompt state is kept, so repeated calls are each dispatched.
     */
    fun OnRequestPassword(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestPassword called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnRequestPassword1(confInstInfo))
    }

    /**
     * requestID is a String and result an Int, both passed on unchanged.
     */
    fun OnRequestRealNameAuthSMS(confInstBytes: ByteArray, requestID: String, result: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestRealNameAuthSMS called, confInstInfo=$confInstInfo, requestID=$requestID, result=$result")
        dispatchToObservers(ZmMeetingUISinkOnRequestRealNameAuthSMS1(confInstInfo, requestID, result))
    }

    /**
     * Same shape as OnRequestCTAUrlResult, with its own dispatch class.
     */
    fun OnRequestResourceUrlResult(confInstBytes: ByteArray, success: Boolean, destURL: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestResourceUrlResult called, confInstInfo=$confInstInfo, success=$success, destURL=$destURL")
        dispatchToObservers(ZmMeetingUISinkOnRequestResourceUrlResult1(confInstInfo, success, destURL))
    }

    /**
     * Instance-only event, dispatched on every successful decode.
     */
    fun OnRequestUserConfirm(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestUserConfirm called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnRequestUserConfirm1(confInstInfo))
    }

    /**
     * Instance-only; a repeat call dispatches again.
     */
    fun OnRequestWaitingForHost(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnRequestWaitingForHost called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnRequestWaitingForHost1(confInstInfo))
    }

    /**
     * Carries only a success flag; the setting counterpart is handled by
     * OnSetSessionBrandingAppearanceResult below.
     */
    fun OnSessionBrandingAppearanceInfoResult(confInstBytes: ByteArray, success: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSessionBrandingAppearanceInfoResult called, confInstInfo=$confInstInfo, success=$success")
        dispatchToObservers(ZmMeetingUISinkOnSessionBrandingAppearanceInfoResult1(confInstInfo, success))
    }

    /**
     * success is the only extra value; as with the info result above, false is dispatched too.
     */
    fun OnSetSessionBrandingAppearanceResult(confInstBytes: ByteArray, success: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSetSessionBrandingAppearanceResult called, confInstInfo=$confInstInfo, success=$success")
        dispatchToObservers(ZmMeetingUISinkOnSetSessionBrandingAppearanceResult1(confInstInfo, success))
    }

    /**
     * settingOption is a raw Int; no option is filtered out here.
     */
    fun OnSettingStatusChanged(confInstBytes: ByteArray, settingOption: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSettingStatusChanged called, confInstInfo=$confInstInfo, settingOption=$settingOption")
        dispatchToObservers(ZmMeetingUISinkOnSettingStatusChanged1(confInstInfo, settingOption))
    }

    /**
     * Instance-only; start, stop and info changes each have their own dispatch class.
     */
    fun OnShareMeetingChatInfoChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareMeetingChatInfoChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnShareMeetingChatInfoChanged1(confInstInfo))
    }

    /**
     * Nothing here records that sharing started, so a second start is dispatched again.
     */
    fun OnShareMeetingChatStart(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareMeetingChatStart called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnShareMeetingChatStart1(confInstInfo))
    }

    /**
     * No check that a start came first, so a stop without a start is still dispatched.
     */
    fun OnShareMeetingChatStop(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareMeetingChatStop called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnShareMeetingChatStop1(confInstInfo))
    }

    /**
     * type and sourceId are passed as is; OnVideoRenderEvent carries userID in the same position.
     */
    fun OnShareRenderEvent(confInstBytes: ByteArray, type: Int, sourceId: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnShareRenderEvent called, confInstInfo=$confInstInfo, type=$type, sourceId=$sourceId")
        dispatchToObservers(ZmMeetingUISinkOnShareRenderEvent1(confInstInfo, type, sourceId))
    }

    /**
     * Both indexes are Ints passed as is; an unchanged index, such as 3 to 3, is still dispatched.
     */
    fun OnSimuliveMasterVideoPlayerChanged(confInstBytes: ByteArray, oriJoinIndex: Int, nowJoinIndex: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSimuliveMasterVideoPlayerChanged called, confInstInfo=$confInstInfo, oriJoinIndex=$oriJoinIndex, nowJoinIndex=$nowJoinIndex")
        dispatchToObservers(ZmMeetingUISinkOnSimuliveMasterVideoPlayerChanged1(confInstInfo, oriJoinIndex, nowJoinIndex))
    }

    /**
     * replyText is logged verbatim and forwarded even when isAutoReply is false.
     */
    fun OnSimuliveWebinarAutoReplyStatusChanged(confInstBytes: ByteArray, isAutoReply: Boolean, replyText: String) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSimuliveWebinarAutoReplyStatusChanged called, confInstInfo=$confInstInfo, isAutoReply=$isAutoReply, replyText=$replyText")
        dispatchToObservers(ZmMeetingUISinkOnSimuliveWebinarAutoReplyStatusChanged1(confInstInfo, isAutoReply, replyText))
    }

    /**
     * requestID then senderID, the same order as OnRequestToStartSummary.
     */
    fun OnStartCMRRequestReceived(confInstBytes: ByteArray, requestID: String, senderID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartCMRRequestReceived called, confInstInfo=$confInstInfo, requestID=$requestID, senderID=$senderID")
        dispatchToObservers(ZmMeetingUISinkOnStartCMRRequestReceived1(confInstInfo, requestID, senderID))
    }

    /**
     * The two flags are delivered separately and may both be true.
     */
    fun OnStartCMRRequestResponseReceived(confInstBytes: ByteArray, isTimeout: Boolean, isDecline: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartCMRRequestResponseReceived called, confInstInfo=$confInstInfo, isTimeout=$isTimeout, isDecline=$isDecline")
        dispatchToObservers(ZmMeetingUISinkOnStartCMRRequestResponseReceived1(confInstInfo, isTimeout, isDecline))
    }

    /**
     * fromUserID and isAnonymous are both forwarded as received.
     */
    fun OnStartLiveTranscriptRequestReceived(confInstBytes: ByteArray, fromUserID: Long, isAnonymous: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnStartLiveTranscriptRequestReceived called, confInstInfo=$confInstInfo, fromUserID=$fromUserID, isAnonymous=$isAnonymous")
        dispatchToObservers(ZmMeetingUISinkOnStartLiveTranscriptRequestReceived1(confInstInfo, fromUserID, isAnonymous))
    }

    /**
     * summaryEnabled is forwarded; no copy of it is kept here.
     */
    fun OnSummaryFeatureOnStatusChanged(confInstBytes: ByteArray, summaryEnabled: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSummaryFeatureOnStatusChanged called, confInstInfo=$confInstInfo, summaryEnabled=$summaryEnabled")
        dispatchToObservers(ZmMeetingUISinkOnSummaryFeatureOnStatusChanged1(confInstInfo, summaryEnabled))
    }

    /**
     * suspendFeatures is a Long passed without being split into separate features.
     */
    fun OnSuspendMeetingReceived(confInstBytes: ByteArray, senderID: Long, suspendFeatures: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnSuspendMeetingReceived called, confInstInfo=$confInstInfo, senderID=$senderID, suspendFeatures=$suspendFeatures")
        dispatchToObservers(ZmMeetingUISinkOnSuspendMeetingReceived1(confInstInfo, senderID, suspendFeatures))
    }

    /**
     * contentBytes is nullable here, unlike the other contentBytes handlers; null is passed
     * through and logged as "null".
     */
    fun OnToastStatusUpdated(confInstBytes: ByteArray, contentBytes: ByteArray?) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnToastStatusUpdated called, confInstInfo=$confInstInfo, contentBytes=$contentBytes")
        dispatchToObservers(ZmMeetingUISinkOnToastStatusUpdated1(confInstInfo, contentBytes))
    }

    /**
     * state is forwarded raw; OnGetPtUserZappStatus above also carries a state Int.
     */
    fun OnToggleZappFeature(confInstBytes: ByteArray, state: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnToggleZappFeature called, confInstInfo=$confInstInfo, state=$state")
        dispatchToObservers(ZmMeetingUISinkOnToggleZappFeature1(confInstInfo, state))
    }

    /**
     * result is a raw Int passed on unchanged.
     */
    fun OnUpgradeThisFreeMeeting(confInstBytes: ByteArray, result: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnUpgradeThisFreeMeeting called, confInstInfo=$confInstInfo, result=$result")
        dispatchToObservers(ZmMeetingUISinkOnUpgradeThisFreeMeeting1(confInstInfo, result))
    }

    /**
     * title and description are nullable Strings passed on as they are; a null title is logged as
     * "null".
     */
    fun OnUserConfirmStartArchive(confInstBytes: ByteArray, title: String?, description: String?) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnUserConfirmStartArchive called, confInstInfo=$confInstInfo, title=$title, description=$description")
        dispatchToObservers(ZmMeetingUISinkOnUserConfirmStartArchive1(confInstInfo, title, description))
    }

    /**
     * Same nullable title and description shape as OnUserConfirmStartArchive, with its own
     * dispatch class.
     */
    fun OnUserConfirmTosPrivacy(confInstBytes: ByteArray, title: String?, description: String?) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnUserConfirmTosPrivacy called, confInstInfo=$confInstInfo, title=$title, description=$description")
        dispatchToObservers(ZmMeetingUISinkOnUserConfirmTosPrivacy1(confInstInfo, title, description))
    }

    /**
     * Single-user form of OnBatchUserStatusChanged: one userID, one userAction and one isMyself
     * flag instead of arrays, and all five values are logged.
     */
    fun OnUserStatusChanged(confInstBytes: ByteArray, cmd: Int, userID: Long, userAction: Int, isMyself: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnUserStatusChanged called, confInstInfo=$confInstInfo, cmd=$cmd, userID=$userID, userAction=$userAction, isMyself=$isMyself")
        dispatchToObservers(ZmMeetingUISinkOnUserStatusChanged1(confInstInfo, cmd, userID, userAction, isMyself))
    }

    /**
     * type alone; a separate handler below carries type together with result.
     */
    fun OnVerifyMeetingInfo(confInstBytes: ByteArray, type: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVerifyMeetingInfo called, confInstInfo=$confInstInfo, type=$type")
        dispatchToObservers(ZmMeetingUISinkOnVerifyMeetingInfo1(confInstInfo, type))
    }

    /**
     * type and result are forwarded unchanged.
     */
    fun OnVerifyMeetingInfoResult(confInstBytes: ByteArray, type: Int, result: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVerifyMeetingInfoResult called, confInstInfo=$confInstInfo, type=$type, result=$result")
        dispatchToObservers(ZmMeetingUISinkOnVerifyMeetingInfoResult1(confInstInfo, type, result))
    }

    /**
     * isSuccess and isGuest are independent flags; isGuest is delivered even when isSuccess is
     * false.
     */
    fun OnVerifyMyGuestRoleResult(confInstBytes: ByteArray, isSuccess: Boolean, isGuest: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVerifyMyGuestRoleResult called, confInstInfo=$confInstInfo, isSuccess=$isSuccess, isGuest=$isGuest")
        dispatchToObservers(ZmMeetingUISinkOnVerifyMyGuestRoleResult1(confInstInfo, isSuccess, isGuest))
    }

    /**
     * The success flag is forwarded; false is dispatched too.
     */
    fun OnVerifyPasswordResult(confInstBytes: ByteArray, success: Boolean) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVerifyPasswordResult called, confInstInfo=$confInstInfo, success=$success")
        dispatchToObservers(ZmMeetingUISinkOnVerifyPasswordResult1(confInstInfo, success))
    }

    /**
     * command and reason are Ints while commander, executive, receiver, cameraIndex and userInfo
     * are Longs; all are logged and passed in the same order.
     */
    fun OnVideoFECCCmd(confInstBytes: ByteArray, command: Int, commander: Long, executive: Long, receiver: Long, cameraIndex: Long, reason: Int, userInfo: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVideoFECCCmd called, confInstInfo=$confInstInfo, command=$command, commander=$commander, executive=$executive, receiver=$receiver, cameraIndex=$cameraIndex, reason=$reason, userInfo=$userInfo")
        dispatchToObservers(ZmMeetingUISinkOnVideoFECCCmd1(confInstInfo, command, commander, executive, receiver, cameraIndex, reason, userInfo))
    }

    /**
     * error is an Int delivered alongside isSuccess; nothing here requires error to be 0 when
     * isSuccess is true.
     */
    fun OnVideoFECCGroupChanged(confInstBytes: ByteArray, isControlled: Boolean, isAdded: Boolean, userID: Long, isSuccess: Boolean, error: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVideoFECCGroupChanged called, confInstInfo=$confInstInfo, isControlled=$isControlled, isAdded=$isAdded, userID=$userID, isSuccess=$isSuccess, error=$error")
        dispatchToObservers(ZmMeetingUISinkOnVideoFECCGroupChanged1(confInstInfo, isControlled, isAdded, userID, isSuccess, error))
    }

    /**
     * status is forwarded raw.
     */
    fun OnVideoFaceAttributeStatusChanged(confInstBytes: ByteArray, status: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVideoFaceAttributeStatusChanged called, confInstInfo=$confInstInfo, status=$status")
        dispatchToObservers(ZmMeetingUISinkOnVideoFaceAttributeStatusChanged1(confInstInfo, status))
    }

    /**
     * layoutID and xmlPath are nullable and passed as is; progress=60 with retCode=0 reaches
     * observers as those two numbers.
     */
    fun OnVideoLayoutDownload(confInstBytes: ByteArray, layoutID: String?, xmlPath: String?, retCode: Int, progress: Int) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVideoLayoutDownload called, confInstInfo=$confInstInfo, layoutID=$layoutID, xmlPath=$xmlPath, retCode=$retCode, progress=$progress")
        dispatchToObservers(ZmMeetingUISinkOnVideoLayoutDownload1(confInstInfo, layoutID, xmlPath, retCode, progress))
    }

    /**
     * type and userID are forwarded unchanged.
     */
    fun OnVideoRenderEvent(confInstBytes: ByteArray, type: Int, userID: Long) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnVideoRenderEvent called, confInstInfo=$confInstInfo, type=$type, userID=$userID")
        dispatchToObservers(ZmMeetingUISinkOnVideoRenderEvent1(confInstInfo, type, userID))
    }

    /**
     * Instance-only; paired with the video variant below through a separate dispatch class.
     */
    fun OnWaitingRoomPresetAudioStatusChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnWaitingRoomPresetAudioStatusChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnWaitingRoomPresetAudioStatusChanged1(confInstInfo))
    }

    /**
     * Instance-only video counterpart of the audio preset event above.
     */
    fun OnWaitingRoomPresetVideoStatusChanged(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnWaitingRoomPresetVideoStatusChanged called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnWaitingRoomPresetVideoStatusChanged1(confInstInfo))
    }

    /**
     * Instance-only; like every handler here, a failed decode returns before any log line or
     * dispatch.
     */
    fun OnWebinarLiteRegRequired(confInstBytes: ByteArray) {
        val confInstInfo = decode(confInstBytes) ?: return
        Logger2.log(TAG, "OnWebinarLiteRegRequired called, confInstInfo=$confInstInfo")
        dispatchToObservers(ZmMeetingUISinkOnWebinarLiteRegRequired1(confInstInfo))
    }
}
