/*
 * Declares the callbacks a listener receives during a meeting. They cover join prompts, users
 * arriving and leaving, video and audio state, chat, recording, camera control, file transfer and
 * permission changes. Several callbacks pass a handler object for the listener to act on, and
 * those taking List<Long> carry several user ids in one call. The type extends ListenerCallback,
 * and none of its methods has a default body, so every implementer must define all of them; adding
 * a method here breaks each existing implementer. The four nested enums are the states passed to
 * the video, audio, recording and camera-status callbacks.
 */
package us.zoom.sdk;

import java.util.List;

import us.zoom.proguard.ListenerCallback;

/**
 * Events of the current meeting, called by InMeetingService on the main thread.
 */
public interface InMeetingServiceListener extends ListenerCallback {
    /**
     * The two flags are separate booleans, so one call can ask for the password, the display name
     * or both.
     */
    void onMeetingNeedPasswordOrDisplayName(boolean needPassword, boolean needDisplayName, InMeetingEventHandler handler);

    void onWebinarNeedRegister(String registerUrl);

    void onJoinWebinarNeedUserNameAndEmail(InMeetingEventHandler handler);

    void onWebinarNeedInputScreenName(InMeetingEventHandler handler);

    void onMeetingNeedCloseOtherMeeting(InMeetingEventHandler handler);

    /**
     * Takes the same pair of int codes as MeetingServiceListener.onMeetingStatusChanged.
     */
    void onMeetingFail(int errorCode, int internalErrorCode);

    void onMeetingFullToWatchLiveStream(String liveStreamUrl);

    void onMeetingLeaveComplete(long ret);

    /**
     * The ids come as a list, so one call may report several users; onMeetingUserUpdated, by
     * contrast, takes a single id.
     */
    void onMeetingUserJoin(List<Long> userList);

    void onMeetingUserLeave(List<Long> userList);

    void onMeetingUserUpdated(long userId);

    void onInMeetingUserAvatarPathUpdated(long userId);

    void onMeetingHostChanged(long userId);

    void onMeetingCoHostChange(long userId, boolean isCoHost);

    void onActiveVideoUserChanged(long userId);

    void onActiveSpeakerVideoUserChanged(long userId);

    void onMeetingActiveVideo(long userId);

    void onHostVideoOrderUpdated(List<Long> orderList);

    void onFollowHostVideoOrderChanged(boolean follow);

    void onLocalVideoOrderUpdated(List<Long> localOrderList);

    void onSpotlightVideoChanged(List<Long> userList);

    void onUserVideoStatusChanged(long userId, VideoStatus status);

    void onUserAudioStatusChanged(long userId, AudioStatus audioStatus);

    void onUserAudioTypeChanged(long userId);

    /**
     * The type arrives as a raw int rather than an enum.
     */
    void onMyAudioSourceTypeChanged(int type);

    void onSinkLantaRaQualityChanged(VideoQuality videoQuality, long userId);

