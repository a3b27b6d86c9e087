/*
 * Declares the commands and queries the app sends to a conference instance, each returning the
 * engine's answer directly. Every method except two takes a ConfInstInfo first, which names the
 * instance the call is meant for. A caller gets that argument from getCurrentConfInstInfo, from
 * ConfInstInfoFactory.instance.create() when it names no instance, from
 * ConfInstUtils.getCurrentConfInst, or by building a ConfInstInfoImpl. ConfInstInfo compares by
 * instance type and room id only, so two separately built infos with the same pair are equal
 * objects. No call order between the methods is set out here.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmSessionBrandingAppearanceConfig;
import com.belrozo.videobox.confapp.InviteRoomDeviceInfo;
import java.util.ArrayList;

/** Commands and queries of a conference instance (join, leave, invite, branding, navigation), answered by the native engine. */
public interface ConfInstNativeApi {
    int getLastNetworkErrorCode(ConfInstInfo confInstInfo);

    boolean userConfirmPresetAudioOnWaitingRoom(ConfInstInfo confInstInfo, boolean confirmed);

    boolean confirmGDPR(ConfInstInfo confInstInfo, boolean agreed);

    boolean userConfirmPresetAudioOnWaitingForHost(ConfInstInfo confInstInfo, boolean confirmed);

    int getClientUserCount(ConfInstInfo confInstInfo, boolean flag);

    void onUserRegisterMeeting(ConfInstInfo confInstInfo, String screenName, String email, boolean remember);

    void onUserRegisterWebinar(ConfInstInfo confInstInfo, String screenName, String email, boolean remember);

    boolean isShowClockEnable(ConfInstInfo confInstInfo);

    void setAndroidNetworkType(ConfInstInfo confInstInfo, int networkType, int subType);

    void setWifiParameterInfo(ConfInstInfo confInstInfo, byte[] wifiInfo);

    boolean setChatMessageAsReaded(ConfInstInfo confInstInfo, String messageId);

    void agreeCaptionsDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    int[] getUnreadChatMessageIndexes(ConfInstInfo confInstInfo, boolean flag);

    void setShowClockInMeeting(ConfInstInfo confInstInfo, boolean show);

    boolean isUserOriginalorAltHost(ConfInstInfo confInstInfo, String userId);

    boolean notifyPTStartLogin(ConfInstInfo confInstInfo, String loginInfo);

    String getSignUpUrlForRealNameAuth(ConfInstInfo confInstInfo);

    boolean isPutInWaitingRoomByManual(ConfInstInfo confInstInfo);

    int getViewOnlyUserCount(ConfInstInfo confInstInfo);

    void onUserConfirmOptionalVanityURLs(ConfInstInfo confInstInfo, String vanityUrl);

    boolean verifyHostKey(ConfInstInfo confInstInfo, String hostKey);

    void agreeLiveStreamDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    boolean userConfirmTosPrivacy(ConfInstInfo confInstInfo, boolean agreed);

    void confirmChangeWebinarRole(ConfInstInfo confInstInfo, boolean agreed);

    byte[] isPresetVideoAvailableOnWaitingRoom(ConfInstInfo confInstInfo);

    void setLanguageID(ConfInstInfo confInstInfo, String languageId);

    void userConfirmStartArchive(ConfInstInfo confInstInfo, boolean agreed);

    void setPlayChimeOnOff(ConfInstInfo confInstInfo, boolean on);

    byte[] isPresetVideoAvailableOnWaitingForHost(ConfInstInfo confInstInfo);

    boolean hangUpCompliantMeetingAutoCall(ConfInstInfo confInstInfo);

    void agreeJoinWebinarDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    void cleanupConf(ConfInstInfo confInstInfo);

    boolean isInviteInZoomEventAvailable(ConfInstInfo confInstInfo);

    /**
     * Takes no boolean, unlike most agree methods here, so the call itself carries no
     * agree-or-decline choice. agreeChinaMeetingPrivacy, agreeOnZoomJoinDisclaimer and
     * agreeArchivingDisclaimer share this shape.
     */
    void agreeZoomPhoneACRDisclaimer(ConfInstInfo confInstInfo);

