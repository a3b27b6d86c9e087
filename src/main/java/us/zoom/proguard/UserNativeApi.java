/*
 * Declares the per-participant queries that UserCtrl hands out as its user bridge. Each method
 * takes a UserInfo, annotated @NonNull, that names the participant, and returns one fact about
 * that participant. Answers are plain flags, ints, longs and strings, or arrays and maps. The
 * richer video, audio, share, live-stream and identity states come back as ConfAppProtos message
 * objects. The UserInfo carries the conference instance, the user id and the handle an
 * implementation can use to reach the user.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belrozo.videobox.confapp.CmmUserSmartNameTag;
import com.belrozo.videobox.confapp.ConfAppProtos;
import java.util.HashMap;

/** Per-user state queries, answered by the native engine for one user of a conference instance. */
public interface UserNativeApi {
    boolean isParentUserAndContainsFilter(@NonNull UserInfo proto, @Nullable String param2);

    boolean isE2EELeader(@NonNull UserInfo proto);

    String getParticipantID(@NonNull UserInfo userInfo);

    boolean isAudioUnencrypted(@NonNull UserInfo userInfo);

    /**
     * An emoji reaction is read in parts. Its type comes from here and its skin tone from
     * getEmojiReactionSkinTone, both as ints. Its text comes from getEmojiReaction and an expiry
     * flag from isEmojiReactionExpired.
     */
    int getEmojiReactionType(@NonNull UserInfo proto);

    boolean isKbLeftUserCanBeHidden(@NonNull UserInfo proto);

    boolean isSmartNameTagMode(@NonNull UserInfo proto);

    boolean canEditCC(@NonNull UserInfo proto);

    long getSmartGalleryParentNodeId(@NonNull UserInfo proto);

    boolean isViewOnlyUser(@NonNull UserInfo proto);

    boolean isSupportMeetingSubChat(@NonNull UserInfo proto);

    boolean isSupportMeetingQuery(@NonNull UserInfo proto);

    String getCMARegion(@NonNull UserInfo proto);

    boolean clientOSSupportRecord(@NonNull UserInfo proto);

    boolean isSZRUser(@NonNull UserInfo proto);

    boolean isSupportZESwitchCompanionMode(@NonNull UserInfo proto);

    boolean isOriginalHost(@NonNull UserInfo proto);

    boolean videoCanUnmuteByHost(@NonNull UserInfo proto);

    boolean isRTMPUser(@NonNull UserInfo proto);

    /**
     * Declared as Object, so callers must cast the result to the type they expect.
     */
    Object getUserNameTag(@NonNull UserInfo proto);

    boolean isCompanionZEUser(@NonNull UserInfo proto);

    String getSmallPicPath(@NonNull UserInfo proto);

    long getUserArchiveOption(@NonNull UserInfo proto);

    boolean canPinMultipleVideo(@NonNull UserInfo proto);

    boolean isVirtualAssistantUser(@NonNull UserInfo proto);

    boolean clientSupportDragGroupLayout(@NonNull UserInfo proto);

    boolean isSupportGreenRoom(@NonNull UserInfo proto);

    boolean isIdpIdentitySharing(@NonNull UserInfo proto);

    boolean isViewOnlyUserCanTalk(@NonNull UserInfo proto);

    boolean hasLocalLiveStreamPrivilege(@NonNull UserInfo proto);

    boolean isSupportControlAICompanion(@NonNull UserInfo proto);

    boolean canActAsCoHost(@NonNull UserInfo proto);

    /**
     * Interpreter languages come as an int array, while getInterpreterActiveLan returns a single
     * int.
     */
    int[] getInterpreterLans(@NonNull UserInfo proto);

    boolean isSmartGalleryParentOrChildUser(@NonNull UserInfo proto);

    int getFeedback(@NonNull UserInfo proto);

    /**
     * The String result matches, by name and type, the key UserList.getUserByGuid takes;
     * getConfUserID likewise pairs with UserList.getUserByConfUserID.
     */
    String getUserGUID(@NonNull UserInfo proto);

    long getUniqueJoinIndex(@NonNull UserInfo proto);

    int getInterpreterActiveLan(@NonNull UserInfo proto);

