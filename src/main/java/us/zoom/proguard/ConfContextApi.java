/*
 * Declares the per-instance conference context contract: every method takes a ConfInstInfo first,
 * which picks the conference instance, by type and room, that the call reads or changes. A
 * ConfContext passes room 0 of its type, and ConfContextCodec can carry the same pair across as
 * eight bytes. Most members are queries that return a flag, a number, a string, a raw byte array
 * or a typed info object. A smaller group write state back, usually named in pairs with a matching
 * query, such as the setPACTipsHasShown and isPACTipsHasShown pair or the saveCountryCodeToLocal
 * and getSavedCountryCode pair. The interface itself imposes no call order and holds no fields.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;
import com.belrozo.videobox.confapp.SimplifiedConsentNoticeInfo;

/** The conference context of a conference instance (names, options, disclaimers, feature switches), answered by the native engine. */
public interface ConfContextApi {
    /**
     * Named as the reader paired with setAppContextString below, which takes the same instance
     * plus the new string. Implementations decide what a missing value returns, because the
     * interface does not say.
     */
    String getAppContextString(ConfInstInfo confInstInfo);

    /**
     * The write half of the app context pair. The string goes through unchanged with the instance,
     * and the interface sets no rule on null or empty input.
     */
    void setAppContextString(ConfInstInfo confInstInfo, String s);

    /**
     * The int argument travels with the instance and has no range fixed here. The same
     * instance-plus-int shape repeats in the sibling InMeetingOn checks below, so a caller can
     * treat them alike.
     */
    boolean isSharePointInMeetingOn(ConfInstInfo confInstInfo, int i);

    boolean isOneDriveInMeetingOn(ConfInstInfo confInstInfo, int i);

    boolean isBoxInMeetingOn(ConfInstInfo confInstInfo, int i);

    boolean isGoogleDriveInMeetingOn(ConfInstInfo confInstInfo, int i);

    /**
     * Returns the number as a long, while getMeetingId, getLocalMeetingNumber and
     * getVanityMeetingID return strings. Callers that need text must format this value themselves.
     */
    long getConfNumber(ConfInstInfo confInstInfo);

    /**
     * The string argument is handed to the implementation together with the instance. The returned
     * string is built from both, so the same instance can give different results for different
     * inputs.
     */
    String getJoinMeetingUrlForInviteCopy(ConfInstInfo confInstInfo, String s);

    String getMeetingArchivingDisclaimerTitle(ConfInstInfo confInstInfo);

    boolean needShowPresenterNameToWaterMark(ConfInstInfo confInstInfo);

    boolean isAnonymousQAChangable(ConfInstInfo confInstInfo);

    /**
     * Looks up a URL by a caller-supplied string key for the given instance. What an unknown key
     * returns is left to the implementation.
     */
    String getLiveUrlByKey(ConfInstInfo confInstInfo, String s);

    /**
     * The write half of the country-code pair, read back through getSavedCountryCode. The string
     * is stored as given, with no format check declared here.
     */
    void saveCountryCodeToLocal(ConfInstInfo confInstInfo, String s);

    /**
     * Takes an explicit flag, unlike agreeViewBOActDisclaimer, which takes none. The decline path
     * for the view disclaimer is the separate disAgreeViewBOActDisclaimer method.
     */
    void agreeWebinarBODisclaimer(ConfInstInfo confInstInfo, boolean z);

    boolean isDropBoxInMeetingOn(ConfInstInfo confInstInfo, int i);

    /**
     * The boolean selects a variant of the data, and the result is raw bytes whose layout the
     * interface does not define. Callers must parse the array with the matching decoder, and may
     * need to handle null or an empty array.
     */
    byte[] getRecordingReminderCustomizeInfo(ConfInstInfo confInstInfo, boolean z);

    /**
     * Asks about a specific user named by the string. getOriginalHost, further down, takes no user
     * and answers for the local side only.
     */
    boolean isUserOriginalHost(ConfInstInfo confInstInfo, String s);

    /**
     * The decline counterpart of agreeViewBOActDisclaimer. It carries a boolean that the agree
     * call does not.
     */
    void disAgreeViewBOActDisclaimer(ConfInstInfo confInstInfo, boolean z);

    /**
     * Uses the same string-keyed shape as getImmerseLayoutXmlPath. A caller can check for a
     * package here before asking for its layout path.
     */
    boolean isImmersePackageDownloaded(ConfInstInfo confInstInfo, String s);

    /**
     * isGREnabled and isGRSupported are separate queries. A caller that needs both conditions must
     * call both.
     */
    boolean isGREnabled(ConfInstInfo confInstInfo);

    boolean isChatDLPEnabled(ConfInstInfo confInstInfo);

    boolean isWebinarQASubsettingLocked(ConfInstInfo confInstInfo);

    /**
     * The string is a file type tested against the instance's rules. The result covers only the
     * type passed in, not any other file.
     */
    boolean isFileTypeBlockedInMeetingChat(ConfInstInfo confInstInfo, String s);

    boolean isShareAnnotationLegalNoticeAvailable(ConfInstInfo confInstInfo);

    /**
     * Passes an int and a string into the implementation for logging against the instance. No
     * result comes back, so a failure is invisible to the caller.
     */
    void memlog(ConfInstInfo confInstInfo, int i, String s);

    /**
     * Paired with isConnectServiceMode, which reads the same mode back for the instance.
     */
    void setConnectServiceMode(ConfInstInfo confInstInfo, boolean z);