    String getImmersiveTemplateID(ConfInstInfo confInstInfo);

    boolean userConfirmPresetVideoOnWaitingRoom(ConfInstInfo confInstInfo, boolean confirmed);

    /**
     * Addressed by the same type and index pair as downloadZESessionImage. That pairing lets a
     * caller ask for the image data of the item it asked to download.
     */
    String getZESessionImageData(ConfInstInfo confInstInfo, int type, int index);

    boolean requestRealNameAuthSMS(ConfInstInfo confInstInfo, String countryCode, String phoneNumber);

    void agreeLiveNotesDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    void agreeNDIBroadcastDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    long getUserByIdBeFilteredByEnterNewBO(ConfInstInfo confInstInfo, long userId);

    boolean requestUserIdpInfo(ConfInstInfo confInstInfo, long userId);

    boolean requestLiveURL(ConfInstInfo confInstInfo, String url);

    long getUnencryptedExceptionCount(ConfInstInfo confInstInfo);

    void agreeJoinMeetingDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    void agreeStartRecordingDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    void onUserConfirmUnreliableVanityURL(ConfInstInfo confInstInfo, boolean confirmed);

    boolean setMeetingTopic(ConfInstInfo confInstInfo, String topic);

    boolean promotePanelist(ConfInstInfo confInstInfo, String jid);

    void setConnectAudioDialogShowStatus(ConfInstInfo confInstInfo, boolean shown);

    boolean isNoVideoMeeting(ConfInstInfo confInstInfo);

    boolean deleteChatMessage(ConfInstInfo confInstInfo, String messageId);

    boolean downloadVideoLayout(ConfInstInfo confInstInfo, String layoutId);

    boolean chatMessageCanBeDelete(ConfInstInfo confInstInfo, String messageId);

    int getClientWithoutOnHoldUserCount(ConfInstInfo confInstInfo, boolean flag);

    boolean sendStartLiveTranscriptRequest(ConfInstInfo confInstInfo, boolean flag);

    boolean isE2EMeetingPQCProtected(ConfInstInfo confInstInfo);

    int getPureCallinUserCount(ConfInstInfo confInstInfo);

    boolean userConfirmPresetVideoOnWaitingForHost(ConfInstInfo confInstInfo, boolean confirmed);

    boolean approveStartLiveTranscript(ConfInstInfo confInstInfo, boolean approved);

    void setWifiSignalQuality(ConfInstInfo confInstInfo, int quality);

    boolean isMeetingSupportDeleteChatMsg(ConfInstInfo confInstInfo);

    void agreeSmartSummaryDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    boolean sendEmojiReactionUnicodeInWebinar(ConfInstInfo confInstInfo, String unicode);

    long getChatMessageItemByID(ConfInstInfo confInstInfo, String messageId);

    byte[] getSharedMeetingChatSessionData(ConfInstInfo confInstInfo);

    boolean promoteAndPutIntoGR(ConfInstInfo confInstInfo, String jid);

    void expelUser(ConfInstInfo confInstInfo, long userId);

    byte[] getPresenterLayoutWallpaperById(ConfInstInfo confInstInfo, String wallpaperId);

    boolean hasUnencryptedData(ConfInstInfo confInstInfo);

    boolean needPromptZoomPhoneACRDisclaimer(ConfInstInfo confInstInfo);

    long getUserByQAAttendeeJID(ConfInstInfo confInstInfo, String jid);

    void setPutOnHoldOnEntry(ConfInstInfo confInstInfo, boolean on);

    boolean turnMeetingFocusModeOnOff(ConfInstInfo confInstInfo, boolean on);

    long getRSGWVolume(ConfInstInfo confInstInfo);

    void agreeMeetingConnectorGuestJoinDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    long getFeedbackAPI(ConfInstInfo confInstInfo);

    boolean disabledAttendeeUnmuteSelf(ConfInstInfo confInstInfo);

    boolean isPlayChimeOn(ConfInstInfo confInstInfo);

    boolean downloadPresenterLayoutWallpaper(ConfInstInfo confInstInfo, String wallpaperId);

    String getTalkingUserName(ConfInstInfo confInstInfo);

