/*
 * Bridges the ConfContextApi interface to native code through JNI. Every public method turns its
 * ConfInstInfo argument into a byte array with toNativeHandle and passes that array as the first
 * parameter of a matching private native method, followed by any extra arguments unchanged.
 * Results return to the caller as native code produced them, with one exception:
 * getMeetingFraudWarnPrivacy receives raw bytes and parses them into a protobuf message in Java.
 * The class has no fields, so it keeps nothing between calls. Each call encodes the instance
 * again, and any lasting effect of the setter-style methods lives on the native side.
 */
package us.zoom.component.sdk.meetingsdk.jni.meeting;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.LeaveReasonErrorDesc;
import com.belrozo.videobox.confapp.SimplifiedConsentNoticeInfo;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.ConfContextApi;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;

/**
 * These native methods bind by JNI name lookup unless native code registers them another way. The
 * package, the class name and every native method name must therefore stay exactly as the native
 * library exports them, including oddly capitalised ones such as IsFilterTWEmojiEnabledImpl.
 * Renaming any of them, or calling before a library providing these symbols is loaded, makes the
 * call throw UnsatisfiedLinkError.
 */
public class ZmConfContextNative implements ConfContextApi {

    /**
     * Produces the byte array that every native method here takes as its first argument, by
     * delegating to ConfContextCodec.ConfInstCodecImpl.encode. Native code sees only these bytes
     * and never the ConfInstInfo object, so the codec output is the whole contract identifying the
     * instance. Nothing is stored in a field; every public call encodes again.
     */
    private byte[] toNativeHandle(ConfInstInfo confInstInfo) {
        // No null check is added here, so whatever encode does with a null ConfInstInfo is also
        // what every public method does with one.
        return ConfContextCodec.ConfInstCodecImpl.encode(confInstInfo);
    }

