/*
 * Gives access to the current meeting. Queries cover the meeting and its users, host actions
 * answer with MobileRTCSDKError, and each feature area (audio, video, chat, breakout rooms,
 * recording, streaming and more) is reached through its own controller getter. Meeting-wide events
 * reach InMeetingServiceListener instances added and removed here.
 */
package us.zoom.sdk;

import android.app.Activity;

import java.util.List;

/**
 * The current meeting: its users and its controllers.
 */
public interface InMeetingService {
    boolean isWebinarMeeting();

    /**
     * The long ids from getMyUserID and getInMeetingUserList are the keys taken by getUserInfoById
     * and by per-user actions such as removeUser, makeHost, assignCohost and lowerHand.
     */
    long getMyUserID();

    List<Long> getInMeetingUserList();

    /**
     * null when no meeting is in progress or the user is not in it.
     */
    InMeetingUserInfo getUserInfoById(long userId);

    /**
     * end ends the meeting for everyone when this user is the host; otherwise the user leaves.
     */
    void leaveCurrentMeeting(boolean end);

    InMeetingShareController getInMeetingShareController();

    /**
     * The returned controller may keep the interface's defaults, under which grabbing, starting
     * and input calls answer SDKERR_WRONG_USAGE and the privilege checks answer false.
     */
    InMeetingRemoteController getInMeetingRemoteController();

    InMeetingBOController getInMeetingBOController();

    void addListener(InMeetingServiceListener listener);

    boolean isMeetingConnected();

    boolean isMeetingLocked();

    int getInMeetingUserCount();

    /**
     * By name, robot users link to the user who authorized them: this call maps a robot id to that
     * user's info, and getRobotListByAuthorizeUserID maps from the authorizing user's id back to
     * robot ids.
     */
    InMeetingUserInfo getAuthorizeUserByRobotUserID(long robotUserId);

    List<Long> getRobotListByAuthorizeUserID(long authorizeUserId);

    long activeShareUserID();

    /**
     * The meeting id here is a String, while getCurrentMeetingNumber gives the meeting number as a
     * long; the two are separate values.
     */
    String getCurrentMeetingID();

    long getCurrentMeetingNumber();

    String getCurrentMeetingInviteEmailContent();

    String getCurrentMeetingInviteEmailSubject();

    String getCurrentMeetingTopic();

    String getCurrentMeetingUrl();

    InMeetingAudioController getInMeetingAudioController();

    InLantaRaController getInLantaRaController();

    InMeetingChatController getInMeetingChatController();

    boolean isMeetingHost();

    /**
     * The check before reclaimHost. claimHostWithHostKey is another way to take host, and it
     * answers with a boolean rather than an error code.
     */
    boolean canReclaimHost();

    MobileRTCSDKError reclaimHost();

    MobileRTCSDKError enableVirtualNameTag(boolean enable);

    boolean isSupportVirtualNameTag();

    String getInMeetingDataCenterInfo();

    boolean isParticipantProfilePicturesHidden();

    MobileRTCSDKError canHideParticipantProfilePictures();

    MobileRTCSDKError hideParticipantProfilePictures(boolean hide);

    InMeetingInterpretationController getInMeetingInterpretationController();

    InMeetingSignInterpretationController getInMeetingSignInterpretationController();

    IEmojiReactionController getEmojiReactionController();

    void removeListener(InMeetingServiceListener listener);

    InMeetingLiveStreamController getInMeetingLiveStreamController();

    void showZoomChatUI(Activity activity, int requestCode);

    InMeetingQAController getInMeetingQAController();

    void showZoomQAUI(Activity activity, int requestCode);

    void showZoomParticipantsUI(Activity activity, int requestCode);

    InMeetingWaitingRoomController getInMeetingWaitingRoomController();

    boolean isInWaitingRoom();

    InMeetingPollingController getInMeetingPollingController();

    InMeetingLiveTranscriptionController getInMeetingLiveTranscriptionController();

    MobileRTCFocusModeShareType getFocusModeShareType();

    boolean isFocusModeOn();

    InMeetingVirtualBackgroundController getInMeetingVirtualBackgroundController();

    boolean isLiveTranscriptLegalNoticeAvailable();

    String getLiveTranscriptLegalNoticesExplained();