    /**
     * Takes no instance argument, unlike almost every other method here. Its result fits the first
     * parameter of the other methods, so it can be passed straight back into them.
     */
    ConfInstInfo getCurrentConfInstInfo();

    boolean mmrMonitorLog(ConfInstInfo confInstInfo, String tag, String message);

    byte[] getCCMessageItemAtProtoData(ConfInstInfo confInstInfo, int index);

    boolean sendEmojiReactionInWebinar(ConfInstInfo confInstInfo, int type, int subType);

    long getMasterUserById(ConfInstInfo confInstInfo, long userId);

    int getEmojiReactionCount(ConfInstInfo confInstInfo, int type);

    void grantLocalLiveStreamPrivilege(ConfInstInfo confInstInfo, byte[] request);

    String[] getChatMessageIdsAndMarkAsRead(ConfInstInfo confInstInfo);

    boolean isNeedReportDeviceTestResult(ConfInstInfo confInstInfo);

    void onUserConfirmToJoin(ConfInstInfo confInstInfo, boolean agreed, String message);

    byte[] updateBookMarkList(ConfInstInfo confInstInfo, byte[] bookmarks);

    boolean changeAttendeeNamebyJID(ConfInstInfo confInstInfo, String jid, String name);

    boolean suspendMeeting(ConfInstInfo confInstInfo, long flags);

    boolean isFocusModeEnding(ConfInstInfo confInstInfo);

    boolean downloadSessionBrandingAppearanceInfo(ConfInstInfo confInstInfo);

    void setEndTestIsTestMeeting(ConfInstInfo confInstInfo, boolean isTestMeeting);

    int getClientUserCountWithFlags(ConfInstInfo confInstInfo, byte[] flags);

    boolean notifyConfLeaveReason(ConfInstInfo confInstInfo, String reason, boolean isSelf, boolean isEnd);

    /**
     * One of four emoji reaction senders here. This one and sendEmojiReactionInWebinar take an int
     * type and subType, sendEmojiReactionUnicodeInWebinar takes a unicode string, and
     * sendEmojiReaction takes an emoji string plus a skin tone.
     */
    boolean sendEmojiReactionType(ConfInstInfo confInstInfo, int type, int subType);

    boolean trackingMeetingInteract(ConfInstInfo confInstInfo, byte[] event);

    boolean handleConfCmd(ConfInstInfo confInstInfo, int command);

    void rejectLocalLiveStreamPrivilege(ConfInstInfo confInstInfo, byte[] request);

    boolean isZmDocActiveSpotlighted(ConfInstInfo confInstInfo, long userId);

    /**
     * Delivers the password and screen name together with a cancelled flag in one call, so a
     * cancel is reported through the same method as a real entry.
     */
    void onUserInputPassword(ConfInstInfo confInstInfo, String password, String screenName, boolean cancelled);

    String[] getUnreadChatMessagesByUser(ConfInstInfo confInstInfo, long userId, boolean flag);

    boolean canSetSessionBrandingAppearance(ConfInstInfo confInstInfo, String userId);

    boolean downgradeToAttendee(ConfInstInfo confInstInfo, String jid);

    boolean setRSGWVolume(ConfInstInfo confInstInfo, int volume);

    void onUserConfirmWebinarScreenName(ConfInstInfo confInstInfo, String screenName, boolean remember);

    boolean isShareLocked(ConfInstInfo confInstInfo);

    void agreeInternalMMRModeGuestJoinDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    boolean setProctoringModeContext(ConfInstInfo confInstInfo, byte[] context);

    int getClientUserCountWithFilterFlags(ConfInstInfo confInstInfo, byte[] flags);

    boolean unbindTelephoneUser(ConfInstInfo confInstInfo, long userId);

    /**
     * Unlike the dedicated agree methods, the disclaimer is chosen by the disclaimerType string,
     * so one method serves any type the engine accepts under that name.
     */
    void agreeCommonDisclaimer(ConfInstInfo confInstInfo, boolean agreed, String disclaimerType);

    /**
     * The method returns void, so the four caller-allocated arrays are the only parameters through
     * which it can hand values back. The caller sizes them before the call.
     */
    void getPTLoginInfo(ConfInstInfo confInstInfo, String[] outNames, String[] outIds, String[] outTokens, int[] outTypes);

