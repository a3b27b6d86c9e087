/*
 * Declares the meeting UI callbacks, each with an empty default, so an implementation overrides
 * only the events it handles. Some lower-case callbacks pass their event on to others. User-status
 * events go to their capitalized twins. The conference-event callback calls OnConfStatusChanged
 * and then onConfInstEvent, which goes on to onConfEvent. The confirm, caption, audio-level,
 * archive and privacy callbacks also reach capitalized forms. Overriding one of these passing
 * callbacks without calling its default stops every callback behind it.
 */
package us.zoom.proguard

import com.belrozo.videobox.confapp.ConfAppProtos

/** Receives the meeting UI events of the engine; every event has a default that ignores it. */
interface MeetingUIObserver {
    /** A status event [eventType] for several users at once. */
    fun OnBatchUserStatusChanged(
        confInstInfo: ConfInstInfo,
        eventType: Int,
        userIDArray: LongArray,
        uniqueUserIDArray: LongArray,
        userActionArray: IntArray,
        isMyselfArray: BooleanArray
    ) {
    }

    /** A status event [eventType] for one user. */
    fun OnUserStatusChanged(
        confInstInfo: ConfInstInfo,
        eventType: Int,
        userId: Long,
        userAction: Int,
        isMyself: Boolean
    ) {
    }

    /** The lower-case spelling the dispatches use; the same event as [OnBatchUserStatusChanged]. */
    fun onBatchUserStatusChanged(
        confInstInfo: ConfInstInfo,
        userCMD: Int,
        userIDArray: LongArray,
        uniqueUserIDArray: LongArray,
        userActionArray: IntArray,
        isMyselfArray: BooleanArray
    ) {
        // The dispatch's userCMD arrives as eventType, and all five arrays pass unchanged, so an
        // override of either spelling sees the same data.
        OnBatchUserStatusChanged(confInstInfo, userCMD, userIDArray, uniqueUserIDArray, userActionArray, isMyselfArray)
    }