    /**
     * Goes to native code on every call because this class caches nothing. If native code returns
     * null, the caller gets null.
     */
    @Override
    public String getAppContextString(ConfInstInfo confInstInfo) {
        // Java evaluates toNativeHandle before the native call, so an exception thrown while
        // encoding stops the call before any native code runs.
        return getAppContextStringImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Same name stem as getAppContextString. The string goes to native code without a null or
     * empty check, and the void return gives the caller no confirmation that anything was stored.
     */
    @Override
    public void setAppContextString(ConfInstInfo confInstInfo, String s) {
        setAppContextStringImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * The int is forwarded without a range check, so its meaning and valid values are decided
     * entirely on the native side. Four sibling InMeetingOn methods follow the same two-argument
     * shape.
     */
    @Override
    public boolean isSharePointInMeetingOn(ConfInstInfo confInstInfo, int i) {
        return isSharePointInMeetingOnImpl(toNativeHandle(confInstInfo), i);
    }

    /**
     * Same shape as isSharePointInMeetingOn: encoded instance plus the caller's int, with the
     * native boolean returned unchanged.
     */
    @Override
    public boolean isOneDriveInMeetingOn(ConfInstInfo confInstInfo, int i) {
        return isOneDriveInMeetingOnImpl(toNativeHandle(confInstInfo), i);
    }

    /**
     * A negative or unexpected int reaches native code as is, because nothing between the caller
     * and the native method inspects it.
     */
    @Override
    public boolean isBoxInMeetingOn(ConfInstInfo confInstInfo, int i) {
        return isBoxInMeetingOnImpl(toNativeHandle(confInstInfo), i);
    }

    /**
     * Another InMeetingOn check; only the target native method differs, so adding a new variant
     * means a new wrapper plus a matching native declaration.
     */
    @Override
    public boolean isGoogleDriveInMeetingOn(ConfInstInfo confInstInfo, int i) {
        return isGoogleDriveInMeetingOnImpl(toNativeHandle(confInstInfo), i);
    }

    /**
     * The native long passes through without conversion. Callers that store it in an int must
     * check its range first, or large values will be truncated.
     */
    @Override
    public long getConfNumber(ConfInstInfo confInstInfo) {
        return getConfNumberImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The string argument travels after the encoded instance. The returned string, null included,
     * reaches the caller unchanged.
     */
    @Override
    public String getJoinMeetingUrlForInviteCopy(ConfInstInfo confInstInfo, String s) {
        return getJoinMeetingUrlForInviteCopyImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * The title, description and availability accessors for the archiving disclaimer each make
     * their own native call. Nothing here reads them together, so a caller needing all three makes
     * three separate JNI crossings.
     */
    @Override
    public String getMeetingArchivingDisclaimerTitle(ConfInstInfo confInstInfo) {
        return getMeetingArchivingDisclaimerTitleImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Each call crosses JNI afresh. A caller checking this flag in a tight loop pays that cost
     * every time, because no result is memoised here.
     */
    @Override
    public boolean needShowPresenterNameToWaterMark(ConfInstInfo confInstInfo) {
        return needShowPresenterNameToWaterMarkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAnonymousQAChangable(ConfInstInfo confInstInfo) {
        return isAnonymousQAChangableImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The key string is forwarded verbatim, with no trimming or case change. The returned string
     * is whatever native code yields for exactly that key.
     */
    @Override
    public String getLiveUrlByKey(ConfInstInfo confInstInfo, String s) {
        return getLiveUrlByKeyImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * Void setter; getSavedCountryCode is the accessor with the matching name. No Java-side copy
     * of the string is kept, so any relation between the two exists only in native code.
     */
    @Override
    public void saveCountryCodeToLocal(ConfInstInfo confInstInfo, String s) {
        saveCountryCodeToLocalImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * Forwards the boolean untouched. needPromptWebinarBODisclaimer has a related name, but this
     * class links the two in no way.
     */
    @Override
    public void agreeWebinarBODisclaimer(ConfInstInfo confInstInfo, boolean z) {
        agreeWebinarBODisclaimerImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * Fifth InMeetingOn variant; the int goes to native code unchanged.
     */
    @Override
    public boolean isDropBoxInMeetingOn(ConfInstInfo confInstInfo, int i) {
        return isDropBoxInMeetingOnImpl(toNativeHandle(confInstInfo), i);
    }

    /**
     * Returns raw bytes rather than a parsed object. Unlike getMeetingFraudWarnPrivacy, nothing
     * here checks for null or empty or decodes the bytes, so callers handle each of those cases
     * themselves.
     */
    @Override
    public byte[] getRecordingReminderCustomizeInfo(ConfInstInfo confInstInfo, boolean z) {
        return getRecordingReminderCustomizeInfoImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * The user string is not checked for null or empty before it crosses to native code.
     */
    @Override
    public boolean isUserOriginalHost(ConfInstInfo confInstInfo, String s) {
        return isUserOriginalHostImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * Takes a boolean, while agreeViewBOActDisclaimer takes none. Both only forward, so what
     * either does to later needPromptViewBOActDisclaimer results is decided natively.
     */
    @Override
    public void disAgreeViewBOActDisclaimer(ConfInstInfo confInstInfo, boolean z) {
        disAgreeViewBOActDisclaimerImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * The string is forwarded without normalisation. The boolean answers for exactly that string.
     */
    @Override
    public boolean isImmersePackageDownloaded(ConfInstInfo confInstInfo, String s) {
        return isImmersePackageDownloadedImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * A separate native call from isGRSupported. Neither result is derived from the other here, so
     * a caller needing both must make both calls.
     */
    @Override
    public boolean isGREnabled(ConfInstInfo confInstInfo) {
        return isGREnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isChatDLPEnabled(ConfInstInfo confInstInfo) {
        return isChatDLPEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWebinarQASubsettingLocked(ConfInstInfo confInstInfo) {
        return isWebinarQASubsettingLockedImpl(toNativeHandle(confInstInfo));
    }

    /**
     * No normalisation of the string happens before the native call, so the answer depends on the
     * exact value the caller passes.
     */
    @Override
    public boolean isFileTypeBlockedInMeetingChat(ConfInstInfo confInstInfo, String s) {
        return isFileTypeBlockedInMeetingChatImpl(toNativeHandle(confInstInfo), s);
    }

    @Override
    public boolean isShareAnnotationLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isShareAnnotationLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Forwards an int and a string with no filtering or formatting. The void return means any
     * failure inside native code is invisible to the caller.
     */
    @Override
    public void memlog(ConfInstInfo confInstInfo, int i, String s) {
        memlogImpl(toNativeHandle(confInstInfo), i, s);
    }

    /**
     * Setter matching isConnectServiceMode by name. This class stores nothing, so a later read
     * reflects only what native code retained.
     */
    @Override
    public void setConnectServiceMode(ConfInstInfo confInstInfo, boolean z) {
        setConnectServiceModeImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * Setter matching isPACTipsHasShown by name. The boolean is forwarded as given and the Java
     * side keeps no copy.
     */
    @Override
    public void setPACTipsHasShown(ConfInstInfo confInstInfo, boolean z) {
        setPACTipsHasShownImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * The boolean is forwarded after the encoded instance. The bytes come back undecoded, so
     * parsing them is the caller's job.
     */
    @Override
    public byte[] getUnLimitedMeetingNoticeInfoProtoData(ConfInstInfo confInstInfo, boolean z) {
        return getUnLimitedMeetingNoticeInfoProtoDataImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * The string is forwarded as given, and the returned path string is not checked for existence
     * or emptiness here.
     */
    @Override
    public String getImmerseLayoutXmlPath(ConfInstInfo confInstInfo, String s) {
        return getImmerseLayoutXmlPathImpl(toNativeHandle(confInstInfo), s);
    }

    /**
     * Unlike most flags in this class, this one takes an extra boolean, forwarded after the
     * encoded instance.
     */
    @Override
    public boolean isSupportLocalRecordSecuritySettings(ConfInstInfo confInstInfo, boolean z) {
        return isSupportLocalRecordSecuritySettingsImpl(toNativeHandle(confInstInfo), z);
    }

    /**
     * isFirstTimeUse, setNotFirstTimeUse and setFirstTimeUse all take a long of the same kind.
     * This class keeps no record of those values, so any relation among the three is maintained by
     * native code.
     */
    @Override
    public boolean isFirstTimeUse(ConfInstInfo confInstInfo, long l) {
        return isFirstTimeUseImpl(toNativeHandle(confInstInfo), l);
    }

    /**
     * The long is forwarded unchanged. Nothing checks that it matches a value used in an earlier
     * isFirstTimeUse call.
     */
    @Override
    public void setNotFirstTimeUse(ConfInstInfo confInstInfo, long l) {
        setNotFirstTimeUseImpl(toNativeHandle(confInstInfo), l);
    }

    /**
     * The argument order is encoded instance, then the long, then the boolean, the same order
     * setFirstTimeUseImpl declares.
     */
    @Override
    public void setFirstTimeUse(ConfInstInfo confInstInfo, long l, boolean z) {
        setFirstTimeUseImpl(toNativeHandle(confInstInfo), l, z);
    }

    /**
     * Native code constructs and returns the SimplifiedConsentNoticeInfo object itself, unlike the
     * byte-array accessors. The int type selector is forwarded without checks.
     */
    @Override
    public SimplifiedConsentNoticeInfo getSimplifyConsentNoticeByType(ConfInstInfo confInstInfo, int i) {
        return getSimplifyConsentNoticeByTypeImpl(toNativeHandle(confInstInfo), i);
    }

    @Override
    public boolean isCall(ConfInstInfo confInstInfo) {
        return isCallImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isProductionStudioEnabled(ConfInstInfo confInstInfo) {
        return isProductionStudioEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A single native boolean; no other flag in this class is consulted to produce it.
     */
    @Override
    public boolean isInGreenRoom(ConfInstInfo confInstInfo) {
        return isInGreenRoomImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowParticipantRenameLocked(ConfInstInfo confInstInfo) {
        return isAllowParticipantRenameLockedImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A separate native call from isConfUserLogin and isPTLogin. None of them is computed from
     * another here.
     */
    @Override
    public boolean isLoginUser(ConfInstInfo confInstInfo) {
        return isLoginUserImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowUserRejoinAfterRemove(ConfInstInfo confInstInfo) {
        return isAllowUserRejoinAfterRemoveImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isRecurringExceptNoFixTime(ConfInstInfo confInstInfo) {
        return isRecurringExceptNoFixTimeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getIdpLearnMoreLink(ConfInstInfo confInstInfo) {
        return getIdpLearnMoreLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isArchiveOnMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isArchiveOnMeetingChatLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSupportConfidentialWaterMarker(ConfInstInfo confInstInfo) {
        return isSupportConfidentialWaterMarkerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAICompanionTurnOnFlowEnabled(ConfInstInfo confInstInfo) {
        return isAICompanionTurnOnFlowEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Raw bytes are returned undecoded. A null or empty array reaches the caller as produced.
     */
    @Override
    public byte[] getMeetingItemProtoData(ConfInstInfo confInstInfo) {
        return getMeetingItemProtoDataImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The int comes straight from native code with no unit conversion or clamping applied here.
     */
    @Override
    public int getBasicPlusExtendedMeetingDurationMins(ConfInstInfo confInstInfo) {
        return getBasicPlusExtendedMeetingDurationMinsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAutoShowJoinAudioDialogEnabled(ConfInstInfo confInstInfo) {
        return isAutoShowJoinAudioDialogEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSuspendMeetingEnabled(ConfInstInfo confInstInfo) {
        return isSuspendMeetingEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingArchivingDisclaimerAvailable(ConfInstInfo confInstInfo) {
        return isMeetingArchivingDisclaimerAvailableImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A separate call from isNeedHideMeetingNumber. Hiding decisions for the passcode and the
     * number are read independently.
     */
    @Override
    public boolean isNeedHideMeetingPasscode(ConfInstInfo confInstInfo) {
        return isNeedHideMeetingPasscodeImpl(toNativeHandle(confInstInfo));
    }

    /**
     * getRawMeetingPassword is a separate accessor. This method does no formatting of its own, so
     * any difference between the two results comes from native code.
     */
    @Override
    public String getMeetingPassword(ConfInstInfo confInstInfo) {
        return getMeetingPasswordImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isUnencryptedDataPromptEnabled(ConfInstInfo confInstInfo) {
        return isUnencryptedDataPromptEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLoadMsgWhenJoinCMCHalfwayEnabled(ConfInstInfo confInstInfo) {
        return isLoadMsgWhenJoinCMCHalfwayEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDisableImmerseMode(ConfInstInfo confInstInfo) {
        return isDisableImmerseModeImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code returns a LeaveReasonErrorDesc object directly, so it must construct that Java
     * type itself or return null.
     */
    @Override
    public LeaveReasonErrorDesc getLeaveReasonErrorDesc(ConfInstInfo confInstInfo) {
        return getLeaveReasonErrorDescImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Distinct from isScreenShareDisabled. The two flags come from different native methods and
     * are not combined here.
     */
    @Override
    public boolean isScreenShareInMeetingDisabled(ConfInstInfo confInstInfo) {
        return isScreenShareInMeetingDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isJoinZECompanionModeWithSessionImage(ConfInstInfo confInstInfo) {
        return isJoinZECompanionModeWithSessionImageImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isBrandingMeeting(ConfInstInfo confInstInfo) {
        return isBrandingMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needUserConfirmToJoinOrStartMeeting(ConfInstInfo confInstInfo) {
        return needUserConfirmToJoinOrStartMeetingImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Distinct from isScreenShareInMeetingDisabled; callers wanting either condition must query
     * both.
     */
    @Override
    public boolean isScreenShareDisabled(ConfInstInfo confInstInfo) {
        return isScreenShareDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeUpvoteQuestionChangable(ConfInstInfo confInstInfo) {
        return isAllowAttendeeUpvoteQuestionChangableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAttendeeTollFreeCallOutEnabled(ConfInstInfo confInstInfo) {
        return isAttendeeTollFreeCallOutEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isQALegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isQALegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getLiveStreamViewUrl(ConfInstInfo confInstInfo) {
        return getLiveStreamViewUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getEventDetailLink(ConfInstInfo confInstInfo) {
        return getEventDetailLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMultiShareFixedSubscriptionOrderEnabled(ConfInstInfo confInstInfo) {
        return isMultiShareFixedSubscriptionOrderEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getPrivacyUrl(ConfInstInfo confInstInfo) {
        return getPrivacyUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptCannotJoinDifferentMeeting(ConfInstInfo confInstInfo) {
        return needPromptCannotJoinDifferentMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean allowUserHideFeatureDisclaimer(ConfInstInfo confInstInfo) {
        return allowUserHideFeatureDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The bytes are returned without decoding. getUserPhoneInfos is a separate native call with
     * its own byte array.
     */
    @Override
    public byte[] getAllowCallMeUserPhoneInfos(ConfInstInfo confInstInfo) {
        return getAllowCallMeUserPhoneInfosImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareDesktopDisabled(ConfInstInfo confInstInfo) {
        return isShareDesktopDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareMyIdpEnabled(ConfInstInfo confInstInfo) {
        return isShareMyIdpEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Returns a byte array, not a String list. Splitting or parsing the codes is left to the
     * caller.
     */
    @Override
    public byte[] getCallInCountryCodes(ConfInstInfo confInstInfo) {
        return getCallInCountryCodesImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The count is an int from native code. No non-negative check is applied, so callers should
     * not assume one.
     */
    @Override
    public int getMeetingInviteeCount(ConfInstInfo confInstInfo) {
        return getMeetingInviteeCountImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSwitchCompanionModeEnabled(ConfInstInfo confInstInfo) {
        return isSwitchCompanionModeEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean hasZoomIM(ConfInstInfo confInstInfo) {
        return hasZoomIMImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPracticeSessionFeatureOn(ConfInstInfo confInstInfo) {
        return isPracticeSessionFeatureOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPutAllIntoWaitingRoomWhenLeaveEnabled(ConfInstInfo confInstInfo) {
        return isPutAllIntoWaitingRoomWhenLeaveEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isGovMilEnvironment(ConfInstInfo confInstInfo) {
        return isGovMilEnvironmentImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptBrandingPreview(ConfInstInfo confInstInfo) {
        return needPromptBrandingPreviewImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAiSummaryDisclaimerCustomized(ConfInstInfo confInstInfo) {
        return isAiSummaryDisclaimerCustomizedImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The limit is passed through untouched. Nothing here substitutes a default when native code
     * returns zero or a negative value.
     */
    @Override
    public int getParticipantLimit(ConfInstInfo confInstInfo) {
        return getParticipantLimitImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isNewBOEnabled(ConfInstInfo confInstInfo) {
        return isNewBOEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean canRemoveVBImageVideo(ConfInstInfo confInstInfo) {
        return canRemoveVBImageVideoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isStopIncomingVideoEnabled(ConfInstInfo confInstInfo) {
        return isStopIncomingVideoEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needConfirmGDPR(ConfInstInfo confInstInfo) {
        return needConfirmGDPRImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWebinarEmojiReactionEnabled(ConfInstInfo confInstInfo) {
        return isWebinarEmojiReactionEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Undecoded bytes go straight to the caller, which must treat null and empty arrays as
     * possible results.
     */
    @Override
    public byte[] getOnZoomJoinDisclaimerInfo(ConfInstInfo confInstInfo) {
        return getOnZoomJoinDisclaimerInfoImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Read-side counterpart by name of saveCountryCodeToLocal. Nothing is cached, so every call
     * reaches native code.
     */
    @Override
    public String getSavedCountryCode(ConfInstInfo confInstInfo) {
        return getSavedCountryCodeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isHostOnlyCMREnabled(ConfInstInfo confInstInfo) {
        return isHostOnlyCMREnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isClosedCaptionLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isClosedCaptionLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isForceEnableVideoVirtualBkgnd(ConfInstInfo confInstInfo) {
        return isForceEnableVideoVirtualBkgndImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The returned string is passed through unchanged, so an empty or null name is possible only
     * if native code produces it.
     */
    @Override
    public String getBOName(ConfInstInfo confInstInfo) {
        return getBONameImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptLiveStreamDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptLiveStreamDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getMyScreenName(ConfInstInfo confInstInfo) {
        return getMyScreenNameImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Declared to return Object, so the concrete type is whatever native code creates. Callers
     * must cast and be ready for a type mismatch.
     */
    @Override
    public Object getMyNameTag(ConfInstInfo confInstInfo) {
        return getMyNameTagImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLeaveAssignNewHostEnabled(ConfInstInfo confInstInfo) {
        return isLeaveAssignNewHostEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAutoCMRForbidManualStop(ConfInstInfo confInstInfo) {
        return isAutoCMRForbidManualStopImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code builds the CustomizeInfo object. Other disclaimer accessors return CustomizeInfo
     * the same way, while several others return raw bytes instead.
     */
    @Override
    public CustomizeInfo getLiveStreamDisclaimer(ConfInstInfo confInstInfo) {
        return getLiveStreamDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getMyPronouns(ConfInstInfo confInstInfo) {
        return getMyPronounsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needShowDesignedLocalRecordTip(ConfInstInfo confInstInfo) {
        return needShowDesignedLocalRecordTipImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Returns a single String, whereas getDcRegionInfoWithoutDC2ndParam returns a String array.
     * The two native methods are queried separately.
     */
    @Override
    public String getDcRegionInfoWithoutDC1stParam(ConfInstInfo confInstInfo) {
        return getDcRegionInfoWithoutDC1stParamImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShowKeypadWhenPhoneUserJoinEnabled(ConfInstInfo confInstInfo) {
        return isShowKeypadWhenPhoneUserJoinEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The position is a long passed through raw. Any bit packing in it is interpreted by callers,
     * not here.
     */
    @Override
    public long getWaterMarkerPosition(ConfInstInfo confInstInfo) {
        return getWaterMarkerPositionImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isFileTransferEnabled(ConfInstInfo confInstInfo) {
        return isFileTransferEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareDropBoxOFF(ConfInstInfo confInstInfo) {
        return isShareDropBoxOFFImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShowUserAvatarDisabled(ConfInstInfo confInstInfo) {
        return isShowUserAvatarDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowParticipantRenameEnabled(ConfInstInfo confInstInfo) {
        return isAllowParticipantRenameEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The ChatUrl accessors return bytes and the matching ASUrl accessors return String. Callers
     * must decode this array themselves.
     */
    @Override
    public byte[] getShareOneDriveFileInChatUrl(ConfInstInfo confInstInfo) {
        return getShareOneDriveFileInChatUrlImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Undecoded bytes; isZappSidecarEnabled is a separate flag, and nothing here checks it before
     * fetching this data.
     */
    @Override
    public byte[] getZappSidecarInfo(ConfInstInfo confInstInfo) {
        return getZappSidecarInfoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String get1On1BuddyPhoneNumber(ConfInstInfo confInstInfo) {
        return get1On1BuddyPhoneNumberImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptUnmuteAudioPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo) {
        return needPromptUnmuteAudioPrivacyWhenJoinMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCustomEmojiEnabled(ConfInstInfo confInstInfo) {
        return isCustomEmojiEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getRegisterPrivacyPolicyLink(ConfInstInfo confInstInfo) {
        return getRegisterPrivacyPolicyLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPTLogin(ConfInstInfo confInstInfo) {
        return isPTLoginImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isProctoringModeEnabled(ConfInstInfo confInstInfo) {
        return isProctoringModeEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The minutes value is returned as is. getPPMFreeMeetingMins and
     * getBasicPlusExtendedMeetingDurationMins are independent native reads.
     */
    @Override
    public int getFreeMeetingLimitMeetingDurationMins(ConfInstInfo confInstInfo) {
        return getFreeMeetingLimitMeetingDurationMinsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSimuliveWebinar(ConfInstInfo confInstInfo) {
        return isSimuliveWebinarImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isUseAllEmojis(ConfInstInfo confInstInfo) {
        return isUseAllEmojisImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A String, while getConfNumber returns a long. The two come from different native calls and
     * are not cross-checked here.
     */
    @Override
    public String getMeetingId(ConfInstInfo confInstInfo) {
        return getMeetingIdImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSpecificDomainBlockMeeting(ConfInstInfo confInstInfo) {
        return isSpecificDomainBlockMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLiveStreamDisclaimerCustomized(ConfInstInfo confInstInfo) {
        return isLiveStreamDisclaimerCustomizedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean hasPresetAVWhenAcceptVideoCall(ConfInstInfo confInstInfo) {
        return hasPresetAVWhenAcceptVideoCallImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isQueryEntranceEnabled(ConfInstInfo confInstInfo) {
        return isQueryEntranceEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSimuliveQAReplyTextLocked(ConfInstInfo confInstInfo) {
        return isSimuliveQAReplyTextLockedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptWebinarBODisclaimer(ConfInstInfo confInstInfo) {
        return needPromptWebinarBODisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPrivateChatOFF(ConfInstInfo confInstInfo) {
        return isPrivateChatOFFImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Independent of isLoginUser. Both are single native reads, with no combining logic in Java.
     */
    @Override
    public boolean isConfUserLogin(ConfInstInfo confInstInfo) {
        return isConfUserLoginImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isEmojiAudibleReactionEnabled(ConfInstInfo confInstInfo) {
        return isEmojiAudibleReactionEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingQueryFeatureOn(ConfInstInfo confInstInfo) {
        return isMeetingQueryFeatureOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMasterConfSupportPutUserinWaitingListUponEntry(ConfInstInfo confInstInfo) {
        return isMasterConfSupportPutUserinWaitingListUponEntryImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Read-side counterpart by name of setConnectServiceMode. This class holds no field that
     * either method touches.
     */
    @Override
    public boolean isConnectServiceMode(ConfInstInfo confInstInfo) {
        return isConnectServiceModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getChinaMeetingPrivacyUrl(ConfInstInfo confInstInfo) {
        return getChinaMeetingPrivacyUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean canAddVBImageVideo(ConfInstInfo confInstInfo) {
        return canAddVBImageVideoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getRealNameAuthPrivacyURL(ConfInstInfo confInstInfo) {
        return getRealNameAuthPrivacyURLImpl(toNativeHandle(confInstInfo));
    }

    /**
     * An int code with no enum mapping on the Java side; its meaning is set by native code.
     */
    @Override
    public int getAttendeeDefaultChatTo(ConfInstInfo confInstInfo) {
        return getAttendeeDefaultChatToImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isZappSidecarEnabled(ConfInstInfo confInstInfo) {
        return isZappSidecarEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPlayRecordVoiceNoti(ConfInstInfo confInstInfo) {
        return isPlayRecordVoiceNotiImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCustom3DAvatarEnabled(ConfInstInfo confInstInfo) {
        return isCustom3DAvatarEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getZoomAILearnMoreLink(ConfInstInfo confInstInfo) {
        return getZoomAILearnMoreLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isClosedCaptionOn(ConfInstInfo confInstInfo) {
        return isClosedCaptionOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMMRSupportWaitingRoomMsg(ConfInstInfo confInstInfo) {
        return isMMRSupportWaitingRoomMsgImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isVideoFilterEnabled(ConfInstInfo confInstInfo) {
        return isVideoFilterEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptViewBOActDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptViewBOActDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The public name starts lowercase but the native method is IsFilterTWEmojiEnabledImpl. Only
     * the native name takes part in JNI lookup.
     */
    @Override
    public boolean isFilterTWEmojiEnabled(ConfInstInfo confInstInfo) {
        return IsFilterTWEmojiEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptLiveNotesDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptLiveNotesDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getRecordingManagementURL(ConfInstInfo confInstInfo) {
        return getRecordingManagementURLImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Void; the caller learns nothing about the new count. needPromptGreenRoomGuide is the
     * separate native read with a related name.
     */
    @Override
    public void increaseGreenRoomGuidePromptCount(ConfInstInfo confInstInfo) {
        increaseGreenRoomGuidePromptCountImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptInternalMMRModeGuestJoinDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptInternalMMRModeGuestJoinDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWebClientSignedInUserMeetingOn(ConfInstInfo confInstInfo) {
        return isWebClientSignedInUserMeetingOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getRegisterAccountOwnerLink(ConfInstInfo confInstInfo) {
        return getRegisterAccountOwnerLinkImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The ASUrl accessors return String, unlike their ChatUrl siblings that return byte arrays.
     */
    @Override
    public String getShareDropboxFileInASUrl(ConfInstInfo confInstInfo) {
        return getShareDropboxFileInASUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getAccountPrivacyURL(ConfInstInfo confInstInfo) {
        return getAccountPrivacyURLImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMultipleCMAEnabled(ConfInstInfo confInstInfo) {
        return isMultipleCMAEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDynamicEmojiEnabled(ConfInstInfo confInstInfo) {
        return isDynamicEmojiEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPresenterLayoutEnabled(ConfInstInfo confInstInfo) {
        return isPresenterLayoutEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code constructs the CustomizeInfo, so a null return passes straight to the caller.
     */
    @Override
    public CustomizeInfo getWebinarPromoteDisclaimer(ConfInstInfo confInstInfo) {
        return getWebinarPromoteDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWaterMarkerEnabled(ConfInstInfo confInstInfo) {
        return isWaterMarkerEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isUsingNewWhiteboardWhenScreenShare(ConfInstInfo confInstInfo) {
        return isUsingNewWhiteboardWhenScreenShareImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isVideoStoppedByDisclaimer(ConfInstInfo confInstInfo) {
        return isVideoStoppedByDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needConfirmVideoPrivacyWhenJoinMeeting(ConfInstInfo confInstInfo) {
        return needConfirmVideoPrivacyWhenJoinMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isChangeMeetingTopicEnabled(ConfInstInfo confInstInfo) {
        return isChangeMeetingTopicEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isInCompanionMode(ConfInstInfo confInstInfo) {
        return isInCompanionModeImpl(toNativeHandle(confInstInfo));
    }

    /**
     * An int reason code passed through raw. getWillLaunchReason is a separate native read.
     */
    @Override
    public int getLaunchReason(ConfInstInfo confInstInfo) {
        return getLaunchReasonImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean supportPutUserinWaitingListUponEntryFeature(ConfInstInfo confInstInfo) {
        return supportPutUserinWaitingListUponEntryFeatureImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isHideBandwidthSpeedometerIcon(ConfInstInfo confInstInfo) {
        return isHideBandwidthSpeedometerIconImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Returned as a String, while getSharePointFileInChatUrl returns bytes.
     */
    @Override
    public String getSharePointFileInASUrl(ConfInstInfo confInstInfo) {
        return getSharePointFileInASUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isGRSupported(ConfInstInfo confInstInfo) {
        return isGRSupportedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareBoxComOFF(ConfInstInfo confInstInfo) {
        return isShareBoxComOFFImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Distinct from isPrivateChatOFF and isSaveChatOFF. Each is a separate native flag with no
     * combination here.
     */
    @Override
    public boolean isChatOff(ConfInstInfo confInstInfo) {
        return isChatOffImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The only method here that decodes in Java: it fetches raw bytes and parses them into a
     * DisclaimerPrivacy message. It returns null when native code returns null, when it returns an
     * empty array, or when the bytes fail to parse. For example, a zero-length array skips
     * parseFrom and yields null, while a non-empty but malformed array reaches parseFrom, throws
     * InvalidProtocolBufferException, and also ends as null.
     */
    @Override
    public ConfAppProtos.DisclaimerPrivacy getMeetingFraudWarnPrivacy(ConfInstInfo confInstInfo) {
        // Starting at null means every path that does not parse successfully returns null.
        ConfAppProtos.DisclaimerPrivacy out = null;
        // The public name says Privacy but the native call is the Disclaimer one. These bytes are
        // the only input to the parse below.
        byte[] meetingFraudWarnDisclaimerImpl = getMeetingFraudWarnDisclaimerImpl(toNativeHandle(confInstInfo));

        // Testing for null first keeps length from being read on a null array. The empty check
        // matters because protobuf parses zero bytes into a default message, so without it callers
        // would get an all-default object instead of null.
        if (meetingFraudWarnDisclaimerImpl != null && meetingFraudWarnDisclaimerImpl.length != 0) {
            try {
                // Only a successful parse overwrites out; a failure leaves it null.
                out = ConfAppProtos.DisclaimerPrivacy.parseFrom(meetingFraudWarnDisclaimerImpl);
            } catch (InvalidProtocolBufferException unused) {
            }
        }
        // Parse errors are swallowed, so callers must treat null as no usable disclaimer rather
        // than expect an exception.
        return out;
    }

    @Override
    public boolean isAllowSaveWB(ConfInstInfo confInstInfo) {
        return isAllowSaveWBImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Returned as a String exactly as native code produced it. isSupportConfidentialWaterMarker is
     * a separate check.
     */
    @Override
    public String getConfidentialWaterMarker(ConfInstInfo confInstInfo) {
        return getConfidentialWaterMarkerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDynamicShowResourceButtonEnabled(ConfInstInfo confInstInfo) {
        return isDynamicShowResourceButtonEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The size limit is an int from native code. Its unit is fixed natively and it is not
     * converted here.
     */
    @Override
    public int getFileTransferLimitSize(ConfInstInfo confInstInfo) {
        return getFileTransferLimitSizeImpl(toNativeHandle(confInstInfo));
    }

    /**
     * String form; the byte-array ChatUrl variant is a separate accessor.
     */
    @Override
    public String getShareGoogleDriveFileInASUrl(ConfInstInfo confInstInfo) {
        return getShareGoogleDriveFileInASUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLivestreamMenuDisabled(ConfInstInfo confInstInfo) {
        return isLivestreamMenuDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isVideoVirtualBkgndLocked(ConfInstInfo confInstInfo) {
        return isVideoVirtualBkgndLockedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isEmojiReactionEnabled(ConfInstInfo confInstInfo) {
        return isEmojiReactionEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPMCForBackendEnabled(ConfInstInfo confInstInfo) {
        return isPMCForBackendEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Bytes rather than a String, unlike getSharePointFileInASUrl. Callers decode them.
     */
    @Override
    public byte[] getSharePointFileInChatUrl(ConfInstInfo confInstInfo) {
        return getSharePointFileInChatUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isTeamChatEnabled(ConfInstInfo confInstInfo) {
        return isTeamChatEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPersistReplyChatDisabled(ConfInstInfo confInstInfo) {
        return isPersistReplyChatDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isTspEnabled(ConfInstInfo confInstInfo) {
        return isTspEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The string passes through unparsed. Any structure inside it is for the caller to handle.
     */
    @Override
    public String getActiveAccountInfo(ConfInstInfo confInstInfo) {
        return getActiveAccountInfoImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A String, independent of getConfNumber's long and getMeetingId's string. Each value comes
     * from its own native call.
     */
    @Override
    public String getLocalMeetingNumber(ConfInstInfo confInstInfo) {
        return getLocalMeetingNumberImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingArchivingDisclaimerCustomized(ConfInstInfo confInstInfo) {
        return isMeetingArchivingDisclaimerCustomizedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isEnableGenerateAvatarFromPicture(ConfInstInfo confInstInfo) {
        return isEnableGenerateAvatarFromPictureImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getMyIdpType(ConfInstInfo confInstInfo) {
        return getMyIdpTypeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean playChimeInHostSideOnly(ConfInstInfo confInstInfo) {
        return playChimeInHostSideOnlyImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code supplies the CustomizeInfo; needPromptStartRecordingDisclaimer is the separate
     * prompt check.
     */
    @Override
    public CustomizeInfo getStartRecordingDisclaimer(ConfInstInfo confInstInfo) {
        return getStartRecordingDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Read-side counterpart by name of setPACTipsHasShown. No Java field connects them.
     */
    @Override
    public boolean isPACTipsHasShown(ConfInstInfo confInstInfo) {
        return isPACTipsHasShownImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isNewSimuliveEnabled(ConfInstInfo confInstInfo) {
        return isNewSimuliveEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Returns a boolean despite the get prefix. getOriginalHostImpl is declared boolean too, and
     * the value passes through unchanged.
     */
    @Override
    public boolean getOriginalHost(ConfInstInfo confInstInfo) {
        return getOriginalHostImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowParticipantStartCMR(ConfInstInfo confInstInfo) {
        return isAllowParticipantStartCMRImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCustomizedAIDisclaimerEnabled(ConfInstInfo confInstInfo) {
        return isCustomizedAIDisclaimerEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isNewWebinarQAEnabled(ConfInstInfo confInstInfo) {
        return isNewWebinarQAEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptLoginWhenJoin(ConfInstInfo confInstInfo) {
        return needPromptLoginWhenJoinImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The long option value is returned raw. Callers testing bits in it do so outside this class.
     */
    @Override
    public long getConfOption(ConfInstInfo confInstInfo) {
        return getConfOptionImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isJoinZRWithCompanionMode(ConfInstInfo confInstInfo) {
        return isJoinZRWithCompanionModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareMyPronounsEnabled(ConfInstInfo confInstInfo) {
        return isShareMyPronounsEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A String read from native code with no masking or formatting applied here.
     */
    @Override
    public String getH323Password(ConfInstInfo confInstInfo) {
        return getH323PasswordImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isHostRenameWaitingRoomAttendeesEnabled(ConfInstInfo confInstInfo) {
        return isHostRenameWaitingRoomAttendeesEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptQueryDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptQueryDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingLanguageLocked(ConfInstInfo confInstInfo) {
        return isMeetingLanguageLockedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isInviteZoomPhoneNewFlowEnabled(ConfInstInfo confInstInfo) {
        return isInviteZoomPhoneNewFlowEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * An int reason code, passed through untouched. getDisableRecvVideoReason is the separate
     * receive-side read.
     */
    @Override
    public int getDisableSendVideoReason(ConfInstInfo confInstInfo) {
        return getDisableSendVideoReasonImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The status int is not mapped to any Java type in this class.
     */
    @Override
    public int getPbxCompliantMeetingCallStatus(ConfInstInfo confInstInfo) {
        return getPbxCompliantMeetingCallStatusImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAudioWatermarkEnabled(ConfInstInfo confInstInfo) {
        return isAudioWatermarkEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptStartRecordingDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptStartRecordingDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSupportCallIn(ConfInstInfo confInstInfo) {
        return isSupportCallInImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean canUpgradeThisFreeMeeting(ConfInstInfo confInstInfo) {
        return canUpgradeThisFreeMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareCameraOn(ConfInstInfo confInstInfo) {
        return isShareCameraOnImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Separate from isGovMilEnvironment. Neither flag is derived from the other here.
     */
    @Override
    public boolean isGovEnvironment(ConfInstInfo confInstInfo) {
        return isGovEnvironmentImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowParticipantLocalRecordLocked(ConfInstInfo confInstInfo) {
        return isAllowParticipantLocalRecordLockedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingSupportSilentMode(ConfInstInfo confInstInfo) {
        return isMeetingSupportSilentModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPACMeeting(ConfInstInfo confInstInfo) {
        return isPACMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptCaptionsDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptCaptionsDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isVideoStudioEffectEnabled(ConfInstInfo confInstInfo) {
        return isVideoStudioEffectEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptChinaMeetingPrivacy(ConfInstInfo confInstInfo) {
        return needPromptChinaMeetingPrivacyImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Distinct from isLocalRecordDisabled and isAuthLocalRecordDisabled. Each is its own native
     * flag.
     */
    @Override
    public boolean isRecordDisabled(ConfInstInfo confInstInfo) {
        return isRecordDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowUserAddVBItems(ConfInstInfo confInstInfo) {
        return isAllowUserAddVBItemsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isZEMeetingShowPairZREnabled(ConfInstInfo confInstInfo) {
        return isZEMeetingShowPairZREnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The config int is returned raw, with no range check.
     */
    @Override
    public int getShowCMCSystemMsgConfig(ConfInstInfo confInstInfo) {
        return getShowCMCSystemMsgConfigImpl(toNativeHandle(confInstInfo));
    }

    /**
     * String form; getShareOneDriveFileInChatUrl is the separate byte-array accessor.
     */
    @Override
    public String getShareOneDriveFileInASUrl(ConfInstInfo confInstInfo) {
        return getShareOneDriveFileInASUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isQANDAOFF(ConfInstInfo confInstInfo) {
        return isQANDAOFFImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isGalleryPlusWallpaperEnabled(ConfInstInfo confInstInfo) {
        return isGalleryPlusWallpaperEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLocalLiveStreamEnabled(ConfInstInfo confInstInfo) {
        return isLocalLiveStreamEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A long returned unchanged, from a different native method than getConfOption.
     */
    @Override
    public long getUserOption2(ConfInstInfo confInstInfo) {
        return getUserOption2Impl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code builds the CustomizeInfo. getLiveStreamDisclaimer is a separate accessor with
     * its own native call.
     */
    @Override
    public CustomizeInfo getCustomizedLiveStreamDisclaimer(ConfInstInfo confInstInfo) {
        return getCustomizedLiveStreamDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Separate from isMeetingAnimatedReactionsAvailable, which is queried through another native
     * method.
     */
    @Override
    public boolean isMeetingAnimatedReactionsEnable(ConfInstInfo confInstInfo) {
        return isMeetingAnimatedReactionsEnableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSimplifyConsentNoticeEnabled(ConfInstInfo confInstInfo) {
        return isSimplifyConsentNoticeEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAiCompanionDisclaimerCustomized(ConfInstInfo confInstInfo) {
        return isAiCompanionDisclaimerCustomizedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLTTTextLiveTranslationEnabled(ConfInstInfo confInstInfo) {
        return isLTTTextLiveTranslationEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isHostSwitchWaterMarkerEnabled(ConfInstInfo confInstInfo) {
        return isHostSwitchWaterMarkerEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isRequireEncryptionFor3rdEndpoints(ConfInstInfo confInstInfo) {
        return isRequireEncryptionFor3rdEndpointsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isBasicPlusHostEnabled(ConfInstInfo confInstInfo) {
        return isBasicPlusHostEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCMRRecordingOnMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isCMRRecordingOnMeetingChatLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean is3DAvatarEnabled(ConfInstInfo confInstInfo) {
        return is3DAvatarEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getSurvivabilityModeLearnMoreLink(ConfInstInfo confInstInfo) {
        // The this qualifier changes nothing. The call dispatches to the same private native
        // method, whose capitalised name GetSurvivabilityModeLearnMoreLinkImpl is what JNI looks
        // up.
        return this.GetSurvivabilityModeLearnMoreLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean notSupportVoIP(ConfInstInfo confInstInfo) {
        return notSupportVoIPImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWebinarBOSupported(ConfInstInfo confInstInfo) {
        return isWebinarBOSupportedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isEnableMeetingFocusMode(ConfInstInfo confInstInfo) {
        return isEnableMeetingFocusModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSaveChatOFF(ConfInstInfo confInstInfo) {
        return isSaveChatOFFImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptMeetingConnectorGuestJoinDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptMeetingConnectorGuestJoinDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isFeedbackEnable(ConfInstInfo confInstInfo) {
        return isFeedbackEnableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMasterConfSupportSilentMode(ConfInstInfo confInstInfo) {
        return isMasterConfSupportSilentModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDisableHyperLinkEnabled(ConfInstInfo confInstInfo) {
        // this is redundant here. The native name IsDisableHyperLinkEnabledImpl differs in case
        // from the public method and must stay as declared.
        return this.IsDisableHyperLinkEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingSupportCMR(ConfInstInfo confInstInfo) {
        return isMeetingSupportCMRImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptArchiveDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptArchiveDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The privilege int passes through without mapping; isSaveChatOFF is read separately.
     */
    @Override
    public int getSaveChatPrivilege(ConfInstInfo confInstInfo) {
        return getSaveChatPrivilegeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isTWEmojiLibraryEnabled(ConfInstInfo confInstInfo) {
        // this is redundant. The native method name begins with a capital I, unlike the public
        // name.
        return this.IsTWEmojiLibraryEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A String passed through as is. Nothing here hides or trims it.
     */
    @Override
    public String getHostJoinZak(ConfInstInfo confInstInfo) {
        return getHostJoinZakImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Undecoded bytes returned to the caller. needPromptQueryDisclaimer is a separate native
     * check.
     */
    @Override
    public byte[] getQueryDisclaimerInfo(ConfInstInfo confInstInfo) {
        return getQueryDisclaimerInfoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSummaryEntranceEnabled(ConfInstInfo confInstInfo) {
        return isSummaryEntranceEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWaitingRoomChatEnabled(ConfInstInfo confInstInfo) {
        return isWaitingRoomChatEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeAnswerQuestionChangable(ConfInstInfo confInstInfo) {
        return isAllowAttendeeAnswerQuestionChangableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isInAudioCompanionMode(ConfInstInfo confInstInfo) {
        return isInAudioCompanionModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getMeetingArchivingDisclaimerDescription(ConfInstInfo confInstInfo) {
        // The extra parentheses around toNativeHandle have no effect; the call is identical to the
        // other wrappers.
        return getMeetingArchivingDisclaimerDescriptionImpl((toNativeHandle(confInstInfo)));
    }

    @Override
    public boolean isNeedHideMeetingNumber(ConfInstInfo confInstInfo) {
        return isNeedHideMeetingNumberImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code constructs the CustomizeInfo. needPromptJoinMeetingDisclaimer is the separate
     * prompt check.
     */
    @Override
    public CustomizeInfo getJoinMeetingDisclaimer(ConfInstInfo confInstInfo) {
        return getJoinMeetingDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWebinarContentOnlyEnabled(ConfInstInfo confInstInfo) {
        return isWebinarContentOnlyEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMyAccountShareIdpEnabled(ConfInstInfo confInstInfo) {
        return isMyAccountShareIdpEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMMRSupportDisableLTTCaptions(ConfInstInfo confInstInfo) {
        return isMMRSupportDisableLTTCaptionsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPersistEditChatDisabled(ConfInstInfo confInstInfo) {
        return isPersistEditChatDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingSupportInvite(ConfInstInfo confInstInfo) {
        return isMeetingSupportInviteImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSignedInUserMeetingOn(ConfInstInfo confInstInfo) {
        return isSignedInUserMeetingOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDirectShareClient(ConfInstInfo confInstInfo) {
        return isDirectShareClientImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSmartSummaryFeatureOn(ConfInstInfo confInstInfo) {
        return isSmartSummaryFeatureOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needAuthenticateMyIdp(ConfInstInfo confInstInfo) {
        return needAuthenticateMyIdpImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isModeratedUnmuteEnabled(ConfInstInfo confInstInfo) {
        return isModeratedUnmuteEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The minutes int is passed through raw, with no default substituted for zero.
     */
    @Override
    public int getPPMFreeMeetingMins(ConfInstInfo confInstInfo) {
        return getPPMFreeMeetingMinsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAudioOnlyMeeting(ConfInstInfo confInstInfo) {
        return isAudioOnlyMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getE2EELearnMoreLink(ConfInstInfo confInstInfo) {
        return getE2EELearnMoreLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptInputScreenName(ConfInstInfo confInstInfo) {
        return needPromptInputScreenNameImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean canCopyChatContent(ConfInstInfo confInstInfo) {
        return canCopyChatContentImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPersonalBOEnabled(ConfInstInfo confInstInfo) {
        return isPersonalBOEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Separate from isCall; the two native reads are not combined.
     */
    @Override
    public boolean isPhoneCall(ConfInstInfo confInstInfo) {
        return isPhoneCallImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isRequestHostStartCMRLocked(ConfInstInfo confInstInfo) {
        return isRequestHostStartCMRLockedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDisplayPracticeSessionUserCountsEnabled(ConfInstInfo confInstInfo) {
        return isDisplayPracticeSessionUserCountsEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean inSilentMode(ConfInstInfo confInstInfo) {
        return inSilentModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAudioStoppedByDisclaimer(ConfInstInfo confInstInfo) {
        return isAudioStoppedByDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptGuestParticipantLoginWhenJoin(ConfInstInfo confInstInfo) {
        return needPromptGuestParticipantLoginWhenJoinImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A single native boolean. isVideoStoppedByDisclaimer and isVideoFeatureForbidden are
     * independent reads.
     */
    @Override
    public boolean isVideoOn(ConfInstInfo confInstInfo) {
        return isVideoOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isBindTelephoneUserEnable(ConfInstInfo confInstInfo) {
        return isBindTelephoneUserEnableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLocalRecordingOnAnnotationLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isLocalRecordingOnAnnotationLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWBFeatureOFF(ConfInstInfo confInstInfo) {
        return isWBFeatureOFFImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareOneDriveOFF(ConfInstInfo confInstInfo) {
        return isShareOneDriveOFFImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLiveTranscriptionFeatureOn(ConfInstInfo confInstInfo) {
        return isLiveTranscriptionFeatureOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isInVideoCompanionMode(ConfInstInfo confInstInfo) {
        return isInVideoCompanionModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDcHybridMeeting(ConfInstInfo confInstInfo) {
        return isDcHybridMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowSaveAnnotation(ConfInstInfo confInstInfo) {
        return isAllowSaveAnnotationImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMessageAndFeedbackNotifyEnabled(ConfInstInfo confInstInfo) {
        return isMessageAndFeedbackNotifyEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A separate read from getLaunchReason, returned as a raw int code.
     */
    @Override
    public int getWillLaunchReason(ConfInstInfo confInstInfo) {
        return getWillLaunchReasonImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Bytes returned undecoded. Callers handle null and empty arrays.
     */
    @Override
    public byte[] getCachedNameForSameAccountMeeting(ConfInstInfo confInstInfo) {
        return getCachedNameForSameAccountMeetingImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A CustomizeInfo built by native code, independent of getJoinMeetingDisclaimer.
     */
    @Override
    public CustomizeInfo getJoinMeetingConfirmInfo(ConfInstInfo confInstInfo) {
        return getJoinMeetingConfirmInfoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean is3rdNotSetScheduleTime(ConfInstInfo confInstInfo) {
        return is3rdNotSetScheduleTimeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSharedContentOnlyEnabled(ConfInstInfo confInstInfo) {
        return isSharedContentOnlyEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isVideoVirtualBkgndEnabled(ConfInstInfo confInstInfo) {
        return isVideoVirtualBkgndEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getDcHybridMeetingPrivacyURL(ConfInstInfo confInstInfo) {
        return getDcHybridMeetingPrivacyURLImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isIncomingLiveStreamEnabled(ConfInstInfo confInstInfo) {
        return isIncomingLiveStreamEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptMeetingFraudWarnDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptMeetingFraudWarnDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isHighlightGuestFeatureEnabled(ConfInstInfo confInstInfo) {
        return isHighlightGuestFeatureEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPMCNewExperienceEnabled(ConfInstInfo confInstInfo) {
        return isPMCNewExperienceEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareOnlyMeeting(ConfInstInfo confInstInfo) {
        return isShareOnlyMeetingImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Separate from getMeetingPassword. Any difference between the two strings comes from native
     * code, since neither wrapper transforms its result.
     */
    @Override
    public String getRawMeetingPassword(ConfInstInfo confInstInfo) {
        return getRawMeetingPasswordImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isJoinWithoutVideoByForceVB(ConfInstInfo confInstInfo) {
        return isJoinWithoutVideoByForceVBImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The visibility type int is not validated or mapped here.
     */
    @Override
    public int getWaterMarkerVisibleOnType(ConfInstInfo confInstInfo) {
        return getWaterMarkerVisibleOnTypeImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Returns a String array from native code; the array and its elements reach the caller as
     * produced.
     */
    @Override
    public String[] getDcRegionInfoWithoutDC2ndParam(ConfInstInfo confInstInfo) {
        return getDcRegionInfoWithoutDC2ndParamImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getShareBoxFileInASUrl(ConfInstInfo confInstInfo) {
        return getShareBoxFileInASUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDisplayWebinarChatSettingEnabled(ConfInstInfo confInstInfo) {
        return isDisplayWebinarChatSettingEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The role is an int code passed through unchanged.
     */
    @Override
    public int getMyRole(ConfInstInfo confInstInfo) {
        return getMyRoleImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String get1On1BuddyLocalPic(ConfInstInfo confInstInfo) {
        return get1On1BuddyLocalPicImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSameAccountWithHost(ConfInstInfo confInstInfo) {
        return isSameAccountWithHostImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Receive-side counterpart of getDisableSendVideoReason, read through its own native method.
     */
    @Override
    public int getDisableRecvVideoReason(ConfInstInfo confInstInfo) {
        return getDisableRecvVideoReasonImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isNameAnnouncementVoiceEnabled(ConfInstInfo confInstInfo) {
        return isNameAnnouncementVoiceEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isRequestLocalRecordPermissionEnabled(ConfInstInfo confInstInfo) {
        return isRequestLocalRecordPermissionEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isInstantMeeting(ConfInstInfo confInstInfo) {
        return isInstantMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getGeoRegionNetwork(ConfInstInfo confInstInfo) {
        // The native method is spelled GetGeoRegionNetworkImpl with a capital G. JNI binds that
        // exact name, not the public one.
        return GetGeoRegionNetworkImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Unlike disAgreeViewBOActDisclaimer, this takes no boolean. It returns nothing, so the caller
     * cannot tell whether the agreement was recorded.
     */
    @Override
    public void agreeViewBOActDisclaimer(ConfInstInfo confInstInfo) {
        agreeViewBOActDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean playChimeByDefault(ConfInstInfo confInstInfo) {
        return playChimeByDefaultImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getMyEmail(ConfInstInfo confInstInfo) {
        return getMyEmailImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code supplies the CustomizeInfo object.
     */
    @Override
    public CustomizeInfo getLiveNoteDisclaimerInfo(ConfInstInfo confInstInfo) {
        return getLiveNoteDisclaimerInfoImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Country codes come back as raw bytes, like getCallInCountryCodes, and callers decode them.
     */
    @Override
    public byte[] getRealNameAuthCountryCodes(ConfInstInfo confInstInfo) {
        return getRealNameAuthCountryCodesImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public byte[] getShareGoogleDriveFileInChatUrl(ConfInstInfo confInstInfo) {
        return getShareGoogleDriveFileInChatUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isKubiEnabled(ConfInstInfo confInstInfo) {
        return isKubiEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The bytes are undecoded. isCustomizedAIDisclaimerEnabled is a separate flag not consulted
     * here.
     */
    @Override
    public byte[] getCutomizedAIDisclaimerInfo(ConfInstInfo confInstInfo) {
        return getCutomizedAIDisclaimerInfoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptJoinWebinarDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptJoinWebinarDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLipsyncAvatarEnabled(ConfInstInfo confInstInfo) {
        return isLipsyncAvatarEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A CustomizeInfo returned exactly as native code created it.
     */
    @Override
    public CustomizeInfo getWebinarUnmuteAttendeeDisclaimer(ConfInstInfo confInstInfo) {
        return getWebinarUnmuteAttendeeDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCombineMeetingCallAndVideoPreviewEnabled(ConfInstInfo confInstInfo) {
        return isCombineMeetingCallAndVideoPreviewEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptNDIBroadcastDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptNDIBroadcastDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSupportAdvancedPollEnabled(ConfInstInfo confInstInfo) {
        return isSupportAdvancedPollEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Settings arrive as raw bytes for the caller to parse.
     */
    @Override
    public byte[] getQueryPrivilegeSettings(ConfInstInfo confInstInfo) {
        return getQueryPrivilegeSettingsImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The opacity level int is passed through without clamping.
     */
    @Override
    public int getWaterMarkerOpacityLevel(ConfInstInfo confInstInfo) {
        return getWaterMarkerOpacityLevelImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCombineWaitingForHostAndWaitingRoomEnabled(ConfInstInfo confInstInfo) {
        return isCombineWaitingForHostAndWaitingRoomEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowAttendeeViewAllQuestionChangable(ConfInstInfo confInstInfo) {
        return isAllowAttendeeViewAllQuestionChangableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLocalRecordingOnMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isLocalRecordingOnMeetingChatLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String get1On1BuddyScreeName(ConfInstInfo confInstInfo) {
        return get1On1BuddyScreeNameImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareSettingTypeLocked(ConfInstInfo confInstInfo) {
        return isShareSettingTypeLockedImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The option int is returned raw.
     */
    @Override
    public int getShowArchiveIconOption(ConfInstInfo confInstInfo) {
        return getShowArchiveIconOptionImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Byte form, unlike getShareBoxFileInASUrl, which returns a String.
     */
    @Override
    public byte[] getShareBoxFileInChatUrl(ConfInstInfo confInstInfo) {
        return getShareBoxFileInChatUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isCMRRecordingOnAnnotationLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isCMRRecordingOnAnnotationLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean notSupportTelephony(ConfInstInfo confInstInfo) {
        return notSupportTelephonyImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean canActAsCCEditor(ConfInstInfo confInstInfo) {
        return canActAsCCEditorImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSupportComposeLiveURLByUTK(ConfInstInfo confInstInfo) {
        return isSupportComposeLiveURLByUTKImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptJoinMeetingDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptJoinMeetingDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The disclaimer arrives as raw bytes. Unlike getMeetingFraudWarnPrivacy, this method does no
     * protobuf parsing.
     */
    @Override
    public byte[] getSmartRecordingDisclaimer(ConfInstInfo confInstInfo) {
        return getSmartRecordingDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isE2EEncMeeting(ConfInstInfo confInstInfo) {
        return isE2EEncMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMMRSupportSubscribeVirtualUser(ConfInstInfo confInstInfo) {
        return isMMRSupportSubscribeVirtualUserImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The cover type int is passed through unchanged.
     */
    @Override
    public int getWaterMarkerCoverType(ConfInstInfo confInstInfo) {
        return getWaterMarkerCoverTypeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean amIGuest(ConfInstInfo confInstInfo) {
        return amIGuestImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getVanityMeetingID(ConfInstInfo confInstInfo) {
        return getVanityMeetingIDImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Separate from isAICompanionTurnOnFlowEnabled, with no shared state in Java.
     */
    @Override
    public boolean isAICompanionTurnOffFlowEnabled(ConfInstInfo confInstInfo) {
        return isAICompanionTurnOffFlowEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Byte variant; getShareDropboxFileInASUrl returns the String variant.
     */
    @Override
    public byte[] getShareDropboxFileInChatUrl(ConfInstInfo confInstInfo) {
        return getShareDropboxFileInChatUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getNDIBroadcastPrivacyUrl(ConfInstInfo confInstInfo) {
        return getNDIBroadcastPrivacyUrlImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A separate read from increaseGreenRoomGuidePromptCount. This class keeps no counter of its
     * own.
     */
    @Override
    public boolean needPromptGreenRoomGuide(ConfInstInfo confInstInfo) {
        return needPromptGreenRoomGuideImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isShareGoogleDriveOFF(ConfInstInfo confInstInfo) {
        return isShareGoogleDriveOFFImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Raw bytes, separate from getAllowCallMeUserPhoneInfos.
     */
    @Override
    public byte[] getUserPhoneInfos(ConfInstInfo confInstInfo) {
        return getUserPhoneInfosImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isUnbindTelephoneUserEnable(ConfInstInfo confInstInfo) {
        return isUnbindTelephoneUserEnableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPollingLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isPollingLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The reason code int is passed through raw.
     */
    @Override
    public int getBOJoinReasonCode(ConfInstInfo confInstInfo) {
        return getBOJoinReasonCodeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isRaiseHandSeparateFromReactionsEnabled(ConfInstInfo confInstInfo) {
        return isRaiseHandSeparateFromReactionsEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isVideoFeatureForbidden(ConfInstInfo confInstInfo) {
        return isVideoFeatureForbiddenImpl(toNativeHandle(confInstInfo));
    }

    /**
     * An int error code with no mapping here.
     */
    @Override
    public int getSubConfLeaveErrorCode(ConfInstInfo confInstInfo) {
        return getSubConfLeaveErrorCodeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMultiShareDisabled(ConfInstInfo confInstInfo) {
        return isMultiShareDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isWebinar(ConfInstInfo confInstInfo) {
        return isWebinarImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The count int is returned without a non-negative check.
     */
    @Override
    public int getGiftMeetingCount(ConfInstInfo confInstInfo) {
        return getGiftMeetingCountImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isNoVideoMeetingUIEnable(ConfInstInfo confInstInfo) {
        return isNoVideoMeetingUIEnableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getConfUserAccountId(final ConfInstInfo confInstInfo) {
        // The final modifier only stops the parameter being reassigned inside this method, and the
        // this qualifiers have no effect on dispatch.
        return this.getConfUserAccountIdImpl(this.toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptOnZoomSummitPreview(ConfInstInfo confInstInfo) {
        return needPromptOnZoomSummitPreviewImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPPMeetingCreditEnabled(ConfInstInfo confInstInfo) {
        return isPPMeetingCreditEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isF2FMeeting(ConfInstInfo confInstInfo) {
        return isF2FMeetingImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Bytes returned undecoded to the caller.
     */
    @Override
    public byte[] getInternalMMRModeDisclaimer(ConfInstInfo confInstInfo) {
        return getInternalMMRModeDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSurvivabilityModeEnabled(ConfInstInfo confInstInfo) {
        return IsSurvivabilityModeEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The algorithm int is passed through unchanged, with no Java enum applied.
     */
    @Override
    public int getConfEncryptionAlg(ConfInstInfo confInstInfo) {
        return getConfEncryptionAlgImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isOnZoomMeeting(ConfInstInfo confInstInfo) {
        return isOnZoomMeetingImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAnnoationOff(ConfInstInfo confInstInfo) {
        return isAnnoationOffImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptSmartSummaryDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptSmartSummaryDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSupportLivestreamToZoomEventLobby(ConfInstInfo confInstInfo) {
        return isSupportLivestreamToZoomEventLobbyImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getMeshMeetingPrivacyUrl(ConfInstInfo confInstInfo) {
        return getMeshMeetingPrivacyUrlImpl(toNativeHandle(confInstInfo));
    }

    /**
     * A type int, read separately from the two getDcRegionInfoWithoutDC accessors.
     */
    @Override
    public int getDcRegionInfoType(ConfInstInfo confInstInfo) {
        return getDcRegionInfoTypeImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Multiple URLs come back as one byte array that callers must decode.
     */
    @Override
    public byte[] getMultiVanityURLs(ConfInstInfo confInstInfo) {
        return getMultiVanityURLsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAuthLocalRecordDisabled(ConfInstInfo confInstInfo) {
        return isAuthLocalRecordDisabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Raw bytes, separate from needPromptSmartSummaryDisclaimer.
     */
    @Override
    public byte[] getSmartSummaryDisclaimerInfo(ConfInstInfo confInstInfo) {
        return getSmartSummaryDisclaimerInfoImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMultiLanguageTranscriptionEnabled(ConfInstInfo confInstInfo) {
        return isMultiLanguageTranscriptionEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getZoomEventsLivestreamLabel(final ConfInstInfo confInstInfo) {
        // final and this are purely syntactic here; the call is the same as in the other wrappers.
        return this.getZoomEventsLivestreamLabelImpl(this.toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAllowViewFullTranscriptEnabled(ConfInstInfo confInstInfo) {
        return isAllowViewFullTranscriptEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The URL string is passed through without validation.
     */
    @Override
    public String getGiftUpgradeUrl(ConfInstInfo confInstInfo) {
        return getGiftUpgradeUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isManualTranscriptionFeatureOn(ConfInstInfo confInstInfo) {
        return isManualTranscriptionFeatureOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAutoSwitchToNewestShareEnabled(ConfInstInfo confInstInfo) {
        return isAutoSwitchToNewestShareEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isHostChatToWaitingRoomDisabled(ConfInstInfo confInstInfo) {
        return isHostChatToWaitingRoomDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPersistGIFChatDisabled(ConfInstInfo confInstInfo) {
        return isPersistGIFChatDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAICMultipleLanguageEnabled(ConfInstInfo confInstInfo) {
        return isAICMultipleLanguageEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingChatLegalNoticeAvailable(ConfInstInfo confInstInfo) {
        return isMeetingChatLegalNoticeAvailableImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Separate from isMeetingAnimatedReactionsEnable; each is read through its own native method.
     */
    @Override
    public boolean isMeetingAnimatedReactionsAvailable(ConfInstInfo confInstInfo) {
        return isMeetingAnimatedReactionsAvailableImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isMeetingSupportCameraControl(ConfInstInfo confInstInfo) {
        return isMeetingSupportCameraControlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isReportIssueEnabled(ConfInstInfo confInstInfo) {
        return isReportIssueEnabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isJoinZEWithCompanionMode(ConfInstInfo confInstInfo) {
        return isJoinZEWithCompanionModeImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getRegisterTermsLink(ConfInstInfo confInstInfo) {
        return getRegisterTermsLinkImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isAttendeeAnnotationLocked(ConfInstInfo confInstInfo) {
        return isAttendeeAnnotationLockedImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isDirectStart(ConfInstInfo confInstInfo) {
        return isDirectStartImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getToSUrl(ConfInstInfo confInstInfo) {
        return getToSUrlImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean needPromptOnZoomJoinDisclaimer(ConfInstInfo confInstInfo) {
        return needPromptOnZoomJoinDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Native code constructs the CustomizeInfo object.
     */
    @Override
    public CustomizeInfo getWebinarPanelistJoinDisclaimer(ConfInstInfo confInstInfo) {
        return getWebinarPanelistJoinDisclaimerImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isPSTNPassWordProtectionOn(ConfInstInfo confInstInfo) {
        return isPSTNPassWordProtectionOnImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public String getUserSettingLink(ConfInstInfo confInstInfo) {
        return getUserSettingLinkImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The credits arrive as raw bytes for the caller to decode.
     */
    @Override
    public byte[] getUserBasicPlusCredits(ConfInstInfo confInstInfo) {
        return getUserBasicPlusCreditsImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isLocalRecordDisabled(ConfInstInfo confInstInfo) {
        return isLocalRecordDisabledImpl(toNativeHandle(confInstInfo));
    }

    @Override
    public boolean isSupportRaiseHandQueue(ConfInstInfo confInstInfo) {
        return isSupportRaiseHandQueueImpl(toNativeHandle(confInstInfo));
    }

    /**
     * The last wrapper; any new ConfContextApi method needs both a wrapper here and a matching
     * native declaration below.
     */
    @Override
    public boolean isAnimalAvatarEnabled(ConfInstInfo confInstInfo) {
        return isAnimalAvatarEnabledImpl(toNativeHandle(confInstInfo));
    }

    /**
     * Every native method from here on takes the encoded instance bytes as its first parameter.
     * Each Java name is part of the JNI lookup, so renaming one breaks binding.
     */
    private native String getAppContextStringImpl(byte[] bArr);

    /**
     * Void return, so a failed store is not reported to Java.
     */
    private native void setAppContextStringImpl(byte[] bArr, String str);

    private native boolean isCallImpl(byte[] bArr);

    private native boolean isProductionStudioEnabledImpl(byte[] bArr);

    private native boolean isInGreenRoomImpl(byte[] bArr);

    private native boolean isAllowParticipantRenameLockedImpl(byte[] bArr);

    private native boolean isLoginUserImpl(byte[] bArr);

    private native boolean isAllowUserRejoinAfterRemoveImpl(byte[] bArr);

    private native boolean isRecurringExceptNoFixTimeImpl(byte[] bArr);

    private native String getIdpLearnMoreLinkImpl(byte[] bArr);

    private native boolean isArchiveOnMeetingChatLegalNoticeAvailableImpl(byte[] bArr);

    private native boolean isSupportConfidentialWaterMarkerImpl(byte[] bArr);

    private native boolean isAICompanionTurnOnFlowEnabledImpl(byte[] bArr);

    /**
     * Byte-array natives like this one leave decoding to callers. Only
     * getMeetingFraudWarnDisclaimerImpl is parsed inside this class.
     */
    private native byte[] getMeetingItemProtoDataImpl(byte[] bArr);

    /**
     * Primitive returns such as this int are simply copied back to the caller; no exception marks
     * an error value.
     */
    private native int getBasicPlusExtendedMeetingDurationMinsImpl(byte[] bArr);

    private native boolean isAutoShowJoinAudioDialogEnabledImpl(byte[] bArr);

    private native boolean isSuspendMeetingEnabledImpl(byte[] bArr);

    private native boolean isMeetingArchivingDisclaimerAvailableImpl(byte[] bArr);

    private native boolean isNeedHideMeetingPasscodeImpl(byte[] bArr);

    private native String getMeetingPasswordImpl(byte[] bArr);

    private native boolean isUnencryptedDataPromptEnabledImpl(byte[] bArr);

    private native boolean isLoadMsgWhenJoinCMCHalfwayEnabledImpl(byte[] bArr);

    private native boolean isDisableImmerseModeImpl(byte[] bArr);

    /**
     * Declared to return a Java object, so native code must create a LeaveReasonErrorDesc itself
     * or return null.
     */
    private native LeaveReasonErrorDesc getLeaveReasonErrorDescImpl(byte[] bArr);

    private native boolean isScreenShareInMeetingDisabledImpl(byte[] bArr);

    private native boolean isJoinZECompanionModeWithSessionImageImpl(byte[] bArr);

    private native boolean isBrandingMeetingImpl(byte[] bArr);

    private native boolean needUserConfirmToJoinOrStartMeetingImpl(byte[] bArr);

    private native boolean isScreenShareDisabledImpl(byte[] bArr);

    private native boolean isAllowAttendeeUpvoteQuestionChangableImpl(byte[] bArr);

    private native boolean isAttendeeTollFreeCallOutEnabledImpl(byte[] bArr);

    private native boolean isQALegalNoticeAvailableImpl(byte[] bArr);

    private native String getLiveStreamViewUrlImpl(byte[] bArr);

    private native String getEventDetailLinkImpl(byte[] bArr);

    private native boolean isMultiShareFixedSubscriptionOrderEnabledImpl(byte[] bArr);

    private native String getPrivacyUrlImpl(byte[] bArr);

    private native boolean needPromptCannotJoinDifferentMeetingImpl(byte[] bArr);

    private native boolean allowUserHideFeatureDisclaimerImpl(byte[] bArr);

    /**
     * Returns a Java byte array that native code allocates.
     */
    private native byte[] getAllowCallMeUserPhoneInfosImpl(byte[] bArr);

    private native boolean isShareDesktopDisabledImpl(byte[] bArr);

    private native boolean isShareMyIdpEnabledImpl(byte[] bArr);

    private native byte[] getCallInCountryCodesImpl(byte[] bArr);

    private native int getMeetingInviteeCountImpl(byte[] bArr);

    private native boolean isSwitchCompanionModeEnabledImpl(byte[] bArr);

    private native boolean hasZoomIMImpl(byte[] bArr);

    private native boolean isPracticeSessionFeatureOnImpl(byte[] bArr);

    private native boolean isPutAllIntoWaitingRoomWhenLeaveEnabledImpl(byte[] bArr);

    private native boolean isGovMilEnvironmentImpl(byte[] bArr);

    private native boolean needPromptBrandingPreviewImpl(byte[] bArr);

    private native boolean isAiSummaryDisclaimerCustomizedImpl(byte[] bArr);

    private native int getParticipantLimitImpl(byte[] bArr);

    private native boolean isNewBOEnabledImpl(byte[] bArr);

    private native boolean canRemoveVBImageVideoImpl(byte[] bArr);

    private native boolean isStopIncomingVideoEnabledImpl(byte[] bArr);

    private native boolean needConfirmGDPRImpl(byte[] bArr);

    private native boolean isWebinarEmojiReactionEnabledImpl(byte[] bArr);

    private native byte[] getOnZoomJoinDisclaimerInfoImpl(byte[] bArr);

    private native String getSavedCountryCodeImpl(byte[] bArr);

    private native boolean isHostOnlyCMREnabledImpl(byte[] bArr);

    private native boolean isClosedCaptionLegalNoticeAvailableImpl(byte[] bArr);

    private native boolean isForceEnableVideoVirtualBkgndImpl(byte[] bArr);

    private native String getBONameImpl(byte[] bArr);

    private native boolean needPromptLiveStreamDisclaimerImpl(byte[] bArr);

    private native String getMyScreenNameImpl(byte[] bArr);

    /**
     * Declared as Object, so JNI accepts any reference native code returns, and the wrapper adds
     * no cast.
     */
    private native Object getMyNameTagImpl(byte[] bArr);

    private native boolean isLeaveAssignNewHostEnabledImpl(byte[] bArr);

    private native boolean isAutoCMRForbidManualStopImpl(byte[] bArr);

    /**
     * Native code must construct the CustomizeInfo instance, as with the other
     * CustomizeInfo-returning natives.
     */
    private native CustomizeInfo getLiveStreamDisclaimerImpl(byte[] bArr);

    private native String getMyPronounsImpl(byte[] bArr);

    private native boolean needShowDesignedLocalRecordTipImpl(byte[] bArr);

    private native String getDcRegionInfoWithoutDC1stParamImpl(byte[] bArr);

    private native boolean isShowKeypadWhenPhoneUserJoinEnabledImpl(byte[] bArr);

    /**
     * A 64-bit primitive return that reaches the caller without narrowing.
     */
    private native long getWaterMarkerPositionImpl(byte[] bArr);

    private native boolean isFileTransferEnabledImpl(byte[] bArr);

    private native boolean isShareDropBoxOFFImpl(byte[] bArr);

    private native boolean isShowUserAvatarDisabledImpl(byte[] bArr);

    private native boolean isAllowParticipantRenameEnabledImpl(byte[] bArr);

    private native byte[] getShareOneDriveFileInChatUrlImpl(byte[] bArr);

    private native byte[] getZappSidecarInfoImpl(byte[] bArr);

    private native String get1On1BuddyPhoneNumberImpl(byte[] bArr);

    private native boolean needPromptUnmuteAudioPrivacyWhenJoinMeetingImpl(byte[] bArr);

    private native boolean isCustomEmojiEnabledImpl(byte[] bArr);

    private native String getRegisterPrivacyPolicyLinkImpl(byte[] bArr);

    private native boolean isPTLoginImpl(byte[] bArr);

    private native boolean isProctoringModeEnabledImpl(byte[] bArr);

    private native int getFreeMeetingLimitMeetingDurationMinsImpl(byte[] bArr);

    private native boolean isSimuliveWebinarImpl(byte[] bArr);

    private native boolean isUseAllEmojisImpl(byte[] bArr);

    private native String getMeetingIdImpl(byte[] bArr);

    private native boolean isSpecificDomainBlockMeetingImpl(byte[] bArr);

    private native boolean isLiveStreamDisclaimerCustomizedImpl(byte[] bArr);

    private native boolean hasPresetAVWhenAcceptVideoCallImpl(byte[] bArr);

    private native boolean isQueryEntranceEnabledImpl(byte[] bArr);

    private native boolean isSimuliveQAReplyTextLockedImpl(byte[] bArr);

    private native boolean needPromptWebinarBODisclaimerImpl(byte[] bArr);

    private native boolean isPrivateChatOFFImpl(byte[] bArr);

    private native boolean isConfUserLoginImpl(byte[] bArr);

    private native boolean isEmojiAudibleReactionEnabledImpl(byte[] bArr);

    private native boolean isMeetingQueryFeatureOnImpl(byte[] bArr);

    private native boolean isMasterConfSupportPutUserinWaitingListUponEntryImpl(byte[] bArr);

    private native boolean isConnectServiceModeImpl(byte[] bArr);

    private native String getChinaMeetingPrivacyUrlImpl(byte[] bArr);

    private native boolean canAddVBImageVideoImpl(byte[] bArr);

    private native String getRealNameAuthPrivacyURLImpl(byte[] bArr);

    private native int getAttendeeDefaultChatToImpl(byte[] bArr);

    private native boolean isZappSidecarEnabledImpl(byte[] bArr);

    private native boolean isPlayRecordVoiceNotiImpl(byte[] bArr);

    private native boolean isCustom3DAvatarEnabledImpl(byte[] bArr);

    private native String getZoomAILearnMoreLinkImpl(byte[] bArr);

    private native boolean isClosedCaptionOnImpl(byte[] bArr);

    private native boolean isMMRSupportWaitingRoomMsgImpl(byte[] bArr);

    private native boolean isVideoFilterEnabledImpl(byte[] bArr);

    private native boolean needPromptViewBOActDisclaimerImpl(byte[] bArr);

    private native boolean IsFilterTWEmojiEnabledImpl(byte[] bArr);

    private native boolean needPromptLiveNotesDisclaimerImpl(byte[] bArr);

    private native String getRecordingManagementURLImpl(byte[] bArr);

    /**
     * Void with no result; the only native declared here that takes just the encoded bytes and
     * returns nothing besides agreeViewBOActDisclaimerImpl.
     */
    private native void increaseGreenRoomGuidePromptCountImpl(byte[] bArr);

    private native boolean needPromptInternalMMRModeGuestJoinDisclaimerImpl(byte[] bArr);

    private native boolean isWebClientSignedInUserMeetingOnImpl(byte[] bArr);

    private native String getRegisterAccountOwnerLinkImpl(byte[] bArr);

    private native String getShareDropboxFileInASUrlImpl(byte[] bArr);

    private native String getAccountPrivacyURLImpl(byte[] bArr);

    private native boolean isMultipleCMAEnabledImpl(byte[] bArr);

    private native boolean isDynamicEmojiEnabledImpl(byte[] bArr);

    private native boolean isPresenterLayoutEnabledImpl(byte[] bArr);

    private native CustomizeInfo getWebinarPromoteDisclaimerImpl(byte[] bArr);

    private native boolean isWaterMarkerEnabledImpl(byte[] bArr);

    private native boolean isUsingNewWhiteboardWhenScreenShareImpl(byte[] bArr);

    private native boolean isVideoStoppedByDisclaimerImpl(byte[] bArr);

    private native boolean needConfirmVideoPrivacyWhenJoinMeetingImpl(byte[] bArr);

    private native boolean isChangeMeetingTopicEnabledImpl(byte[] bArr);

    private native boolean isInCompanionModeImpl(byte[] bArr);

    private native int getLaunchReasonImpl(byte[] bArr);

    private native boolean supportPutUserinWaitingListUponEntryFeatureImpl(byte[] bArr);

    private native boolean isHideBandwidthSpeedometerIconImpl(byte[] bArr);

    private native String getSharePointFileInASUrlImpl(byte[] bArr);

    private native boolean isGRSupportedImpl(byte[] bArr);

    private native boolean isShareBoxComOFFImpl(byte[] bArr);

    private native boolean isChatOffImpl(byte[] bArr);

    /**
     * The only byte-returning native whose bytes this class parses, inside
     * getMeetingFraudWarnPrivacy.
     */
    private native byte[] getMeetingFraudWarnDisclaimerImpl(byte[] bArr);

    private native boolean isAllowSaveWBImpl(byte[] bArr);

    private native String getConfidentialWaterMarkerImpl(byte[] bArr);

    private native boolean isDynamicShowResourceButtonEnabledImpl(byte[] bArr);

    private native int getFileTransferLimitSizeImpl(byte[] bArr);

    private native String getShareGoogleDriveFileInASUrlImpl(byte[] bArr);

    private native boolean isLivestreamMenuDisabledImpl(byte[] bArr);

    private native boolean isVideoVirtualBkgndLockedImpl(byte[] bArr);

    private native boolean isEmojiReactionEnabledImpl(byte[] bArr);

    private native boolean isPMCForBackendEnabledImpl(byte[] bArr);

    private native byte[] getSharePointFileInChatUrlImpl(byte[] bArr);

    private native boolean isTeamChatEnabledImpl(byte[] bArr);

    private native boolean isPersistReplyChatDisabledImpl(byte[] bArr);

    private native boolean isTspEnabledImpl(byte[] bArr);

    private native String getActiveAccountInfoImpl(byte[] bArr);

    private native String getLocalMeetingNumberImpl(byte[] bArr);

    private native boolean isMeetingArchivingDisclaimerCustomizedImpl(byte[] bArr);

    private native boolean isEnableGenerateAvatarFromPictureImpl(byte[] bArr);

    private native String getMyIdpTypeImpl(byte[] bArr);

    private native boolean playChimeInHostSideOnlyImpl(byte[] bArr);

    private native CustomizeInfo getStartRecordingDisclaimerImpl(byte[] bArr);

    private native boolean isPACTipsHasShownImpl(byte[] bArr);

    private native boolean isNewSimuliveEnabledImpl(byte[] bArr);

    /**
     * Declared boolean despite the get prefix, matching its wrapper.
     */
    private native boolean getOriginalHostImpl(byte[] bArr);

    private native boolean isAllowParticipantStartCMRImpl(byte[] bArr);

    private native boolean isCustomizedAIDisclaimerEnabledImpl(byte[] bArr);

    private native boolean isNewWebinarQAEnabledImpl(byte[] bArr);

    private native boolean needPromptLoginWhenJoinImpl(byte[] bArr);

    /**
     * A long return, passed back raw by getConfOption.
     */
    private native long getConfOptionImpl(byte[] bArr);

    private native boolean isJoinZRWithCompanionModeImpl(byte[] bArr);

    private native boolean isShareMyPronounsEnabledImpl(byte[] bArr);

    private native String getH323PasswordImpl(byte[] bArr);

    private native boolean isHostRenameWaitingRoomAttendeesEnabledImpl(byte[] bArr);

    private native boolean needPromptQueryDisclaimerImpl(byte[] bArr);

    private native boolean isMeetingLanguageLockedImpl(byte[] bArr);

    private native boolean isInviteZoomPhoneNewFlowEnabledImpl(byte[] bArr);

    private native int getDisableSendVideoReasonImpl(byte[] bArr);

    private native int getPbxCompliantMeetingCallStatusImpl(byte[] bArr);

    private native boolean isAudioWatermarkEnabledImpl(byte[] bArr);

    private native boolean needPromptStartRecordingDisclaimerImpl(byte[] bArr);

    private native boolean isSupportCallInImpl(byte[] bArr);

    private native boolean canUpgradeThisFreeMeetingImpl(byte[] bArr);

    private native boolean isShareCameraOnImpl(byte[] bArr);

    private native boolean isGovEnvironmentImpl(byte[] bArr);

    private native boolean isAllowParticipantLocalRecordLockedImpl(byte[] bArr);

    private native boolean isMeetingSupportSilentModeImpl(byte[] bArr);

    private native boolean isPACMeetingImpl(byte[] bArr);

    private native boolean needPromptCaptionsDisclaimerImpl(byte[] bArr);

    private native boolean isVideoStudioEffectEnabledImpl(byte[] bArr);

    private native boolean needPromptChinaMeetingPrivacyImpl(byte[] bArr);

    private native boolean isRecordDisabledImpl(byte[] bArr);

    private native boolean isAllowUserAddVBItemsImpl(byte[] bArr);

    private native boolean isZEMeetingShowPairZREnabledImpl(byte[] bArr);

    private native int getShowCMCSystemMsgConfigImpl(byte[] bArr);

    private native String getShareOneDriveFileInASUrlImpl(byte[] bArr);

    private native boolean isQANDAOFFImpl(byte[] bArr);

    private native boolean isGalleryPlusWallpaperEnabledImpl(byte[] bArr);

    /**
     * A long return, separate from getConfOptionImpl.
     */
    private native long getUserOption2Impl(byte[] bArr);

    private native boolean isLocalLiveStreamEnabledImpl(byte[] bArr);

    private native CustomizeInfo getCustomizedLiveStreamDisclaimerImpl(byte[] bArr);

    private native boolean isMeetingAnimatedReactionsEnableImpl(byte[] bArr);

    private native boolean isSimplifyConsentNoticeEnabledImpl(byte[] bArr);

    private native boolean isAiCompanionDisclaimerCustomizedImpl(byte[] bArr);

    private native boolean isLTTTextLiveTranslationEnabledImpl(byte[] bArr);

    private native boolean isHostSwitchWaterMarkerEnabledImpl(byte[] bArr);

    private native boolean isRequireEncryptionFor3rdEndpointsImpl(byte[] bArr);

    private native boolean isBasicPlusHostEnabledImpl(byte[] bArr);

    private native boolean isCMRRecordingOnMeetingChatLegalNoticeAvailableImpl(byte[] bArr);

    private native boolean is3DAvatarEnabledImpl(byte[] bArr);

    /**
     * Capitalised G; its wrapper calls it through this, which makes no difference to binding.
     */
    private native String GetSurvivabilityModeLearnMoreLinkImpl(byte[] bArr);

    /**
     * Capitalised I; JNI matches this exact name.
     */
    private native boolean IsSurvivabilityModeEnabledImpl(byte[] bArr);

    private native boolean notSupportVoIPImpl(byte[] bArr);

    private native boolean isWebinarBOSupportedImpl(byte[] bArr);

    private native boolean isEnableMeetingFocusModeImpl(byte[] bArr);

    private native boolean isSaveChatOFFImpl(byte[] bArr);

    private native boolean needPromptMeetingConnectorGuestJoinDisclaimerImpl(byte[] bArr);

    private native boolean isFeedbackEnableImpl(byte[] bArr);

    private native boolean isMasterConfSupportSilentModeImpl(byte[] bArr);

    private native boolean IsDisableHyperLinkEnabledImpl(byte[] bArr);

    private native boolean isMeetingSupportCMRImpl(byte[] bArr);

    private native boolean needPromptArchiveDisclaimerImpl(byte[] bArr);

    private native int getSaveChatPrivilegeImpl(byte[] bArr);

    /**
     * Capitalised I, as in the other TW emoji native IsFilterTWEmojiEnabledImpl.
     */
    private native boolean IsTWEmojiLibraryEnabledImpl(byte[] bArr);

    private native String getHostJoinZakImpl(byte[] bArr);

    private native byte[] getQueryDisclaimerInfoImpl(byte[] bArr);

    private native boolean isSummaryEntranceEnabledImpl(byte[] bArr);

    private native boolean isWaitingRoomChatEnabledImpl(byte[] bArr);

    private native boolean isAllowAttendeeAnswerQuestionChangableImpl(byte[] bArr);

    private native boolean isInAudioCompanionModeImpl(byte[] bArr);

    private native String getMeetingArchivingDisclaimerDescriptionImpl(byte[] bArr);

    private native boolean isNeedHideMeetingNumberImpl(byte[] bArr);

    private native CustomizeInfo getJoinMeetingDisclaimerImpl(byte[] bArr);

    private native boolean isWebinarContentOnlyEnabledImpl(byte[] bArr);

    private native boolean isMyAccountShareIdpEnabledImpl(byte[] bArr);

    private native boolean isMMRSupportDisableLTTCaptionsImpl(byte[] bArr);

    private native boolean isPersistEditChatDisabledImpl(byte[] bArr);

    private native boolean isMeetingSupportInviteImpl(byte[] bArr);

    private native boolean isSignedInUserMeetingOnImpl(byte[] bArr);

    private native boolean isDirectShareClientImpl(byte[] bArr);

    private native boolean isSmartSummaryFeatureOnImpl(byte[] bArr);

    private native boolean needAuthenticateMyIdpImpl(byte[] bArr);

    private native boolean isModeratedUnmuteEnabledImpl(byte[] bArr);

    private native int getPPMFreeMeetingMinsImpl(byte[] bArr);

    private native boolean isAudioOnlyMeetingImpl(byte[] bArr);

    private native String getE2EELearnMoreLinkImpl(byte[] bArr);

    private native boolean needPromptInputScreenNameImpl(byte[] bArr);

    private native boolean canCopyChatContentImpl(byte[] bArr);

    private native boolean isPersonalBOEnabledImpl(byte[] bArr);

    private native boolean isPhoneCallImpl(byte[] bArr);

    private native boolean isRequestHostStartCMRLockedImpl(byte[] bArr);

    private native boolean isDisplayPracticeSessionUserCountsEnabledImpl(byte[] bArr);

    private native boolean inSilentModeImpl(byte[] bArr);

    private native boolean isAudioStoppedByDisclaimerImpl(byte[] bArr);

    private native boolean needPromptGuestParticipantLoginWhenJoinImpl(byte[] bArr);

    private native boolean isVideoOnImpl(byte[] bArr);

    private native boolean isBindTelephoneUserEnableImpl(byte[] bArr);

    private native boolean isLocalRecordingOnAnnotationLegalNoticeAvailableImpl(byte[] bArr);

    private native boolean isWBFeatureOFFImpl(byte[] bArr);

    private native boolean isShareOneDriveOFFImpl(byte[] bArr);

    private native boolean isLiveTranscriptionFeatureOnImpl(byte[] bArr);

    private native boolean isInVideoCompanionModeImpl(byte[] bArr);

    private native boolean isDcHybridMeetingImpl(byte[] bArr);

    private native boolean isAllowSaveAnnotationImpl(byte[] bArr);

    private native boolean isMessageAndFeedbackNotifyEnabledImpl(byte[] bArr);

    private native int getWillLaunchReasonImpl(byte[] bArr);

    private native byte[] getCachedNameForSameAccountMeetingImpl(byte[] bArr);

    private native CustomizeInfo getJoinMeetingConfirmInfoImpl(byte[] bArr);

    private native boolean is3rdNotSetScheduleTimeImpl(byte[] bArr);

    private native boolean isSharedContentOnlyEnabledImpl(byte[] bArr);

    private native boolean isVideoVirtualBkgndEnabledImpl(byte[] bArr);

    private native String getDcHybridMeetingPrivacyURLImpl(byte[] bArr);

    private native boolean isIncomingLiveStreamEnabledImpl(byte[] bArr);

    private native boolean needPromptMeetingFraudWarnDisclaimerImpl(byte[] bArr);

    private native boolean isHighlightGuestFeatureEnabledImpl(byte[] bArr);

    private native boolean isPMCNewExperienceEnabledImpl(byte[] bArr);

    private native boolean isShareOnlyMeetingImpl(byte[] bArr);

    private native String getRawMeetingPasswordImpl(byte[] bArr);

    private native boolean isJoinWithoutVideoByForceVBImpl(byte[] bArr);

    private native int getWaterMarkerVisibleOnTypeImpl(byte[] bArr);

    /**
     * Returns a Java String array that native code allocates, possibly with null elements if
     * native code sets them.
     */
    private native String[] getDcRegionInfoWithoutDC2ndParamImpl(byte[] bArr);

    private native String getShareBoxFileInASUrlImpl(byte[] bArr);

    private native boolean isDisplayWebinarChatSettingEnabledImpl(byte[] bArr);

    private native int getMyRoleImpl(byte[] bArr);

    private native String get1On1BuddyLocalPicImpl(byte[] bArr);

    private native boolean isSameAccountWithHostImpl(byte[] bArr);

    private native int getDisableRecvVideoReasonImpl(byte[] bArr);

    private native boolean isNameAnnouncementVoiceEnabledImpl(byte[] bArr);

    private native boolean isRequestLocalRecordPermissionEnabledImpl(byte[] bArr);

    private native boolean isInstantMeetingImpl(byte[] bArr);

    /**
     * Capitalised G, unlike its lowercase wrapper getGeoRegionNetwork.
     */
    private native String GetGeoRegionNetworkImpl(byte[] bArr);

    /**
     * No boolean parameter, unlike disAgreeViewBOActDisclaimerImpl, which takes one.
     */
    private native void agreeViewBOActDisclaimerImpl(byte[] bArr);

    private native boolean playChimeByDefaultImpl(byte[] bArr);

    private native String getMyEmailImpl(byte[] bArr);

    private native CustomizeInfo getLiveNoteDisclaimerInfoImpl(byte[] bArr);

    private native byte[] getRealNameAuthCountryCodesImpl(byte[] bArr);

    private native byte[] getShareGoogleDriveFileInChatUrlImpl(byte[] bArr);

    private native boolean isKubiEnabledImpl(byte[] bArr);

    private native byte[] getCutomizedAIDisclaimerInfoImpl(byte[] bArr);

    private native boolean needPromptJoinWebinarDisclaimerImpl(byte[] bArr);

    private native boolean isLipsyncAvatarEnabledImpl(byte[] bArr);

    private native CustomizeInfo getWebinarUnmuteAttendeeDisclaimerImpl(byte[] bArr);

    private native boolean isCombineMeetingCallAndVideoPreviewEnabledImpl(byte[] bArr);

    private native boolean needPromptNDIBroadcastDisclaimerImpl(byte[] bArr);

    private native boolean isSupportAdvancedPollEnabledImpl(byte[] bArr);

    private native byte[] getQueryPrivilegeSettingsImpl(byte[] bArr);

    private native int getWaterMarkerOpacityLevelImpl(byte[] bArr);

    private native boolean isCombineWaitingForHostAndWaitingRoomEnabledImpl(byte[] bArr);

    private native boolean isAllowAttendeeViewAllQuestionChangableImpl(byte[] bArr);

    private native boolean isLocalRecordingOnMeetingChatLegalNoticeAvailableImpl(byte[] bArr);

    private native String get1On1BuddyScreeNameImpl(byte[] bArr);

    private native boolean isShareSettingTypeLockedImpl(byte[] bArr);

    private native int getShowArchiveIconOptionImpl(byte[] bArr);

    private native byte[] getShareBoxFileInChatUrlImpl(byte[] bArr);

    private native boolean isCMRRecordingOnAnnotationLegalNoticeAvailableImpl(byte[] bArr);

    private native boolean notSupportTelephonyImpl(byte[] bArr);

    private native boolean canActAsCCEditorImpl(byte[] bArr);

    private native boolean isSupportComposeLiveURLByUTKImpl(byte[] bArr);

    private native boolean needPromptJoinMeetingDisclaimerImpl(byte[] bArr);

    private native byte[] getSmartRecordingDisclaimerImpl(byte[] bArr);

    private native boolean isE2EEncMeetingImpl(byte[] bArr);

    private native boolean isMMRSupportSubscribeVirtualUserImpl(byte[] bArr);

    private native int getWaterMarkerCoverTypeImpl(byte[] bArr);

    private native boolean amIGuestImpl(byte[] bArr);

    private native String getVanityMeetingIDImpl(byte[] bArr);

    private native boolean isAICompanionTurnOffFlowEnabledImpl(byte[] bArr);

    private native byte[] getShareDropboxFileInChatUrlImpl(byte[] bArr);

    private native String getNDIBroadcastPrivacyUrlImpl(byte[] bArr);

    private native boolean needPromptGreenRoomGuideImpl(byte[] bArr);

    private native boolean isShareGoogleDriveOFFImpl(byte[] bArr);

    private native byte[] getUserPhoneInfosImpl(byte[] bArr);

    private native boolean isUnbindTelephoneUserEnableImpl(byte[] bArr);

    private native boolean isPollingLegalNoticeAvailableImpl(byte[] bArr);

    private native int getBOJoinReasonCodeImpl(byte[] bArr);

    private native boolean isRaiseHandSeparateFromReactionsEnabledImpl(byte[] bArr);

    private native boolean isVideoFeatureForbiddenImpl(byte[] bArr);

    private native int getSubConfLeaveErrorCodeImpl(byte[] bArr);

    private native boolean isMultiShareDisabledImpl(byte[] bArr);

    private native boolean isWebinarImpl(byte[] bArr);

    private native int getGiftMeetingCountImpl(byte[] bArr);

    private native boolean isNoVideoMeetingUIEnableImpl(byte[] bArr);

    private native String getConfUserAccountIdImpl(byte[] bArr);

    private native boolean needPromptOnZoomSummitPreviewImpl(byte[] bArr);

    private native boolean isPPMeetingCreditEnabledImpl(byte[] bArr);

    private native boolean isF2FMeetingImpl(byte[] bArr);

    private native byte[] getInternalMMRModeDisclaimerImpl(byte[] bArr);

    private native int getConfEncryptionAlgImpl(byte[] bArr);

    private native boolean isOnZoomMeetingImpl(byte[] bArr);

    private native boolean isAnnoationOffImpl(byte[] bArr);

    private native boolean needPromptSmartSummaryDisclaimerImpl(byte[] bArr);

    private native boolean isSupportLivestreamToZoomEventLobbyImpl(byte[] bArr);

    private native String getMeshMeetingPrivacyUrlImpl(byte[] bArr);

    private native int getDcRegionInfoTypeImpl(byte[] bArr);

    private native byte[] getMultiVanityURLsImpl(byte[] bArr);

    private native boolean isAuthLocalRecordDisabledImpl(byte[] bArr);

    private native byte[] getSmartSummaryDisclaimerInfoImpl(byte[] bArr);

    private native boolean isMultiLanguageTranscriptionEnabledImpl(byte[] bArr);

    private native String getZoomEventsLivestreamLabelImpl(byte[] bArr);

    private native boolean isAllowViewFullTranscriptEnabledImpl(byte[] bArr);

    private native String getGiftUpgradeUrlImpl(byte[] bArr);

    private native boolean isManualTranscriptionFeatureOnImpl(byte[] bArr);

    private native boolean isAutoSwitchToNewestShareEnabledImpl(byte[] bArr);

    private native boolean isHostChatToWaitingRoomDisabledImpl(byte[] bArr);

    private native boolean isPersistGIFChatDisabledImpl(byte[] bArr);

    private native boolean isAICMultipleLanguageEnabledImpl(byte[] bArr);

    private native boolean isMeetingChatLegalNoticeAvailableImpl(byte[] bArr);

    private native boolean isMeetingAnimatedReactionsAvailableImpl(byte[] bArr);

    private native boolean isMeetingSupportCameraControlImpl(byte[] bArr);

    private native boolean isReportIssueEnabledImpl(byte[] bArr);

    private native boolean isJoinZEWithCompanionModeImpl(byte[] bArr);

    private native String getRegisterTermsLinkImpl(byte[] bArr);

    private native boolean isAttendeeAnnotationLockedImpl(byte[] bArr);

    private native boolean isDirectStartImpl(byte[] bArr);

    private native String getToSUrlImpl(byte[] bArr);

    private native boolean needPromptOnZoomJoinDisclaimerImpl(byte[] bArr);

    private native CustomizeInfo getWebinarPanelistJoinDisclaimerImpl(byte[] bArr);

    private native boolean isPSTNPassWordProtectionOnImpl(byte[] bArr);

    private native String getUserSettingLinkImpl(byte[] bArr);

    private native byte[] getUserBasicPlusCreditsImpl(byte[] bArr);

    private native boolean isLocalRecordDisabledImpl(byte[] bArr);

    private native boolean isSupportRaiseHandQueueImpl(byte[] bArr);

    /**
     * Last of the single-argument natives; those below take extra arguments or sit outside that
     * group.
     */
    private native boolean isAnimalAvatarEnabledImpl(byte[] bArr);

    /**
     * Arguments are passed positionally, so native code receives the encoded bytes first and the
     * int second.
     */
    private native boolean isSharePointInMeetingOnImpl(byte[] bArr, int i);

    private native boolean isOneDriveInMeetingOnImpl(byte[] bArr, int i);

    private native boolean isBoxInMeetingOnImpl(byte[] bArr, int i);

    private native boolean isGoogleDriveInMeetingOnImpl(byte[] bArr, int i);

    private native boolean isDropBoxInMeetingOnImpl(byte[] bArr, int i);

    /**
     * Takes only the encoded bytes and returns a long, despite sitting among the multi-argument
     * natives.
     */
    private native long getConfNumberImpl(byte[] bArr);

    /**
     * The string follows the encoded bytes.
     */
    private native String getJoinMeetingUrlForInviteCopyImpl(byte[] bArr, String str);

    private native String getMeetingArchivingDisclaimerTitleImpl(byte[] bArr);

    private native boolean needShowPresenterNameToWaterMarkImpl(byte[] bArr);

    private native boolean isAnonymousQAChangableImpl(byte[] bArr);

    private native String getLiveUrlByKeyImpl(byte[] bArr, String str);

    /**
     * Void; the string goes to native code, and getSavedCountryCodeImpl is the native read with
     * the matching name.
     */
    private native void saveCountryCodeToLocalImpl(byte[] bArr, String str);

    /**
     * The boolean follows the encoded bytes, and the result is void.
     */
    private native void agreeWebinarBODisclaimerImpl(byte[] bArr, boolean z);

    private native byte[] getRecordingReminderCustomizeInfoImpl(byte[] bArr, boolean z);

    private native boolean isUserOriginalHostImpl(byte[] bArr, String str);

    /**
     * The boolean parameter distinguishes this native from agreeViewBOActDisclaimerImpl, which has
     * none.
     */
    private native void disAgreeViewBOActDisclaimerImpl(byte[] bArr, boolean z);

    private native boolean isImmersePackageDownloadedImpl(byte[] bArr, String str);

    private native boolean isGREnabledImpl(byte[] bArr);

    private native boolean isChatDLPEnabledImpl(byte[] bArr);

    private native boolean isWebinarQASubsettingLockedImpl(byte[] bArr);

    private native boolean isFileTypeBlockedInMeetingChatImpl(byte[] bArr, String str);

    private native boolean isShareAnnotationLegalNoticeAvailableImpl(byte[] bArr);

    /**
     * Takes three arguments in the order bytes, int, string, with a void result.
     */
    private native void memlogImpl(byte[] bArr, int i, String str);

    private native void setConnectServiceModeImpl(byte[] bArr, boolean z);

    private native void setPACTipsHasShownImpl(byte[] bArr, boolean z);

    /**
     * The boolean is forwarded, and the result comes back as raw bytes.
     */
    private native byte[] getUnLimitedMeetingNoticeInfoProtoDataImpl(byte[] bArr, boolean z);

    private native String getImmerseLayoutXmlPathImpl(byte[] bArr, String str);

    private native boolean isSupportLocalRecordSecuritySettingsImpl(byte[] bArr, boolean z);

    /**
     * The long follows the encoded bytes, and the result is a boolean.
     */
    private native boolean isFirstTimeUseImpl(byte[] bArr, long j);

    /**
     * The same long argument shape as isFirstTimeUseImpl, with a void result.
     */
    private native void setNotFirstTimeUseImpl(byte[] bArr, long j);

    /**
     * Three arguments in the order bytes, long, boolean; the wrapper passes them in exactly this
     * order.
     */
    private native void setFirstTimeUseImpl(byte[] bArr, long j, boolean z);

    /**
     * Returns a Java object that native code builds, selected by the int argument.
     */
    private native SimplifiedConsentNoticeInfo getSimplifyConsentNoticeByTypeImpl(byte[] bArr, int i);
}