    /**
     * All three lists come from the caller, so the method can fill them in place. The boolean
     * result is separate from what the lists end up holding.
     */
    boolean getUnencryptedAttendees(ConfInstInfo confInstInfo, ArrayList<Long> audioUsers, ArrayList<Long> videoUsers, ArrayList<Long> shareUsers);

    boolean isCloudWhiteboardActiveSpotlighted(ConfInstInfo confInstInfo, long userId);

    boolean setUserConfirmVideoPrivacy(ConfInstInfo confInstInfo, boolean agreed, boolean videoOn, boolean dontAskAgain);

    boolean userConfirmRestartInstance(ConfInstInfo confInstInfo, boolean agreed, String reason);

    /**
     * Takes four booleans in a fixed order: audio on, video on, audio available, video available.
     * A transposed pair compiles without error.
     */
    boolean updateCallingOutAudioVideoState(ConfInstInfo confInstInfo, boolean audioOn, boolean videoOn, boolean audioAvailable, boolean videoAvailable);

    int needPromotePotentialSecuritylssueDialog(ConfInstInfo confInstInfo, String url);

    /**
     * Besides the int result, the two one-element-style String arrays are the only parameters that
     * can carry values back, so the caller creates them before calling. The host and port travel
     * as separate arguments.
     */
    int getAuthInfo(ConfInstInfo confInstInfo, int authType, String host, int port, String[] outUserName, String[] outPassword);

    boolean leaveCompanionModeWithVideoOff(ConfInstInfo confInstInfo, boolean keepAudio, boolean keepShare);

    boolean downloadZESessionImage(ConfInstInfo confInstInfo, int type, int index);

    boolean saveDontShowDisClaimerConfig(ConfInstInfo confInstInfo, int disclaimerType, boolean dontShow);

    /**
     * Sends country code, phone number and verification code in that order. requestRealNameAuthSMS
     * takes the same first two values, so a caller can reuse them across both calls.
     */
    void onUserConfirmRealNameAuth(ConfInstInfo confInstInfo, String countryCode, String phoneNumber, String verifyCode);

    void agreeQueryDisclaimer(ConfInstInfo confInstInfo, boolean agreed);

    boolean sendEmojiReaction(ConfInstInfo confInstInfo, String emoji, int skinTone);

    /**
     * Takes parallel inputs, a long array of user ids and a String array of items, next to the
     * issue type, description and extra text. Either array may be empty, independently of the
     * other.
     */
    boolean reportIssues(ConfInstInfo confInstInfo, int issueType, String description, String extra, long[] userIds, String[] items);

    byte[] getEmojiStatistics(ConfInstInfo confInstInfo, int type, boolean flag);

    byte[] dlpCheckAndReport(ConfInstInfo confInstInfo, String content, String receiver);

    byte[] getChatMessageAtProtoData(ConfInstInfo confInstInfo, int index);

    String[] getChatMessagesByUser(ConfInstInfo confInstInfo, long userId, boolean flag);

    void setMessagesAsReaded(ConfInstInfo confInstInfo, String[] messageIds);

    boolean sendChatMessageTo(ConfInstInfo confInstInfo, long userId, String content, int messageType);

    boolean handleUserCmd(ConfInstInfo confInstInfo, int command, long userId);

    long getUserById(ConfInstInfo confInstInfo, long userId);

    boolean canUnmuteMyself(ConfInstInfo confInstInfo);

    boolean changeUserNameByID(ConfInstInfo confInstInfo, String name, long userId);

    boolean expelAttendee(ConfInstInfo confInstInfo, String jid);

    boolean inviteRoomSystemByCallout(ConfInstInfo confInstInfo, InviteRoomDeviceInfo deviceInfo);

    /**
     * Takes two user ids, the telephone user first and the user to bind it to second. Swapping
     * them is not caught by the types, since both are long.
     */
    boolean bindTelephoneUser(ConfInstInfo confInstInfo, long telephoneUserId, long userId);

    boolean trackingMeetingShareInteract(ConfInstInfo confInstInfo, byte[] event, boolean flag);