    /**
     * The write half of the PAC tips flag that isPACTipsHasShown reads.
     */
    void setPACTipsHasShown(ConfInstInfo confInstInfo, boolean z);

    /**
     * Returns bytes selected by the boolean flag. As with the other byte-array getters, the
     * content must be decoded by the caller.
     */
    byte[] getUnLimitedMeetingNoticeInfoProtoData(ConfInstInfo confInstInfo, boolean z);

    /**
     * Shares its string key with isImmersePackageDownloaded. The returned path refers to the
     * layout for that key.
     */
    String getImmerseLayoutXmlPath(ConfInstInfo confInstInfo, String s);

    /**
     * Unlike most feature checks, this one also takes a boolean that changes the question asked
     * for the instance.
     */
    boolean isSupportLocalRecordSecuritySettings(ConfInstInfo confInstInfo, boolean z);

    /**
     * The long argument names which item is being asked about. setNotFirstTimeUse and
     * setFirstTimeUse take the same long, so all three methods agree on one key per item.
     */
    boolean isFirstTimeUse(ConfInstInfo confInstInfo, long l);

    /**
     * Clears the first-time mark for the long key. It is the one-way form of setFirstTimeUse
     * below.
     */
    void setNotFirstTimeUse(ConfInstInfo confInstInfo, long l);

    /**
     * The explicit form of the first-time setter: the boolean gives the new state for the long
     * key, so it can also set the mark back.
     */
    void setFirstTimeUse(ConfInstInfo confInstInfo, long l, boolean z);

    /**
     * Returns a typed SimplifiedConsentNoticeInfo chosen by the int type, rather than raw bytes.
     * Check isSimplifyConsentNoticeEnabled first if the notice may be off.
     */
    SimplifiedConsentNoticeInfo getSimplifyConsentNoticeByType(ConfInstInfo confInstInfo, int i);

    boolean isCall(ConfInstInfo confInstInfo);

    boolean isProductionStudioEnabled(ConfInstInfo confInstInfo);

    boolean isInGreenRoom(ConfInstInfo confInstInfo);

    boolean isAllowParticipantRenameLocked(ConfInstInfo confInstInfo);

    boolean isLoginUser(ConfInstInfo confInstInfo);

    boolean isAllowUserRejoinAfterRemove(ConfInstInfo confInstInfo);

    boolean isRecurringExceptNoFixTime(ConfInstInfo confInstInfo);

    String getIdpLearnMoreLink(ConfInstInfo confInstInfo);