    /** The lower-case spelling the dispatches use; the same event as [OnUserStatusChanged]. */
    fun onUserStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, userID: Long, userAction: Int, isMyself: Boolean) {
        // Passes a single user's event one to one: cmd becomes eventType and userID becomes
        // userId, with no filtering on isMyself.
        OnUserStatusChanged(confInstInfo, cmd, userID, userAction, isMyself)
    }

    /**
     * Active and deactivated items come as two separate raw byte arrays, and nothing here decodes
     * them.
     */
    fun onActivateCTAItemListChanged(confInstInfo: ConfInstInfo, newActiveItemsBytes: ByteArray, newDeactiveItemsBytes: ByteArray) {
    }

    fun onActivateDocumentItemListChanged(confInstInfo: ConfInstInfo, activeItemsBytes: ByteArray) {
    }

    fun onActivateSpeakerItemListChanged(confInstInfo: ConfInstInfo, activeItemsBytes: ByteArray) {
    }

    fun onAnnotationDrawStart(confInstInfo: ConfInstInfo) {
    }

    fun onAnnotationPageChanged(confInstInfo: ConfInstInfo, curPageIndex: Int, totalPageNum: Int, pageOp: Int, pageID: Int) {
    }

    fun onAnnotationShutDown(confInstInfo: ConfInstInfo, renderInfo: Long) {
    }

    fun onAnnotationStartedUp(confInstInfo: ConfInstInfo, isMyselfAnnotation: Boolean, renderInfo: Long) {
    }

    fun onBacksplashDownloadResult(confInstInfo: ConfInstInfo, success: Boolean) {
    }

    fun onCMARegionStatusChanged(confInstInfo: ConfInstInfo, region: String, status: Int) {
    }

    fun onCallTimeout(confInstInfo: ConfInstInfo) {
    }

    fun onChangeWebinarRoleReceive(confInstInfo: ConfInstInfo, isPromote: Boolean) {
    }

    fun onChatMessageDeleted(confInstInfo: ConfInstInfo, msgID: String, deleteBy: Int) {
    }

    /**
     * Sender and receiver each arrive as an id plus a display name, together with the message id
     * and time.
     */
    fun onChatMessageReceived(confInstInfo: ConfInstInfo, isSelfSend: Boolean, msgID: String, sender: Long, senderDisplayName: String, receiver: Long, receiverDisplayName: String, content: String, time: Long) {
    }

    fun onCheckCMRPrivilege(confInstInfo: ConfInstInfo, result: Int, hasCMREdit: Boolean, detailLink: String, isOverUsed: Boolean, latestOverusedDate: Long, gracePeriodDate: Long) {
    }

    fun onCheckIfMeBelongsToSession(confInstInfo: ConfInstInfo, isBelongTo: Boolean, sessionID: String, isNewSession: Boolean) {
    }

    /**
     * Passes nowhere: its id, text and time reach none of the capitalized caption callbacks.
     */
    fun onClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, msgId: String, content: String, time: Long) {
    }

    fun onCommonDisclaimerReceived(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {
    }

    fun onCommonNoticeDeleted(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {
    }

    /**
     * Carries a single status value and passes it nowhere. It is separate from the
     * command-and-result pair that OnConfStatusChanged receives through onConfStatusChangedCmd.
     */
    fun onConfStatusChanged(confInstInfo: ConfInstInfo, eStatus: Int) {
    }

    /** The engine's conference event [cmd] with its result; handed on as [onConfInstEvent]. */
    fun onConfStatusChangedCmd(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
        // Runs first, so a listener using the capitalized name sees the event before any
        // onConfInstEvent or onConfEvent override runs.
        OnConfStatusChanged(confInstInfo, cmd, ret)
        // Hands on the same cmd and ret. An implementation overriding both OnConfStatusChanged and
        // onConfEvent handles one event twice. An onConfInstEvent override that skips its default
        // keeps the event from reaching onConfEvent.
        onConfInstEvent(confInstInfo, cmd, ret)
    }

    /** A conference event (0 leaving, 1 left, 2 failed, 8 ready) with its result; also told as [onConfEvent]. */
    fun onConfInstEvent(confInstInfo: ConfInstInfo, evtType: Int, ret: Long) {
        // Last link of the chain: evtType arrives as type, and ret is unchanged.
        onConfEvent(confInstInfo, evtType, ret)
    }

    /** The same conference event, under the name the user-interaction callback uses. */
    fun onConfEvent(confInstInfo: ConfInstInfo, type: Int, ret: Long) {
    }

    fun onConfirmMultiVanityURLs(confInstInfo: ConfInstInfo) {
    }

    fun onConfirmUnreliableVanityURL(confInstInfo: ConfInstInfo) {
    }

    fun onConnectingMMR(confInstInfo: ConfInstInfo) {
    }

    fun onCustom3DAvatarAllElementsInAvatarDownloaded(confInstInfo: ConfInstInfo, result: Boolean, type: Int, index: Int) {
    }

    fun onCustom3DAvatarAllElementsInDefaultComponentDownloaded(confInstInfo: ConfInstInfo, result: Boolean) {
    }

    fun onCustom3DAvatarDataUpdated(confInstInfo: ConfInstInfo) {
    }

    fun onCustom3DAvatarElementDataUpdated(confInstInfo: ConfInstInfo) {
    }

    fun onCustom3DAvatarElementDownloaded(confInstInfo: ConfInstInfo, result: Boolean, type: Int, index: Int, category: Int) {
    }

    fun onCustom3DAvatarElementThumbDownloaded(confInstInfo: ConfInstInfo, type: Int, index: Int, category: Int) {
    }

    /**
     * Unlike the conference callbacks, the result here is an Int rather than a Long, and nothing
     * passes it on.
     */
    fun onDeviceStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Int) {
    }

    fun onDownLoadTempVBStatus(confInstInfo: ConfInstInfo, status: Int) {
    }

    /**
     * savedPath is a non-null String even when success is false, as the signature requires.
     */
    fun onDownloadResourceFileDone(confInstInfo: ConfInstInfo, success: Boolean, requestID: String, savedPath: String) {
    }

    fun onDownloadResourceFileProgress(confInstInfo: ConfInstInfo, requestID: String, complete: Double, total: Double) {
    }

    fun onEmojiReactionReceived(confInstInfo: ConfInstInfo, senderID: Long, emojiContent: String, emojiType: Int) {
    }

    fun onEmojiReactionReceivedInWebinar(confInstInfo: ConfInstInfo, emojis: Array<String>, counts: IntArray) {
    }

    fun onFaceMakeupDataDownloaded(confInstInfo: ConfInstInfo, result: Boolean, type: Int, index: Int, category: Int) {
    }

    fun onGalleryPlusTransparencyChanged(confInstInfo: ConfInstInfo, senderId: Long, transparency: Int) {
    }

    fun onGalleryPlusWallpaperChanged(confInstInfo: ConfInstInfo, senderId: Long, wallPaperId: String) {
    }

    fun onGetPtUserZappStatus(confInstInfo: ConfInstInfo, state: Int) {
    }

    fun onHostBindTelNotification(confInstInfo: ConfInstInfo, operatorUserID: Long, boundUserID: Long, isBound: Boolean) {
    }

    fun onIdpVerifyResult(confInstInfo: ConfInstInfo, userID: Long, verifyError: Int) {
    }

    fun onIndicatorAppStatusUpdated(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {
    }

    fun onIndicatorTabDeleted(confInstInfo: ConfInstInfo, tabID: String) {
    }

    fun onIndicatorTabReceived(confInstInfo: ConfInstInfo, contentBytes: ByteArray) {
    }

    fun onJumpToExternalURL(confInstInfo: ConfInstInfo, externalURL: String) {
    }

    fun onLaunchConfParamReady(confInstInfo: ConfInstInfo) {
    }

    fun onLeaveCompanionModeReqReceived(confInstInfo: ConfInstInfo, senderID: Long) {
    }

    fun onLeaveCompanionModeRspReceived(confInstInfo: ConfInstInfo, isAgree: Boolean, senderID: Long) {
    }

    fun onLeavingSilentModeStatusChanged(confInstInfo: ConfInstInfo, userID: Long, isLeavingSilentMode: Boolean) {
    }

    fun onLiveTranscriptionClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, message: ConfAppProtos.CCMessage, type: Int) {
        // Passes the CCMessage object and type straight on, so the capitalized callback gets the
        // message as received.
        OnClosedCaptionMessageReceived(confInstInfo, message, type)
    }

    fun onLocalRecordPermissionReqReceived(confInstInfo: ConfInstInfo, requestID: String, senderID: Long) {
    }

    fun onLoginSuccess(confInstInfo: ConfInstInfo, type: Int) {
    }

    fun onMsgAppInit(confInstInfo: ConfInstInfo) {
    }

    fun onMyAudioLevelChanged(confInstInfo: ConfInstInfo, level: Int, isMic: Boolean) {
        // Always passes true for isMyself and drops isMic, so OnUserAudioLevelChanged cannot tell
        // the two sources apart; for example, level 40 with isMic false still arrives as (40,
        // true).
        OnUserAudioLevelChanged(confInstInfo, level, true)
    }

    fun onMyRosterCompleted(confInstInfo: ConfInstInfo) {
    }

    fun onMyVideoDeviceRunStarted(confInstInfo: ConfInstInfo, renderInfo: Long, eRunType: Int, deviceID: String) {
    }

    fun onNeedPromptBiometricDisclaimer(confInstInfo: ConfInstInfo) {
    }

    fun onPTAskToLeave(confInstInfo: ConfInstInfo, reason: Int) {
    }

    fun onPTInvitationSent(confInstInfo: ConfInstInfo, name: String) {
    }

    fun onPTInviteRoomSystemResult(confInstInfo: ConfInstInfo, result: Boolean, name: String, ip: String, e164num: String, type: Int, encryptedType: Int) {
    }

    fun onPbxCompliantMeetingCallStatusChanged(confInstInfo: ConfInstInfo, status: Int) {
    }

    fun onProctoringModeContextChanged(confInstInfo: ConfInstInfo, contextBytes: ByteArray) {
    }

    fun onPromoteConfirmReceive(confInstInfo: ConfInstInfo, agree: Boolean, userID: Long) {
    }

    /**
     * answerContent and errorMsg are non-null Strings even on a timeout, so an override has to
     * check isTimeOut and errorCode before using the answer.
     */
    fun onQueryRequestResponseReceived(confInstInfo: ConfInstInfo, isTimeOut: Boolean, answerContent: String, timestamp: Long, errorMsg: String, errorCode: Int, reqId: String) {
    }

    fun onQuerySwitchStatusChanged(confInstInfo: ConfInstInfo, enable: Boolean) {
    }

    fun onRealtimeClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, content: String) {
        // Only the text goes on; OnClosedCaptionContent receives no id and no time.
        OnClosedCaptionContent(confInstInfo, content)
    }

    fun onReceiveChangeQueryPrivilegeSettingReqMsg(confInstInfo: ConfInstInfo, reqId: String, senderID: Long, expectSetting: Int) {
    }

    fun onReceiveChangeQueryPrivilegeSettingRspMsg(confInstInfo: ConfInstInfo, timeout: Boolean, decline: Boolean) {
    }

    fun onReceiveLiveURL(confInstInfo: ConfInstInfo, liveURL: String) {
    }

    fun onReceiveRequestToEnableAICMsg(confInstInfo: ConfInstInfo, senderID: Long, aicOption: Long) {
    }

    fun onReceiveRequestToEnableQueryMsg(confInstInfo: ConfInstInfo, senderID: Long) {
    }

    fun onReceiveRequestToEnableSummaryMsg(confInstInfo: ConfInstInfo, senderID: Long) {
    }

    fun onReceiveRequestToStartQueryMsg(confInstInfo: ConfInstInfo, reqId: String, senderID: Long) {
    }

    fun onReceiveRequestToStartSummaryMsg(confInstInfo: ConfInstInfo, requestID: String, senderID: Long) {
    }

    fun onReceiveStartQueryResponseMsg(confInstInfo: ConfInstInfo, timeout: Boolean, agree: Boolean) {
    }

    fun onReceiveStartSummaryRspMsg(confInstInfo: ConfInstInfo, isTimeout: Boolean, isDecline: Boolean) {
    }

    fun onReceiveSwitchAICRequestMsg(confInstInfo: ConfInstInfo, requestID: String, senderID: Long, aicOption: Long, switchAction: Int) {
    }

    fun onReceiveSwitchAICResponseMsg(confInstInfo: ConfInstInfo, isTimeout: Boolean, isAgree: Boolean, switchAction: Int) {
    }

    fun onRecvCTAUpdateMessage(confInstInfo: ConfInstInfo, ctaID: String, updateAction: Int) {
    }

    fun onRecvDocumentUpdateMessage(confInstInfo: ConfInstInfo, docID: String, updateAction: Int) {
    }

    fun onRecvMoveGRConfirm(confInstInfo: ConfInstInfo, action: Int, isOK: Boolean) {
    }

    fun onRecvMoveGRIndication(confInstInfo: ConfInstInfo, sponsorUserID: Long, action: Int) {
    }

    fun onRecvSpeakerUpdateMessage(confInstInfo: ConfInstInfo, speakerID: String, updateAction: Int) {
    }

    fun onRequestCTAUrlResult(confInstInfo: ConfInstInfo, success: Boolean, destURL: String) {
    }

    /**
     * paramBytes may be null here, unlike most other byte payloads in this interface.
     */
    fun onRequestLocalLiveStreamPrivilegeReceived(confInstInfo: ConfInstInfo, paramBytes: ByteArray?) {
    }

    fun onRequestPassword(confInstInfo: ConfInstInfo) {
    }

    fun onRequestRealNameAuthSMS(confInstInfo: ConfInstInfo, requestID: String, result: Int) {
    }

    fun onRequestResourceUrlResult(confInstInfo: ConfInstInfo, success: Boolean, destURL: String) {
    }

    /** The engine asks the user to confirm joining; handed on as [onNeedUserConfirm]. */
    fun onRequestUserConfirm(confInstInfo: ConfInstInfo) {
        // Calls the capitalized form first and then onNeedUserConfirm, in the same order as the
        // conference-event chain.
        OnRequestUserConfirm(confInstInfo)
        onNeedUserConfirm(confInstInfo)
    }

    /**
     * Reached from onRequestUserConfirm after OnRequestUserConfirm, so an implementation
     * overriding both sees one request twice.
     */
    fun onNeedUserConfirm(confInstInfo: ConfInstInfo) {
    }

    fun onRequestWaitingForHost(confInstInfo: ConfInstInfo) {
    }

    fun onSessionBrandingAppearanceInfoResult(confInstInfo: ConfInstInfo, success: Boolean) {
    }

    fun onSetSessionBrandingAppearanceResult(confInstInfo: ConfInstInfo, success: Boolean) {
    }

    fun onSettingStatusChanged(confInstInfo: ConfInstInfo, settingOption: Int) {
    }

    fun onShareMeetingChatInfoChanged(confInstInfo: ConfInstInfo) {
    }

    fun onShareMeetingChatStart(confInstInfo: ConfInstInfo) {
    }

    fun onShareMeetingChatStop(confInstInfo: ConfInstInfo) {
    }

    fun onShareRenderEvent(confInstInfo: ConfInstInfo, type: Int, sourceId: Long) {
    }

    fun onSimuliveMasterVideoPlayerChanged(confInstInfo: ConfInstInfo, oriJoinIndex: Int, nowJoinIndex: Int) {
    }

    fun onSimuliveWebinarAutoReplyStatusChanged(confInstInfo: ConfInstInfo, isAutoReply: Boolean, replyText: String) {
    }

    fun onStartCMRRequestReceived(confInstInfo: ConfInstInfo, requestID: String, senderID: Long) {
    }

    fun onStartCMRRequestResponseReceived(confInstInfo: ConfInstInfo, isTimeout: Boolean, isDecline: Boolean) {
    }

    fun onStartLiveTranscriptRequestReceived(confInstInfo: ConfInstInfo, fromUserID: Long, isAnonymous: Boolean) {
    }

    fun onSummaryFeatureOnStatusChanged(confInstInfo: ConfInstInfo, summaryEnabled: Boolean) {
    }

    fun onSuspendMeetingReceived(confInstInfo: ConfInstInfo, senderID: Long, suspendFeatures: Long) {
    }

    /**
     * contentBytes is nullable, so an override must handle a missing payload.
     */
    fun onToastStatusUpdated(confInstInfo: ConfInstInfo, contentBytes: ByteArray?) {
    }

    fun onToggleZappFeature(confInstInfo: ConfInstInfo, state: Int) {
    }

    fun onUpgradeThisFreeMeeting(confInstInfo: ConfInstInfo, result: Int) {
    }

    fun onUserConfirmStartArchive(confInstInfo: ConfInstInfo, title: String?, description: String?) {
        // A null title or description becomes an empty string, so the capitalized callback can
        // take non-null Strings; for example, (null, "Notice") arrives as ("", "Notice").
        OnUserConfirmStartArchive(confInstInfo, title.orEmpty(), description.orEmpty())
    }

    fun onUserConfirmTosPrivacy(confInstInfo: ConfInstInfo, title: String?, description: String?) {
        // Maps null to empty in the same way as the archive confirmation above.
        OnUserConfirmTosPrivacy(confInstInfo, title.orEmpty(), description.orEmpty())
    }

    // The same events under the names the in-person meeting page listens with.

    /** Conference event [cmd] with its result [ret] (1 left, 2 failed, 4/95/96 recording, 5 audio ready, 8 started, 269-271 status bar). */
    fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
    }

    /** The audio level of a user; the engine reports the level of this device's user. */
    fun OnUserAudioLevelChanged(confInstInfo: ConfInstInfo, level: Int, isMyself: Boolean) {
    }

    /**
     * Reached through onRequestUserConfirm, ahead of onNeedUserConfirm.
     */
    fun OnRequestUserConfirm(confInstInfo: ConfInstInfo) {
    }

    /**
     * Reached through onUserConfirmTosPrivacy, with both strings already non-null but possibly
     * empty.
     */
    fun OnUserConfirmTosPrivacy(confInstInfo: ConfInstInfo, title: String, description: String) {
    }

    /**
     * Reached from onUserConfirmStartArchive, with non-null but possibly empty strings.
     */
    fun OnUserConfirmStartArchive(confInstInfo: ConfInstInfo, title: String, description: String) {
    }

    /**
     * Reached from onLiveTranscriptionClosedCaptionMessageReceived.
     */
    fun OnClosedCaptionMessageReceived(confInstInfo: ConfInstInfo, message: ConfAppProtos.CCMessage, type: Int) {
    }

    /**
     * No default in this interface passes anything to it, unlike its neighbours.
     */
    fun OnClosedCaptionMessageUpdated(confInstInfo: ConfInstInfo, msgId: String, content: String, time: Long) {
    }

    /**
     * Reached from onRealtimeClosedCaptionMessageReceived, with the text only.
     */
    fun OnClosedCaptionContent(confInstInfo: ConfInstInfo, content: String) {
    }

    fun onVerifyMeetingInfo(confInstInfo: ConfInstInfo, type: Int) {
    }

    fun onVerifyMeetingInfoResult(confInstInfo: ConfInstInfo, type: Int, result: Int) {
    }

    fun onVerifyMyGuestRoleResult(confInstInfo: ConfInstInfo, isSuccess: Boolean, isGuest: Boolean) {
    }

    fun onVerifyPasswordResult(confInstInfo: ConfInstInfo, success: Boolean) {
    }

    fun onVideoFECCCmd(confInstInfo: ConfInstInfo, command: Int, commander: Long, executive: Long, receiver: Long, cameraIndex: Long, reason: Int, userInfo: Long) {
    }

    fun onVideoFECCGroupChanged(confInstInfo: ConfInstInfo, isControlled: Boolean, isAdded: Boolean, userID: Long, isSuccess: Boolean, error: Int) {
    }

    fun onVideoFaceAttributeStatusChanged(confInstInfo: ConfInstInfo, status: Int) {
    }

    /**
     * layoutID and xmlPath are nullable, so an override must check both before use.
     */
    fun onVideoLayoutDownload(confInstInfo: ConfInstInfo, layoutID: String?, xmlPath: String?, retCode: Int, progress: Int) {
    }

    /**
     * Carries an event type with a user id, whereas onShareRenderEvent above carries a source id.
     */
    fun onVideoRenderEvent(confInstInfo: ConfInstInfo, type: Int, userID: Long) {
    }

    /**
     * Both waiting-room preset callbacks carry nothing beyond the instance info.
     */
    fun onWaitingRoomPresetAudioStatusChanged(confInstInfo: ConfInstInfo) {
    }

    fun onWaitingRoomPresetVideoStatusChanged(confInstInfo: ConfInstInfo) {
    }

    fun onWaitingRoomVideoDownloadProgress(confInstInfo: ConfInstInfo, percentage: Int) {
    }

    fun onWebinarLiteRegRequired(confInstInfo: ConfInstInfo) {
    }
}