    /**
     * Same shape as getUnencryptedAttendees: three caller-owned lists of user ids plus a boolean
     * result. Reusing lists across calls means any earlier contents are still in them unless the
     * caller clears them.
     */
    boolean getUnencryptedUsers(ConfInstInfo confInstInfo, ArrayList<Long> audioUsers, ArrayList<Long> videoUsers, ArrayList<Long> shareUsers);

    boolean setSessionBrandingAppearance(ConfInstInfo confInstInfo, CmmSessionBrandingAppearanceConfig config);

    /**
     * Returns a String rather than a boolean, unlike the other download methods here such as
     * downloadVideoLayout and downloadZESessionImage.
     */
    String downloadDocumentByUrl(ConfInstInfo confInstInfo, String url, String fileName, String fileId, String extra);

    /**
     * Carries three strings, the meeting id, session id and user id, in that order, plus a flag.
     * All are plain Strings, so argument order is the only guard against mixing them up.
     */
    boolean ODObjCheckIfMeBelongsToSession(ConfInstInfo confInstInfo, String meetingId, String sessionId, String userId, boolean flag);

    /**
     * Identifies the request by requestId and the user by userId. The approved and forAll flags
     * are independent booleans, so approved=false with forAll=true is also expressible.
     */
    boolean handleLocalRecordPermissionRequest(ConfInstInfo confInstInfo, String requestId, long userId, boolean approved, boolean forAll);

    boolean leaveCompanionMode(ConfInstInfo confInstInfo, boolean keepAudio, boolean keepShare);

    boolean sendZoomInternalNavigateURLMsg(ConfInstInfo confInstInfo, int type, String url);

    /**
     * The count is passed alongside the array rather than taken from results.length, so the two
     * can differ. A caller passing an empty array with count 0 sends no results.
     */
    void submitDeviceTestResult(ConfInstInfo confInstInfo, int[] results, int count);

    boolean isMyDlpEnabled(ConfInstInfo confInstInfo);

    int getConfStatus(ConfInstInfo confInstInfo);

    boolean isCloudWhiteboardEnabled(ConfInstInfo confInstInfo);

    int getViewOnlyTelephonyUserCount(ConfInstInfo confInstInfo);

    boolean checkCMRPrivilege(ConfInstInfo confInstInfo);

    String getDeviceTestHelpUrl(ConfInstInfo confInstInfo);

    boolean authenticateMyIdp(ConfInstInfo confInstInfo);

    boolean isInDebriefSession(ConfInstInfo confInstInfo);

    boolean loginToJoinMeetingForGuest(ConfInstInfo confInstInfo);

    boolean canStartDebriefSession(ConfInstInfo confInstInfo);

    boolean isMeetingFocusModeOn(ConfInstInfo confInstInfo);

    int getPracticeSessionUserCount(ConfInstInfo confInstInfo);

    String getBindPhoneUrlForRealNameAuth(ConfInstInfo confInstInfo);