    boolean isArchiveOnMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo);

    boolean isSupportConfidentialWaterMarker(ConfInstInfo confInstInfo);

    boolean isAICompanionTurnOnFlowEnabled(ConfInstInfo confInstInfo);

    /**
     * Raw bytes again. Callers parse the array, and an empty or null result should be handled
     * before decoding.
     */
    byte[] getMeetingItemProtoData(ConfInstInfo confInstInfo);

    /**
     * Returns a plain int. This getter and getFreeMeetingLimitMeetingDurationMins and
     * getPPMFreeMeetingMins share the Mins suffix and the int type.
     */
    int getBasicPlusExtendedMeetingDurationMins(ConfInstInfo confInstInfo);

    boolean isAutoShowJoinAudioDialogEnabled(ConfInstInfo confInstInfo);

    boolean isSuspendMeetingEnabled(ConfInstInfo confInstInfo);

    boolean isMeetingArchivingDisclaimerAvailable(ConfInstInfo confInstInfo);

    /**
     * A display decision separate from getMeetingPassword. The password can still be read even
     * when this returns true.
     */
    boolean isNeedHideMeetingPasscode(ConfInstInfo confInstInfo);

    /**
     * Distinct from getRawMeetingPassword. Callers that show the value should use the method whose
     * form they need and keep the other out of view.
     */
    String getMeetingPassword(ConfInstInfo confInstInfo);

    boolean isUnencryptedDataPromptEnabled(ConfInstInfo confInstInfo);

    boolean isLoadMsgWhenJoinCMCHalfwayEnabled(ConfInstInfo confInstInfo);

    boolean isDisableImmerseMode(ConfInstInfo confInstInfo);

    /**
     * Returns the typed LeaveReasonErrorDesc. getSubConfLeaveErrorCode gives an int code instead,
     * for a different leave case.
     */
    LeaveReasonErrorDesc getLeaveReasonErrorDesc(ConfInstInfo confInstInfo);

    boolean isScreenShareInMeetingDisabled(ConfInstInfo confInstInfo);

    boolean isJoinZECompanionModeWithSessionImage(ConfInstInfo confInstInfo);

    boolean isBrandingMeeting(ConfInstInfo confInstInfo);

    boolean needUserConfirmToJoinOrStartMeeting(ConfInstInfo confInstInfo);

    boolean isScreenShareDisabled(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeUpvoteQuestionChangable(ConfInstInfo confInstInfo);

    boolean isAttendeeTollFreeCallOutEnabled(ConfInstInfo confInstInfo);

    boolean isQALegalNoticeAvailable(ConfInstInfo confInstInfo);

    String getLiveStreamViewUrl(ConfInstInfo confInstInfo);

    String getEventDetailLink(ConfInstInfo confInstInfo);

    boolean isMultiShareFixedSubscriptionOrderEnabled(ConfInstInfo confInstInfo);

    String getPrivacyUrl(ConfInstInfo confInstInfo);

    boolean needPromptCannotJoinDifferentMeeting(ConfInstInfo confInstInfo);

    boolean allowUserHideFeatureDisclaimer(ConfInstInfo confInstInfo);

    /**
     * Returns encoded phone infos as bytes. getUserPhoneInfos is a separate getter with the same
     * return type, so the two must not be confused.
     */
    byte[] getAllowCallMeUserPhoneInfos(ConfInstInfo confInstInfo);

    boolean isShareDesktopDisabled(ConfInstInfo confInstInfo);

    boolean isShareMyIdpEnabled(ConfInstInfo confInstInfo);

    byte[] getCallInCountryCodes(ConfInstInfo confInstInfo);

    int getMeetingInviteeCount(ConfInstInfo confInstInfo);

    boolean isSwitchCompanionModeEnabled(ConfInstInfo confInstInfo);

    boolean hasZoomIM(ConfInstInfo confInstInfo);

    boolean isPracticeSessionFeatureOn(ConfInstInfo confInstInfo);

    boolean isPutAllIntoWaitingRoomWhenLeaveEnabled(ConfInstInfo confInstInfo);

    boolean isGovMilEnvironment(ConfInstInfo confInstInfo);

    boolean needPromptBrandingPreview(ConfInstInfo confInstInfo);

    boolean isAiSummaryDisclaimerCustomized(ConfInstInfo confInstInfo);

    int getParticipantLimit(ConfInstInfo confInstInfo);

    boolean isNewBOEnabled(ConfInstInfo confInstInfo);

    boolean canRemoveVBImageVideo(ConfInstInfo confInstInfo);

    boolean isStopIncomingVideoEnabled(ConfInstInfo confInstInfo);

    boolean needConfirmGDPR(ConfInstInfo confInstInfo);

    boolean isWebinarEmojiReactionEnabled(ConfInstInfo confInstInfo);

    byte[] getOnZoomJoinDisclaimerInfo(ConfInstInfo confInstInfo);

    /**
     * The read half of the pair written by saveCountryCodeToLocal.
     */
    String getSavedCountryCode(ConfInstInfo confInstInfo);

    boolean isHostOnlyCMREnabled(ConfInstInfo confInstInfo);

    boolean isClosedCaptionLegalNoticeAvailable(ConfInstInfo confInstInfo);

    boolean isForceEnableVideoVirtualBkgnd(ConfInstInfo confInstInfo);

    String getBOName(ConfInstInfo confInstInfo);

    boolean needPromptLiveStreamDisclaimer(ConfInstInfo confInstInfo);

    String getMyScreenName(ConfInstInfo confInstInfo);

    /**
     * Declared as Object, so callers must check and cast the result. The interface promises no
     * concrete type.
     */
    Object getMyNameTag(ConfInstInfo confInstInfo);

    boolean isLeaveAssignNewHostEnabled(ConfInstInfo confInstInfo);

    boolean isAutoCMRForbidManualStop(ConfInstInfo confInstInfo);

    /**
     * One of several CustomizeInfo getters. isLiveStreamDisclaimerCustomized and
     * getCustomizedLiveStreamDisclaimer are separate calls for the customised form.
     */
    CustomizeInfo getLiveStreamDisclaimer(ConfInstInfo confInstInfo);

    String getMyPronouns(ConfInstInfo confInstInfo);

    boolean needShowDesignedLocalRecordTip(ConfInstInfo confInstInfo);

    /**
     * Returns a single String. Its counterpart getDcRegionInfoWithoutDC2ndParam returns a String
     * array, and getDcRegionInfoType returns an int describing the kind of region info.
     */
    String getDcRegionInfoWithoutDC1stParam(ConfInstInfo confInstInfo);

    boolean isShowKeypadWhenPhoneUserJoinEnabled(ConfInstInfo confInstInfo);

    /**
     * The only watermark getter that returns a long. The opacity, cover and visible-on getters
     * return int.
     */
    long getWaterMarkerPosition(ConfInstInfo confInstInfo);

    boolean isFileTransferEnabled(ConfInstInfo confInstInfo);

    boolean isShareDropBoxOFF(ConfInstInfo confInstInfo);

    boolean isShowUserAvatarDisabled(ConfInstInfo confInstInfo);

    boolean isAllowParticipantRenameEnabled(ConfInstInfo confInstInfo);

    byte[] getShareOneDriveFileInChatUrl(ConfInstInfo confInstInfo);

    byte[] getZappSidecarInfo(ConfInstInfo confInstInfo);

    String get1On1BuddyPhoneNumber(ConfInstInfo confInstInfo);

    boolean needPromptUnmuteAudioPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo);

    boolean isCustomEmojiEnabled(ConfInstInfo confInstInfo);

    String getRegisterPrivacyPolicyLink(ConfInstInfo confInstInfo);

    boolean isPTLogin(ConfInstInfo confInstInfo);

    boolean isProctoringModeEnabled(ConfInstInfo confInstInfo);

    int getFreeMeetingLimitMeetingDurationMins(ConfInstInfo confInstInfo);

    boolean isSimuliveWebinar(ConfInstInfo confInstInfo);

    boolean isUseAllEmojis(ConfInstInfo confInstInfo);

    String getMeetingId(ConfInstInfo confInstInfo);

    boolean isSpecificDomainBlockMeeting(ConfInstInfo confInstInfo);

    boolean isLiveStreamDisclaimerCustomized(ConfInstInfo confInstInfo);

    boolean hasPresetAVWhenAcceptVideoCall(ConfInstInfo confInstInfo);

    boolean isQueryEntranceEnabled(ConfInstInfo confInstInfo);

    boolean isSimuliveQAReplyTextLocked(ConfInstInfo confInstInfo);

    /**
     * The prompt check for the disclaimer that agreeWebinarBODisclaimer answers.
     */
    boolean needPromptWebinarBODisclaimer(ConfInstInfo confInstInfo);

    boolean isPrivateChatOFF(ConfInstInfo confInstInfo);

    boolean isConfUserLogin(ConfInstInfo confInstInfo);

    boolean isEmojiAudibleReactionEnabled(ConfInstInfo confInstInfo);

    boolean isMeetingQueryFeatureOn(ConfInstInfo confInstInfo);

    boolean isMasterConfSupportPutUserinWaitingListUponEntry(ConfInstInfo confInstInfo);

    /**
     * The read half of the mode that setConnectServiceMode writes.
     */
    boolean isConnectServiceMode(ConfInstInfo confInstInfo);

    String getChinaMeetingPrivacyUrl(ConfInstInfo confInstInfo);

    boolean canAddVBImageVideo(ConfInstInfo confInstInfo);

    String getRealNameAuthPrivacyURL(ConfInstInfo confInstInfo);

    int getAttendeeDefaultChatTo(ConfInstInfo confInstInfo);

    boolean isZappSidecarEnabled(ConfInstInfo confInstInfo);

    boolean isPlayRecordVoiceNoti(ConfInstInfo confInstInfo);

    boolean isCustom3DAvatarEnabled(ConfInstInfo confInstInfo);

    String getZoomAILearnMoreLink(ConfInstInfo confInstInfo);

    boolean isClosedCaptionOn(ConfInstInfo confInstInfo);

    boolean isMMRSupportWaitingRoomMsg(ConfInstInfo confInstInfo);

    boolean isVideoFilterEnabled(ConfInstInfo confInstInfo);

    /**
     * The prompt check for the disclaimer that agreeViewBOActDisclaimer and
     * disAgreeViewBOActDisclaimer answer.
     */
    boolean needPromptViewBOActDisclaimer(ConfInstInfo confInstInfo);

    boolean isFilterTWEmojiEnabled(ConfInstInfo confInstInfo);

    boolean needPromptLiveNotesDisclaimer(ConfInstInfo confInstInfo);

    String getRecordingManagementURL(ConfInstInfo confInstInfo);

    /**
     * Has no result. It is named to go with needPromptGreenRoomGuide, which a caller would check
     * before showing the guide.
     */
    void increaseGreenRoomGuidePromptCount(ConfInstInfo confInstInfo);

    boolean needPromptInternalMMRModeGuestJoinDisclaimer(ConfInstInfo confInstInfo);

    boolean isWebClientSignedInUserMeetingOn(ConfInstInfo confInstInfo);

    String getRegisterAccountOwnerLink(ConfInstInfo confInstInfo);

    String getShareDropboxFileInASUrl(ConfInstInfo confInstInfo);

    String getAccountPrivacyURL(ConfInstInfo confInstInfo);

    boolean isMultipleCMAEnabled(ConfInstInfo confInstInfo);

    boolean isDynamicEmojiEnabled(ConfInstInfo confInstInfo);

    boolean isPresenterLayoutEnabled(ConfInstInfo confInstInfo);

    CustomizeInfo getWebinarPromoteDisclaimer(ConfInstInfo confInstInfo);

    boolean isWaterMarkerEnabled(ConfInstInfo confInstInfo);

    boolean isUsingNewWhiteboardWhenScreenShare(ConfInstInfo confInstInfo);

    boolean isVideoStoppedByDisclaimer(ConfInstInfo confInstInfo);

    boolean needConfirmVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo);

    boolean isChangeMeetingTopicEnabled(ConfInstInfo confInstInfo);

    boolean isInCompanionMode(ConfInstInfo confInstInfo);

    int getLaunchReason(ConfInstInfo confInstInfo);

    boolean supportPutUserinWaitingListUponEntryFeature(ConfInstInfo confInstInfo);

    boolean isHideBandwidthSpeedometerIcon(ConfInstInfo confInstInfo);

    String getSharePointFileInASUrl(ConfInstInfo confInstInfo);

    boolean isGRSupported(ConfInstInfo confInstInfo);

    boolean isShareBoxComOFF(ConfInstInfo confInstInfo);

    boolean isChatOff(ConfInstInfo confInstInfo);

    /**
     * Returns a generated ConfAppProtos message type directly, not bytes for the caller to parse.
     */
    ConfAppProtos.DisclaimerPrivacy getMeetingFraudWarnPrivacy(ConfInstInfo confInstInfo);

    boolean isAllowSaveWB(ConfInstInfo confInstInfo);

    String getConfidentialWaterMarker(ConfInstInfo confInstInfo);

    boolean isDynamicShowResourceButtonEnabled(ConfInstInfo confInstInfo);

    /**
     * Returns the limit as an int. The unit is not stated in the interface, so callers must not
     * assume one.
     */
    int getFileTransferLimitSize(ConfInstInfo confInstInfo);

    String getShareGoogleDriveFileInASUrl(ConfInstInfo confInstInfo);

    boolean isLivestreamMenuDisabled(ConfInstInfo confInstInfo);

    boolean isVideoVirtualBkgndLocked(ConfInstInfo confInstInfo);

    boolean isEmojiReactionEnabled(ConfInstInfo confInstInfo);

    boolean isPMCForBackendEnabled(ConfInstInfo confInstInfo);

    byte[] getSharePointFileInChatUrl(ConfInstInfo confInstInfo);

    boolean isTeamChatEnabled(ConfInstInfo confInstInfo);

    boolean isPersistReplyChatDisabled(ConfInstInfo confInstInfo);

    boolean isTspEnabled(ConfInstInfo confInstInfo);

    String getActiveAccountInfo(ConfInstInfo confInstInfo);

    String getLocalMeetingNumber(ConfInstInfo confInstInfo);

    boolean isMeetingArchivingDisclaimerCustomized(ConfInstInfo confInstInfo);

    boolean isEnableGenerateAvatarFromPicture(ConfInstInfo confInstInfo);

    String getMyIdpType(ConfInstInfo confInstInfo);

    boolean playChimeInHostSideOnly(ConfInstInfo confInstInfo);

    CustomizeInfo getStartRecordingDisclaimer(ConfInstInfo confInstInfo);

    /**
     * The read half of the flag that setPACTipsHasShown writes.
     */
    boolean isPACTipsHasShown(ConfInstInfo confInstInfo);

    boolean isNewSimuliveEnabled(ConfInstInfo confInstInfo);

    /**
     * Despite the get prefix, this returns a boolean. It takes no user argument, unlike
     * isUserOriginalHost.
     */
    boolean getOriginalHost(ConfInstInfo confInstInfo);

    boolean isAllowParticipantStartCMR(ConfInstInfo confInstInfo);

    boolean isCustomizedAIDisclaimerEnabled(ConfInstInfo confInstInfo);

    boolean isNewWebinarQAEnabled(ConfInstInfo confInstInfo);

    boolean needPromptLoginWhenJoin(ConfInstInfo confInstInfo);

    /**
     * Returned as a raw long option value. getUserOption2 is a separate long getter and must not
     * be mixed with this one.
     */
    long getConfOption(ConfInstInfo confInstInfo);

    boolean isJoinZRWithCompanionMode(ConfInstInfo confInstInfo);

    boolean isShareMyPronounsEnabled(ConfInstInfo confInstInfo);

    String getH323Password(ConfInstInfo confInstInfo);

    boolean isHostRenameWaitingRoomAttendeesEnabled(ConfInstInfo confInstInfo);

    boolean needPromptQueryDisclaimer(ConfInstInfo confInstInfo);

    boolean isMeetingLanguageLocked(ConfInstInfo confInstInfo);

    boolean isInviteZoomPhoneNewFlowEnabled(ConfInstInfo confInstInfo);

    int getDisableSendVideoReason(ConfInstInfo confInstInfo);

    int getPbxCompliantMeetingCallStatus(ConfInstInfo confInstInfo);

    boolean isAudioWatermarkEnabled(ConfInstInfo confInstInfo);

    boolean needPromptStartRecordingDisclaimer(ConfInstInfo confInstInfo);

    boolean isSupportCallIn(ConfInstInfo confInstInfo);

    boolean canUpgradeThisFreeMeeting(ConfInstInfo confInstInfo);

    boolean isShareCameraOn(ConfInstInfo confInstInfo);

    boolean isGovEnvironment(ConfInstInfo confInstInfo);

    boolean isAllowParticipantLocalRecordLocked(ConfInstInfo confInstInfo);

    boolean isMeetingSupportSilentMode(ConfInstInfo confInstInfo);

    boolean isPACMeeting(ConfInstInfo confInstInfo);

    boolean needPromptCaptionsDisclaimer(ConfInstInfo confInstInfo);

    boolean isVideoStudioEffectEnabled(ConfInstInfo confInstInfo);

    boolean needPromptChinaMeetingPrivacy(ConfInstInfo confInstInfo);

    boolean isRecordDisabled(ConfInstInfo confInstInfo);

    boolean isAllowUserAddVBItems(ConfInstInfo confInstInfo);

    boolean isZEMeetingShowPairZREnabled(ConfInstInfo confInstInfo);

    int getShowCMCSystemMsgConfig(ConfInstInfo confInstInfo);

    String getShareOneDriveFileInASUrl(ConfInstInfo confInstInfo);

    boolean isQANDAOFF(ConfInstInfo confInstInfo);

    boolean isGalleryPlusWallpaperEnabled(ConfInstInfo confInstInfo);

    boolean isLocalLiveStreamEnabled(ConfInstInfo confInstInfo);

    /**
     * A long option value kept apart from getConfOption.
     */
    long getUserOption2(ConfInstInfo confInstInfo);

    CustomizeInfo getCustomizedLiveStreamDisclaimer(ConfInstInfo confInstInfo);

    boolean isMeetingAnimatedReactionsEnable(ConfInstInfo confInstInfo);

    boolean isSimplifyConsentNoticeEnabled(ConfInstInfo confInstInfo);

    boolean isAiCompanionDisclaimerCustomized(ConfInstInfo confInstInfo);

    boolean isLTTTextLiveTranslationEnabled(ConfInstInfo confInstInfo);

    boolean isHostSwitchWaterMarkerEnabled(ConfInstInfo confInstInfo);

    boolean isRequireEncryptionFor3rdEndpoints(ConfInstInfo confInstInfo);

    boolean isBasicPlusHostEnabled(ConfInstInfo confInstInfo);

    boolean isCMRRecordingOnMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo);

    boolean is3DAvatarEnabled(ConfInstInfo confInstInfo);

    String getSurvivabilityModeLearnMoreLink(ConfInstInfo confInstInfo);

    boolean notSupportVoIP(ConfInstInfo confInstInfo);

    boolean isWebinarBOSupported(ConfInstInfo confInstInfo);

    boolean isEnableMeetingFocusMode(ConfInstInfo confInstInfo);

    boolean isSaveChatOFF(ConfInstInfo confInstInfo);

    boolean needPromptMeetingConnectorGuestJoinDisclaimer(ConfInstInfo confInstInfo);

    boolean isFeedbackEnable(ConfInstInfo confInstInfo);

    boolean isMasterConfSupportSilentMode(ConfInstInfo confInstInfo);

    boolean isDisableHyperLinkEnabled(ConfInstInfo confInstInfo);

    boolean isMeetingSupportCMR(ConfInstInfo confInstInfo);

    boolean needPromptArchiveDisclaimer(ConfInstInfo confInstInfo);

    int getSaveChatPrivilege(ConfInstInfo confInstInfo);

    boolean isTWEmojiLibraryEnabled(ConfInstInfo confInstInfo);

    String getHostJoinZak(ConfInstInfo confInstInfo);

    byte[] getQueryDisclaimerInfo(ConfInstInfo confInstInfo);

    boolean isSummaryEntranceEnabled(ConfInstInfo confInstInfo);

    boolean isWaitingRoomChatEnabled(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeAnswerQuestionChangable(ConfInstInfo confInstInfo);

    /**
     * One of three companion-mode queries, alongside isInCompanionMode and isInVideoCompanionMode.
     * Each is a separate call with its own answer.
     */
    boolean isInAudioCompanionMode(ConfInstInfo confInstInfo);

    String getMeetingArchivingDisclaimerDescription(ConfInstInfo confInstInfo);

    boolean isNeedHideMeetingNumber(ConfInstInfo confInstInfo);

    CustomizeInfo getJoinMeetingDisclaimer(ConfInstInfo confInstInfo);

    boolean isWebinarContentOnlyEnabled(ConfInstInfo confInstInfo);

    boolean isMyAccountShareIdpEnabled(ConfInstInfo confInstInfo);

    boolean isMMRSupportDisableLTTCaptions(ConfInstInfo confInstInfo);

    boolean isPersistEditChatDisabled(ConfInstInfo confInstInfo);

    boolean isMeetingSupportInvite(ConfInstInfo confInstInfo);

    boolean isSignedInUserMeetingOn(ConfInstInfo confInstInfo);

    boolean isDirectShareClient(ConfInstInfo confInstInfo);

    boolean isSmartSummaryFeatureOn(ConfInstInfo confInstInfo);

    boolean needAuthenticateMyIdp(ConfInstInfo confInstInfo);

    boolean isModeratedUnmuteEnabled(ConfInstInfo confInstInfo);

    int getPPMFreeMeetingMins(ConfInstInfo confInstInfo);

    boolean isAudioOnlyMeeting(ConfInstInfo confInstInfo);

    String getE2EELearnMoreLink(ConfInstInfo confInstInfo);

    boolean needPromptInputScreenName(ConfInstInfo confInstInfo);

    boolean canCopyChatContent(ConfInstInfo confInstInfo);

    boolean isPersonalBOEnabled(ConfInstInfo confInstInfo);

    boolean isPhoneCall(ConfInstInfo confInstInfo);

    boolean isRequestHostStartCMRLocked(ConfInstInfo confInstInfo);

    boolean isDisplayPracticeSessionUserCountsEnabled(ConfInstInfo confInstInfo);

    boolean inSilentMode(ConfInstInfo confInstInfo);

    boolean isAudioStoppedByDisclaimer(ConfInstInfo confInstInfo);

    boolean needPromptGuestParticipantLoginWhenJoin(ConfInstInfo confInstInfo);

    boolean isVideoOn(ConfInstInfo confInstInfo);

    boolean isBindTelephoneUserEnable(ConfInstInfo confInstInfo);

    boolean isLocalRecordingOnAnnotationLegalNoticeAvailable(ConfInstInfo confInstInfo);

    boolean isWBFeatureOFF(ConfInstInfo confInstInfo);

    boolean isShareOneDriveOFF(ConfInstInfo confInstInfo);

    boolean isLiveTranscriptionFeatureOn(ConfInstInfo confInstInfo);

    boolean isInVideoCompanionMode(ConfInstInfo confInstInfo);

    boolean isDcHybridMeeting(ConfInstInfo confInstInfo);

    boolean isAllowSaveAnnotation(ConfInstInfo confInstInfo);

    boolean isMessageAndFeedbackNotifyEnabled(ConfInstInfo confInstInfo);

    /**
     * Separate from getLaunchReason. Both return int codes, and a caller should read whichever
     * reason fits the moment it needs.
     */
    int getWillLaunchReason(ConfInstInfo confInstInfo);

    byte[] getCachedNameForSameAccountMeeting(ConfInstInfo confInstInfo);

    CustomizeInfo getJoinMeetingConfirmInfo(ConfInstInfo confInstInfo);

    boolean is3rdNotSetScheduleTime(ConfInstInfo confInstInfo);

    boolean isSharedContentOnlyEnabled(ConfInstInfo confInstInfo);

    boolean isVideoVirtualBkgndEnabled(ConfInstInfo confInstInfo);

    String getDcHybridMeetingPrivacyURL(ConfInstInfo confInstInfo);

    boolean isIncomingLiveStreamEnabled(ConfInstInfo confInstInfo);

    boolean needPromptMeetingFraudWarnDisclaimer(ConfInstInfo confInstInfo);

    boolean isHighlightGuestFeatureEnabled(ConfInstInfo confInstInfo);

    boolean isPMCNewExperienceEnabled(ConfInstInfo confInstInfo);

    boolean isShareOnlyMeeting(ConfInstInfo confInstInfo);

    /**
     * The raw counterpart of getMeetingPassword. Prefer the plain getter unless the unprocessed
     * value is needed.
     */
    String getRawMeetingPassword(ConfInstInfo confInstInfo);

    boolean isJoinWithoutVideoByForceVB(ConfInstInfo confInstInfo);

    /**
     * An int code, like getWaterMarkerCoverType and getWaterMarkerOpacityLevel. Together with
     * getWaterMarkerPosition, these are read independently.
     */
    int getWaterMarkerVisibleOnType(ConfInstInfo confInstInfo);

    /**
     * Returns an array, unlike its String-returning counterpart getDcRegionInfoWithoutDC1stParam.
     * Callers should handle an empty or null array.
     */
    String[] getDcRegionInfoWithoutDC2ndParam(ConfInstInfo confInstInfo);

    String getShareBoxFileInASUrl(ConfInstInfo confInstInfo);

    boolean isDisplayWebinarChatSettingEnabled(ConfInstInfo confInstInfo);

    int getMyRole(ConfInstInfo confInstInfo);

    String get1On1BuddyLocalPic(ConfInstInfo confInstInfo);

    boolean isSameAccountWithHost(ConfInstInfo confInstInfo);

    int getDisableRecvVideoReason(ConfInstInfo confInstInfo);

    boolean isNameAnnouncementVoiceEnabled(ConfInstInfo confInstInfo);

    boolean isRequestLocalRecordPermissionEnabled(ConfInstInfo confInstInfo);

    boolean isInstantMeeting(ConfInstInfo confInstInfo);

    String getGeoRegionNetwork(ConfInstInfo confInstInfo);

    /**
     * Takes no flag, unlike agreeWebinarBODisclaimer. Its decline counterpart
     * disAgreeViewBOActDisclaimer takes a boolean.
     */
    void agreeViewBOActDisclaimer(ConfInstInfo confInstInfo);

    boolean playChimeByDefault(ConfInstInfo confInstInfo);

    String getMyEmail(ConfInstInfo confInstInfo);

    CustomizeInfo getLiveNoteDisclaimerInfo(ConfInstInfo confInstInfo);

    byte[] getRealNameAuthCountryCodes(ConfInstInfo confInstInfo);

    byte[] getShareGoogleDriveFileInChatUrl(ConfInstInfo confInstInfo);

    boolean isKubiEnabled(ConfInstInfo confInstInfo);

    /**
     * Returns raw bytes for the customised disclaimer. isCustomizedAIDisclaimerEnabled is the
     * separate switch to check.
     */
    byte[] getCutomizedAIDisclaimerInfo(ConfInstInfo confInstInfo);

    boolean needPromptJoinWebinarDisclaimer(ConfInstInfo confInstInfo);

    boolean isLipsyncAvatarEnabled(ConfInstInfo confInstInfo);

    CustomizeInfo getWebinarUnmuteAttendeeDisclaimer(ConfInstInfo confInstInfo);

    boolean isCombineMeetingCallAndVideoPreviewEnabled(ConfInstInfo confInstInfo);

    boolean needPromptNDIBroadcastDisclaimer(ConfInstInfo confInstInfo);

    boolean isSupportAdvancedPollEnabled(ConfInstInfo confInstInfo);

    byte[] getQueryPrivilegeSettings(ConfInstInfo confInstInfo);

    int getWaterMarkerOpacityLevel(ConfInstInfo confInstInfo);

    boolean isCombineWaitingForHostAndWaitingRoomEnabled(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeViewAllQuestionChangable(ConfInstInfo confInstInfo);

    boolean isLocalRecordingOnMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo);

    String get1On1BuddyScreeName(ConfInstInfo confInstInfo);

    boolean isShareSettingTypeLocked(ConfInstInfo confInstInfo);

    int getShowArchiveIconOption(ConfInstInfo confInstInfo);

    byte[] getShareBoxFileInChatUrl(ConfInstInfo confInstInfo);

    boolean isCMRRecordingOnAnnotationLegalNoticeAvailable(ConfInstInfo confInstInfo);

    boolean notSupportTelephony(ConfInstInfo confInstInfo);

    boolean canActAsCCEditor(ConfInstInfo confInstInfo);

    boolean isSupportComposeLiveURLByUTK(ConfInstInfo confInstInfo);

    boolean needPromptJoinMeetingDisclaimer(ConfInstInfo confInstInfo);

    byte[] getSmartRecordingDisclaimer(ConfInstInfo confInstInfo);

    boolean isE2EEncMeeting(ConfInstInfo confInstInfo);

    boolean isMMRSupportSubscribeVirtualUser(ConfInstInfo confInstInfo);

    int getWaterMarkerCoverType(ConfInstInfo confInstInfo);

    boolean amIGuest(ConfInstInfo confInstInfo);

    String getVanityMeetingID(ConfInstInfo confInstInfo);

    boolean isAICompanionTurnOffFlowEnabled(ConfInstInfo confInstInfo);

    byte[] getShareDropboxFileInChatUrl(ConfInstInfo confInstInfo);

    String getNDIBroadcastPrivacyUrl(ConfInstInfo confInstInfo);

    /**
     * Named to go with increaseGreenRoomGuidePromptCount, which records each time the guide is
     * shown.
     */
    boolean needPromptGreenRoomGuide(ConfInstInfo confInstInfo);

    boolean isShareGoogleDriveOFF(ConfInstInfo confInstInfo);

    byte[] getUserPhoneInfos(ConfInstInfo confInstInfo);

    boolean isUnbindTelephoneUserEnable(ConfInstInfo confInstInfo);

    boolean isPollingLegalNoticeAvailable(ConfInstInfo confInstInfo);

    int getBOJoinReasonCode(ConfInstInfo confInstInfo);

    boolean isRaiseHandSeparateFromReactionsEnabled(ConfInstInfo confInstInfo);

    boolean isVideoFeatureForbidden(ConfInstInfo confInstInfo);

    /**
     * An int code for a leave case, separate from the typed result of getLeaveReasonErrorDesc.
     */
    int getSubConfLeaveErrorCode(ConfInstInfo confInstInfo);

    boolean isMultiShareDisabled(ConfInstInfo confInstInfo);

    boolean isWebinar(ConfInstInfo confInstInfo);

    int getGiftMeetingCount(ConfInstInfo confInstInfo);

    boolean isNoVideoMeetingUIEnable(ConfInstInfo confInstInfo);

    /**
     * The final modifier on an interface parameter does not bind implementations, which may
     * declare the parameter without it.
     */
    String getConfUserAccountId(final ConfInstInfo confInstInfo);

    boolean needPromptOnZoomSummitPreview(ConfInstInfo confInstInfo);

    boolean isPPMeetingCreditEnabled(ConfInstInfo confInstInfo);

    boolean isF2FMeeting(ConfInstInfo confInstInfo);

    byte[] getInternalMMRModeDisclaimer(ConfInstInfo confInstInfo);

    boolean isSurvivabilityModeEnabled(ConfInstInfo confInstInfo);

    int getConfEncryptionAlg(ConfInstInfo confInstInfo);

    boolean isOnZoomMeeting(ConfInstInfo confInstInfo);

    boolean isAnnoationOff(ConfInstInfo confInstInfo);

    boolean needPromptSmartSummaryDisclaimer(ConfInstInfo confInstInfo);

    boolean isSupportLivestreamToZoomEventLobby(ConfInstInfo confInstInfo);

    String getMeshMeetingPrivacyUrl(ConfInstInfo confInstInfo);

    int getDcRegionInfoType(ConfInstInfo confInstInfo);

    byte[] getMultiVanityURLs(ConfInstInfo confInstInfo);

    boolean isAuthLocalRecordDisabled(ConfInstInfo confInstInfo);

    byte[] getSmartSummaryDisclaimerInfo(ConfInstInfo confInstInfo);

    boolean isMultiLanguageTranscriptionEnabled(ConfInstInfo confInstInfo);

    /**
     * As with getConfUserAccountId, the final here has no effect on implementing classes.
     */
    String getZoomEventsLivestreamLabel(final ConfInstInfo confInstInfo);

    boolean isAllowViewFullTranscriptEnabled(ConfInstInfo confInstInfo);

    String getGiftUpgradeUrl(ConfInstInfo confInstInfo);

    boolean isManualTranscriptionFeatureOn(ConfInstInfo confInstInfo);

    boolean isAutoSwitchToNewestShareEnabled(ConfInstInfo confInstInfo);

    boolean isHostChatToWaitingRoomDisabled(ConfInstInfo confInstInfo);

    boolean isPersistGIFChatDisabled(ConfInstInfo confInstInfo);

    boolean isAICMultipleLanguageEnabled(ConfInstInfo confInstInfo);

    boolean isMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo);

    boolean isMeetingAnimatedReactionsAvailable(ConfInstInfo confInstInfo);

    boolean isMeetingSupportCameraControl(ConfInstInfo confInstInfo);

    boolean isReportIssueEnabled(ConfInstInfo confInstInfo);

    boolean isJoinZEWithCompanionMode(ConfInstInfo confInstInfo);

    String getRegisterTermsLink(ConfInstInfo confInstInfo);

    boolean isAttendeeAnnotationLocked(ConfInstInfo confInstInfo);

    boolean isDirectStart(ConfInstInfo confInstInfo);

    String getToSUrl(ConfInstInfo confInstInfo);

    boolean needPromptOnZoomJoinDisclaimer(ConfInstInfo confInstInfo);

    CustomizeInfo getWebinarPanelistJoinDisclaimer(ConfInstInfo confInstInfo);

    boolean isPSTNPassWordProtectionOn(ConfInstInfo confInstInfo);

    String getUserSettingLink(ConfInstInfo confInstInfo);

    byte[] getUserBasicPlusCredits(ConfInstInfo confInstInfo);

    boolean isLocalRecordDisabled(ConfInstInfo confInstInfo);

    /**
     * The last method of the contract. Like every method above, it answers only for the instance
     * passed in.
     */
    boolean isSupportRaiseHandQueue(ConfInstInfo confInstInfo);

    boolean isAnimalAvatarEnabled(ConfInstInfo confInstInfo);
}