    void onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError error);

    void onLowOrRaiseHandStatusChanged(long userId, boolean isRaiseHand);

    void onAllHandsLowered();

    void onHostAskUnMute(long userId);

    void onHostAskStartVideo(long userId);

    void onMeetingLockStatus(boolean isLock);

    void onMuteOnEntryStatusChange(boolean enable);

    void onSilentModeChanged(boolean inSilentMode);

    void onFreeMeetingReminder(boolean isOriginalHost, boolean canUpgrade, boolean isFirstGift);

    void onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType type, String giftUrl);

    void onFreeMeetingUpgradeToGiftFreeTrialStart();

    void onFreeMeetingUpgradeToGiftFreeTrialStop();

    void onFreeMeetingUpgradeToProMeeting();

    void onChatMessageReceived(InMeetingChatMessage msg);

    void onChatMsgDeleteNotification(String msgID, ChatMessageDeleteType deleteBy);

    void onShareMeetingChatStatusChanged(boolean start);

    /**
     * The privilege is a raw int here and in onSinkAllowAttendeeChatNotification, while
     * onSinkPanelistChatPrivilegeChanged uses an enum.
     */
    void onSinkAttendeeChatPrivilegeChanged(int privilege);

    void onSinkAllowAttendeeChatNotification(int privilege);

    void onSinkPanelistChatPrivilegeChanged(InMeetingChatController.MobileRTCWebinarPanelistChatPrivilege privilege);

    void onUserNamesChanged(List<Long> userList);

    void onSinkJoin3rdPartyTelephonyAudio(String audioInfo);

    void onClosedCaptionReceived(String message, long senderId);

    void onRecordingStatus(RecordingStatus status);

    void onLocalRecordingStatus(long userId, RecordingStatus status);

    void onCloudRecordingStorageFull(long gracePeriodDate);

    void onRequestLocalRecordingPrivilegeChanged(LocalRecordingRequestPrivilegeStatus status);

    void onLocalRecordingPrivilegeRequested(IRequestLocalRecordingPrivilegeHandler handler);

    void onInvalidReclaimHostkey();

    void onPermissionRequested(String[] permissions);

    void onAllowParticipantsRenameNotification(boolean isAllow);

    void onAllowParticipantsUnmuteSelfNotification(boolean isAllow);

    void onAllowParticipantsStartVideoNotification(boolean isAllow);

    void onAllowParticipantsShareWhiteBoardNotification(boolean isAllow);

    void onAllowParticipantsRequestCloudRecording(boolean isAllow);

    void onParticipantProfilePictureStatusChange(boolean hidden);

    void onFocusModeStateChanged(boolean on);

    void onFocusModeShareTypeChanged(MobileRTCFocusModeShareType shareType);

    void onMeetingTopicChanged(String topic);

    void onVideoAlphaChannelStatusChanged(boolean isAlphaModeOn);

    void onVirtualNameTagStatusChanged(boolean on, long userId);

    void onVirtualNameTagRosterInfoUpdated(long userId);

    void onRobotRelationChanged(long authorizeUserId);

    void onCameraControlRequestReceived(long userId, CameraControlRequestType requestType, ICameraControlRequestHandler handler);

    /**
     * This overload and the next share a name and differ only in the second parameter, boolean or
     * CameraControlRequestResult. Java picks one by argument type, and an implementer must define
     * both.
     */
    void onCameraControlRequestResult(long userId, boolean isApproved);

    void onCameraControlRequestResult(long userId, CameraControlRequestResult result);

    void onFileSendStart(ZoomSDKFileSender sender);

    void onFileReceived(ZoomSDKFileReceiver receiver);

    void onFileTransferProgress(ZoomSDKFileTransferInfo info);

    void onUVCCameraStatusChange(String cameraId, UVCCameraStatus status);

    void onJoinMeetingNeedUserInfo(IMeetingInputUserInfoHandler handler);

    void onUserConfirmToStartArchive(IMeetingArchiveConfirmHandler handler);

    void onAICompanionActiveChangeNotice(boolean isActive);

    void onSuspendParticipantsActivities();

    /**
     * Ordinals follow declaration order, so Audio_None is 0 and Audio_UnMutedAll_ByHost is 6.
     * Inserting a constant in the middle shifts every later ordinal for any code that maps these
     * by position.
     */
    enum AudioStatus {
        Audio_None,
        Audio_Muted,
        Audio_UnMuted,
        Audio_Muted_ByHost,
        Audio_UnMuted_ByHost,
        Audio_MutedAll_ByHost,
        Audio_UnMutedAll_ByHost
    }

    /**
     * Passed to onUserVideoStatusChanged together with the user's id.
     */
    enum VideoStatus {
        Video_ON,
        Video_OFF,
        Video_Mute_ByHost
    }

    /**
     * Passed to both onRecordingStatus and onLocalRecordingStatus, so a new constant reaches both
     * callbacks.
     */
    enum RecordingStatus {
        Recording_Start,
        Recording_Stop,
        Recording_DiskFull,
        Recording_Pause,
        Recording_Connecting,
        Recording_Fail
    }

    /**
     * Passed to onUVCCameraStatusChange together with the camera's id string.
     */
    enum UVCCameraStatus {
        ATTACHED,
        DETACHED,
        CANCELED
    }
}