    boolean isSupportRequestLiveTranscript(@NonNull UserInfo proto);

    int getClientCapability(@NonNull UserInfo proto);

    boolean isHost(@NonNull UserInfo proto);

    boolean isInterpreter(@NonNull UserInfo proto);

    String getSDKKey(@NonNull UserInfo proto);

    boolean isUserInKbCrypto(@NonNull UserInfo proto);

    boolean isInAttentionMode(@NonNull UserInfo proto);

    long getNodeId(@NonNull UserInfo proto);

    boolean isCoHost(@NonNull UserInfo proto);

    /**
     * Video, share, audio, local live-stream and identity state come back as ConfAppProtos message
     * objects, while getAudioConnectStatus returns a plain int.
     */
    ConfAppProtos.CmmVideoStatus getVideoStatusObjProtoData(@NonNull UserInfo proto);

    /**
     * Silent mode has two flags, this one and isLeavingSilentMode; UserList.getSilentModeUserCount
     * gives the count for the instance.
     */
    boolean inSilentMode(@NonNull UserInfo proto);

    /**
     * Query and summary workflows each have a start check and an enable check. UserList has
     * matching instance-wide start checks for both, hasSupportStartQueryHostCoHost and
     * hasSupportStartSummaryHostCohost.
     */
    boolean isSupportEnableQueryWorkflow(@NonNull UserInfo proto);

    boolean isNoAudioClientUser(@NonNull UserInfo proto);

    boolean isFilteredByEnterPBO(@NonNull UserInfo proto);

    String getUserJoinedBID(@NonNull UserInfo proto);

    ConfAppProtos.CmmLocalLiveStreamInfo getLocalLiveStreamInfo(@NonNull UserInfo proto);

    boolean canRecord(@NonNull UserInfo proto);

    boolean hadControlledCMR(@NonNull UserInfo proto);

    boolean isRecording(@NonNull UserInfo proto);

    boolean isSendingVideo(@NonNull UserInfo proto);

    boolean isSupportContentOnly(@NonNull UserInfo proto);

    int getAudioConnectStatus(@NonNull UserInfo proto);

    boolean isInGreenRoom(@NonNull UserInfo proto);

    int getReactionCategory(@NonNull UserInfo proto);

    boolean isSupportStartQueryWorkflow(@NonNull UserInfo proto);

    boolean isMultiStreamParentUser(@NonNull UserInfo proto);

    boolean isLeavingSilentMode(@NonNull UserInfo proto);

    boolean isFailoverUser(@NonNull UserInfo proto);

    boolean isSignLanguageInterpreterAllowedToTalk(@NonNull UserInfo proto);

    boolean isSupportStartSummaryWorkflow(@NonNull UserInfo proto);

    boolean canActAsCCEditor(@NonNull UserInfo proto);

    boolean isMultiStreamUser(@NonNull UserInfo proto);

    String getUserFBID(@NonNull UserInfo proto);

    String getBotBrandName(@NonNull UserInfo proto);

    String getUserDeviceID(@NonNull UserInfo proto);

    boolean isPictureDownloadingOK(@NonNull UserInfo proto);

    boolean hasCamera(@NonNull UserInfo proto);

    /**
     * Maps Integer keys to CmmUserSmartNameTag values; isSmartNameTagMode is the separate flag for
     * the mode itself.
     */
    HashMap<Integer, CmmUserSmartNameTag> getSmartNameTagUsers(@NonNull UserInfo proto);

    /**
     * The raise-hand state is a boolean and getRaiseHandTimestamp is a long;
     * UserList.getRaiseHandCount gives the instance's total.
     */
    boolean getRaiseHandState(@NonNull UserInfo proto);

    boolean hasLocalLiveStreamPrivilegeWithToken(@NonNull UserInfo proto);

    boolean isNonVerbalFeedbackExpired(@NonNull UserInfo proto);

    String getPronouns(@NonNull UserInfo proto);

    boolean isRobotUser(@NonNull UserInfo proto);

    long getAttendeeID(@NonNull UserInfo proto);

    boolean isLocalLiveStreaming(@NonNull UserInfo proto);