    String getLiveTranscriptLegalNoticesPrompt();

    boolean isFocusModeEnabled();

    /**
     * type picks the component and bUpLinkStatus picks the upload or download side; the result
     * comes back as a plain int.
     */
    int querySessionNetworkStatus(EnumComponentType type, boolean bUpLinkStatus);

    InMeetingWebinarController getInMeetingWebinarController();

    MobileRTCSDKError removeUser(long userId);

    MobileRTCSDKError changeName(String newName, long userId);

    MobileRTCSDKError makeHost(long userId);

    MobileRTCSDKError setFocusModeShareType(MobileRTCFocusModeShareType inType);

    boolean canBeCohost(long userId);

    MobileRTCSDKError assignCohost(long userId);

    MobileRTCSDKError revokeCohost(long userId);

    MobileRTCSDKError turnFocusModeOn(boolean isOn);

    /**
     * Checks any user id, whereas isMeetingHost checks only this user.
     */
    boolean isHostUser(long userId);

    InMeetingAICompanionController getInMeetingAICompanionController();

    InMeetingSmartSummaryController getInMeetingSmartSummaryController();

    InMeetingProductionStudioController getInMeetingProductionStudioController();

    InMeetingIndicatorController getInMeetingIndicatorController();

    InMeetingAnnotationController getInMeetingAnnotationController();

    MobileRTCSDKError lowerAllHands(boolean enable);

    MobileRTCSDKError raiseMyHand();

    MobileRTCSDKError lowerHand(long userId);

    boolean canSuspendParticipantsActivities();

    MobileRTCSDKError suspendParticipantsActivities();

    MobileRTCSDKError lockMeeting(boolean lock);

    boolean claimHostWithHostKey(String hostKey);

    String getMeetingPassword();

    boolean isMyself(long userId);

    /**
     * Takes permission names and their results as parallel arrays, matched index by index, in the
     * shape Android's permission-result callback delivers.
     */
    boolean updatePermissions(String[] permissions, int[] grantResults);

    InMeetingUserInfo getMyUserInfo();

    long getParticipantId();

    boolean isFailoverMeeting();

    boolean isSelfOriginalHost();

    MobileRTCSDKError setMeetingTopic(String topic);

    boolean canSetMeetingTopic();

    InMeetingWhiteboardController getInMeetingWhiteboardController();

    InMeetingCloudRecordController getInMeetingCloudRecordController();

    InMeetingAANController getInMeetingAANController();

    InMeetingRawArchivingController getMeetingRawArchivingController();

    InMeetingEncryptionController getInMeetingEncryptionController();

    boolean isAutoAllowLocalRecordingRequest();

    boolean isPlayChimeOn();

    boolean canEnableParticipantRequestCloudRecording();

    MobileRTCSDKError allowParticipantsToRequestCloudRecording(boolean allow);

    MobileRTCSDKError autoAllowLocalRecordingRequest(boolean autoAllow);

    /**
     * The is...Allowed queries here pair by name with the allowParticipantsTo... setters below,
     * and each of those setters answers with MobileRTCSDKError.
     */
    boolean isParticipantRequestCloudRecordingAllowed();

    boolean isParticipantRequestLocalRecordingAllowed();

    boolean isParticipantsShareWhiteBoardAllowed();

    boolean isParticipantsStartVideoAllowed();

    boolean isParticipantsUnmuteSelfAllowed();

    boolean isParticipantsRenameAllowed();

    MobileRTCSDKError allowParticipantsToRename(boolean allow);

    MobileRTCSDKError allowParticipantsToUnmuteSelf(boolean allow);

    MobileRTCSDKError allowParticipantsToRequestLocalRecording(boolean allow);

    MobileRTCSDKError allowParticipantsToShareWhiteBoard(boolean allow);

    MobileRTCSDKError allowParticipantsToStartVideo(boolean allow);

    MobileRTCSDKError setPlayChimeOnOff(boolean on);

    /**
     * Takes the whole list of ZoomSDKVirtualNameTag entries at once; enableVirtualNameTag switches
     * the feature and isSupportVirtualNameTag tells whether it is supported.
     */
    MobileRTCSDKError updateVirtualNameTagRosterInfo(List<ZoomSDKVirtualNameTag> listInfo);
}