    byte[] isAudioAvailableOnVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo);

    boolean isJoinWithOutAudio(ConfInstInfo confInstInfo);

    void disallowUnmuteAudioPrivacy(ConfInstInfo confInstInfo);

    boolean stopLiveStreamToZoomEventLobby(ConfInstInfo confInstInfo);

    boolean isAllowAskQuestionAnonymously(ConfInstInfo confInstInfo);

    boolean isNeedReportProblem(ConfInstInfo confInstInfo);

    boolean isMMRSupportMeetingFocusMode(ConfInstInfo confInstInfo);

    int getZappEnableState(ConfInstInfo confInstInfo);

    long getPollObjHandle(ConfInstInfo confInstInfo);

    String getFloatLayoutAsXml(ConfInstInfo confInstInfo);

    String getMeetingTopic(ConfInstInfo confInstInfo);

    boolean enterCompanionMode(ConfInstInfo confInstInfo);

    boolean startLiveStreamToZoomEventLobby(ConfInstInfo confInstInfo);

    byte[] isPresetAudioAvailableOnWaitingRoom(ConfInstInfo confInstInfo);

    boolean isPutOnHoldOnEntryLocked(ConfInstInfo confInstInfo);

    byte[] isAudioAvailableOnCallOut(ConfInstInfo confInstInfo);

    boolean isPutOnHoldOnEntryOn(ConfInstInfo confInstInfo);

    boolean needPreviewVideoWhenStartMeeting(ConfInstInfo confInstInfo);

    long getPolicyProviderHandle(ConfInstInfo confInstInfo);

    boolean noOneIsSendingVideo(ConfInstInfo confInstInfo);

    boolean canSaveCCForLegalNotice(ConfInstInfo confInstInfo);

    byte[] getWaitingRoomSplashData(ConfInstInfo confInstInfo);

    int getVideoLayoutCropMode(ConfInstInfo confInstInfo);

    long getMeshUnSignedCount(ConfInstInfo confInstInfo);

    byte[] isVideoAvailableOnCallOut(ConfInstInfo confInstInfo);

    void dispatchIdleMessage(ConfInstInfo confInstInfo);

    long getRaiseHandAPIObjHandle(ConfInstInfo confInstInfo);

    boolean loginToJoinMeeting(ConfInstInfo confInstInfo);

    String getHostVideoLayoutID(ConfInstInfo confInstInfo);

    boolean loginToJoinMeetingForRealNameAuth(ConfInstInfo confInstInfo);

    boolean admitAllSilentUsersIntoMeeting(ConfInstInfo confInstInfo);

    String getHybridSFUMeetingDomain(ConfInstInfo confInstInfo);

    int getE2EMeetingSecurityCodePassedSeconds(ConfInstInfo confInstInfo);

    byte[] isPresetAudioAvailableOnWaitingForHost(ConfInstInfo confInstInfo);

    long getWebinarChatAPIObjHandle(ConfInstInfo confInstInfo);

    int getLeaveReason(ConfInstInfo confInstInfo);

    /**
     * One of only two methods here that takes no ConfInstInfo. Every other agree call in this
     * interface names the instance it answers for.
     */
    void agreeMeetingFraudWarnDisclaimer(boolean agreed);

    boolean joinCompliantMeetingAutoCall(ConfInstInfo confInstInfo);

    void agreeChinaMeetingPrivacy(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeViewAllQuestion(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeAnswerQuestion(ConfInstInfo confInstInfo);

    int getVideoUserCount(ConfInstInfo confInstInfo);

    boolean isAllowPanelistVote(ConfInstInfo confInstInfo);

    void agreeOnZoomJoinDisclaimer(ConfInstInfo confInstInfo);

    boolean isAskAllToUnmuteAvailable(ConfInstInfo confInstInfo);

    boolean hasMeshUnSignedParticipants(ConfInstInfo confInstInfo);

    boolean isImmerseModeOn(ConfInstInfo confInstInfo);

    boolean isInZoomPhoneACRState(ConfInstInfo confInstInfo);

    byte[] getProctoringModeContext(ConfInstInfo confInstInfo);

    boolean isViewOnlyMeeting(ConfInstInfo confInstInfo);

    String getVerifiedPhoneNumber(ConfInstInfo confInstInfo);

    boolean startDebrief(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeSubmitQuestion(ConfInstInfo confInstInfo);

    boolean requestToDownloadWaitingRoomVideo(ConfInstInfo confInstInfo);

    int getChatMessageCount(ConfInstInfo confInstInfo);

    boolean isAllowAttendeeUpvoteQuestion(ConfInstInfo confInstInfo);

    String getE2EMeetingSecurityCode(ConfInstInfo confInstInfo);

    void allowUnmuteAudioPrivacy(ConfInstInfo confInstInfo);

    boolean isShareDisabledByExternalLimit(ConfInstInfo confInstInfo);

    void agreeArchivingDisclaimer(ConfInstInfo confInstInfo);

    int getClosedCaptionMessageCount(ConfInstInfo confInstInfo);

    boolean continueJoinAsGuest(ConfInstInfo confInstInfo);

    long getRTMPActiverUniqueJoinIndex(ConfInstInfo confInstInfo);

    long getQAComponentHandle(ConfInstInfo confInstInfo);

    boolean leaveImprovedCompanionMode(ConfInstInfo confInstInfo);

    boolean hasZappEntry(ConfInstInfo confInstInfo);
}