    /**
     * Encryption is reported per medium: isAudioUnencrypted, this one and isShareUnencrypted are
     * three separate flags.
     */
    boolean isVideoUnencrypted(@NonNull UserInfo proto);

    long getParentUserId(@NonNull UserInfo proto);

    boolean beFilteredByEnterSub(@NonNull UserInfo proto);

    long getRaiseHandTimestamp(@NonNull UserInfo proto);

    boolean isNoHostUser(@NonNull UserInfo proto);

    String getConfUserID(@NonNull UserInfo proto);

    int getEmojiReactionSkinTone(@NonNull UserInfo proto);

    boolean isVirtualUser(@NonNull UserInfo proto);

    boolean isH323User(@NonNull UserInfo proto);

    boolean isMeetingAccountAdmin(@NonNull UserInfo proto);

    boolean isGuest(@NonNull UserInfo proto);

    boolean isSupportProctoringMode(@NonNull UserInfo proto);

    boolean isAnonymousJoinUser(@NonNull UserInfo proto);

    boolean isBoundTelClientUser(@NonNull UserInfo proto);

    boolean isSupportGrantLocalRecordPermission(@NonNull UserInfo proto);

    boolean isSupportRequestStartCMR(@NonNull UserInfo proto);

    boolean isBOModerator(@NonNull UserInfo proto);

    boolean isEmojiReactionExpired(@NonNull UserInfo proto);

    int getUserAuthStatus(@NonNull UserInfo proto);

    boolean isNDIBroadcasting(@NonNull UserInfo proto);

    boolean isSupportPrivateChatMsg(@NonNull UserInfo proto);

    String getScreenName(@NonNull UserInfo proto);

    String getEmojiReaction(@NonNull UserInfo proto);

    boolean isSupportEnableSummaryWorkflow(@NonNull UserInfo proto);

    boolean isInCompanionMode(@NonNull UserInfo proto);

    String getUserZoomID(@NonNull UserInfo proto);

    boolean isJoiningGR(@NonNull UserInfo proto);

    boolean clientSupportPinMultipleVideo(@NonNull UserInfo proto);

    boolean isNameBoxDisabled(@NonNull UserInfo proto);

    /**
     * There are two picture paths, this one and getSmallPicPath, both Strings;
     * isPictureDownloadingOK is a separate flag.
     */
    String getLocalPicPath(@NonNull UserInfo proto);

    boolean isShareUnencrypted(@NonNull UserInfo proto);

    boolean isInBOMeeting(@NonNull UserInfo proto);

    boolean canBeAssignToLocalRecord(@NonNull UserInfo proto);

    boolean isSignLanguageInterpreter(@NonNull UserInfo proto);

    boolean isRSGateway(@NonNull UserInfo proto);

    boolean supportSwitchCam(@NonNull UserInfo proto);

    boolean isAICompanionSettingMgr(@NonNull UserInfo proto);

    boolean videoCanMutebyHost(@NonNull UserInfo proto);

    /**
     * The long result has the type of the key that UserList.getUserByUniqueUserId and
     * getLeftUserByUniqueUserId take.
     */
    long getUniqueUserID(@NonNull UserInfo proto);

    ConfAppProtos.CmmShareStatus getShareStatusObjProtoData(@NonNull UserInfo proto);

    ConfAppProtos.CmmIdpIdentity getIdpIdentity(@NonNull UserInfo proto);

    boolean isPureCallInUser(@NonNull UserInfo proto);

    String getEmail(@NonNull UserInfo proto);

    boolean isSharingPureComputerAudio(@NonNull UserInfo proto);

    boolean isSupportPersonalBO(@NonNull UserInfo proto);

    boolean isSimuliveUser(@NonNull UserInfo proto);

    int getSkinTone(@NonNull UserInfo proto);

    boolean isImprovedCompanionUser(@NonNull UserInfo proto);

    ConfAppProtos.CmmAudioStatus getAudioStatusObjProtoData(@NonNull UserInfo proto);

    /**
     * Returns the language as a String, unlike the int codes of getInterpreterLans and
     * getInterpreterActiveLan.
     */
    String getSignLanguageInterpreterLanguage(@NonNull UserInfo proto);
}
