/*
 * Implements the in-meeting service: it subscribes to the native conference, chat, Q&A, custom,
 * multi-stream, caption, local-video-order, meeting-service and USB camera event sources, filters
 * each event by meeting state (silent mode, view-only, BO status), translates numeric codes into
 * SDK enums and fans the result out to every InMeetingServiceListener held in one shared
 * ListenerRegistry. Most events are re-posted to the main thread first, so filtering and delivery
 * happen there. Public query and command methods first check readiness through MeetingState2, then
 * call the JNI helper singletons and convert native result codes with SdkErrorMapper. Feature
 * controllers are built lazily by their getters and cached in fields. Per-meeting state (recording
 * dedupe, AI companion flag, network scores, some controller state) is cleared by
 * resetMeetingState between meetings.
 */
package us.zoom.internal.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.uvc.USBMonitor;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.internal.BOController;
import us.zoom.internal.event.SDKChatEventSinkHandler;
import us.zoom.internal.event.SDKCmmMultiStreamEventSinkHandler;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.event.SDKLTTTextSinkEventHandler;
import us.zoom.internal.event.SDKQAUIEventHandler;
import us.zoom.internal.helper.PrivacyDisclaimerActivity;
import us.zoom.internal.jni.bean.CmmSmartNameTagUser;
import us.zoom.internal.jni.bean.MessageRevokeInfo;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAppSignalHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAudioHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLastErrorHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLiveStreamHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRecordingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKUIControllerHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVirtualSmartNameHelper;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.plist.view.PListActivity;
import us.zoom.proguard.AANControllerImpl;
import us.zoom.proguard.AICompanionControllerImpl;
import us.zoom.proguard.ActivityTracker;
import us.zoom.proguard.AnnotationController;
import us.zoom.proguard.ArchiveConfirmHandlerImpl;
import us.zoom.proguard.AudioDeviceManager;
import us.zoom.proguard.AudioRouteManager;
import us.zoom.proguard.AudioTypeHelper;
import us.zoom.proguard.BundleUtils;
import us.zoom.proguard.CameraControlRequestHandlerImpl;
import us.zoom.proguard.ChatFragment;
import us.zoom.proguard.CollectionUtils;
import us.zoom.proguard.ConfActivityHolder;
import us.zoom.proguard.ConfAppMode;
import us.zoom.proguard.ConfChatHelper;
import us.zoom.proguard.ConfContextHelper;
import us.zoom.proguard.ConfErrorHelper;
import us.zoom.proguard.ConfFeatureFlags;
import us.zoom.proguard.ConfFlowManager;
import us.zoom.proguard.ConfInstanceMgr;
import us.zoom.proguard.ConfStateHelper;
import us.zoom.proguard.DataCenterInfoHelper;
import us.zoom.proguard.EncryptionControllerImpl;
import us.zoom.proguard.GroupChatFragment;
import us.zoom.proguard.InMeetingEventHandlerImpl;
import us.zoom.proguard.IndicatorControllerImpl;
import us.zoom.proguard.LegalNoticeFormatter;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.LiveTranscriptionControllerImpl;
import us.zoom.proguard.LocalRecordingPrivilegeHandlerImpl;
import us.zoom.proguard.LogMessageFormatter;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingChatHelper;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.MessageFormatter;
import us.zoom.proguard.OverlayPermissionChecker;
import us.zoom.proguard.PollingControllerImpl;
import us.zoom.proguard.QAControllerImpl;
import us.zoom.proguard.QAFragment;
import us.zoom.proguard.QAListFragment;
import us.zoom.proguard.QuerySettingMapper;
import us.zoom.proguard.RawArchivingControllerImpl;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.SessionCache;
import us.zoom.proguard.SinkListener;
import us.zoom.proguard.SinkManager;
import us.zoom.proguard.StringBuilderUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.SummaryFeatures;
import us.zoom.proguard.VideoControllerImpl;
import us.zoom.proguard.VirtualBackgroundControllerImpl;
import us.zoom.proguard.WhiteboardControllerImpl;
import us.zoom.sdk.CameraControlRequestResult;
import us.zoom.sdk.CameraControlRequestType;
import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.ILiveTranscriptionMessageInfo;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAANController;
import us.zoom.sdk.InMeetingAICompanionController;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingChatMessage;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.InMeetingEncryptionController;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingIndicatorController;
import us.zoom.sdk.InMeetingInterpretationController;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingLiveTranscriptionController;
import us.zoom.sdk.InMeetingNotificationHandle;
import us.zoom.sdk.InMeetingPollingController;
import us.zoom.sdk.InMeetingProductionStudioController;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.sdk.InMeetingRawArchivingController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.InMeetingSignInterpretationController;
import us.zoom.sdk.InMeetingSmartSummaryController;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InLantaRaController;
import us.zoom.sdk.InMeetingVirtualBackgroundController;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.InMeetingWebinarController;
import us.zoom.sdk.InMeetingWhiteboardController;
import us.zoom.sdk.LocalRecordingRequestPrivilegeStatus;
import us.zoom.sdk.MeetingParameter;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.MobileRTCFocusModeShareType;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKChatMessageType;
import us.zoom.sdk.ZoomSDKFileReceiver;
import us.zoom.sdk.ZoomSDKFileSender;
import us.zoom.sdk.ZoomSDKFileTransferInfo;
import us.zoom.sdk.ZoomSDKVirtualNameTag;
import us.zoom.share.base.ShareComponent;
import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.model.msg.MessengerHelper;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * Every notify path casts registry entries to InMeetingServiceListener, so the registry must only
 * ever hold that type; addListener is the only way entries arrive in the code here, and it accepts
 * nothing else.
 */
public class InMeetingServiceImpl implements InMeetingService {
    /**
     * The tag is the simple name of the InMeetingService interface, not of this class, so log
     * lines from here carry the public service name.
     */
    @NonNull
    private final String logTag = InMeetingService.class.getSimpleName();
    private static final int DEFAULT_VALUE = 1;

    // region define data & share data
    @NonNull
    private ListenerRegistry listeners = new ListenerRegistry();
    /**
     * One handler instance is shared by every callback that needs an answer back, such as password
     * or display-name prompts, webinar name and email, screen name and closing another meeting, so
     * all replies flow through the same object.
     */
    @NonNull
    private InMeetingEventHandler eventHandler = new InMeetingEventHandlerImpl();
    /**
     * Each feature controller field below starts null and is created and cached by its getter on
     * first request; resetMeetingState resets some of them in place rather than dropping them, so
     * a controller created once is reused for later meetings.
     */
    @Nullable
    private InMeetingAudioController audioController;
    @Nullable
    private InLantaRaController videoController;
    @Nullable
    private InMeetingShareController shareController;
    @Nullable
    private InMeetingChatController chatController;

    @Nullable
    private InMeetingRemoteController remoteController;
    @Nullable
    private InMeetingCloudRecordController cloudRecordController;
    @Nullable
    private InMeetingAnnotationController annotationController;
    @Nullable
    private InMeetingQAController qaController;
    @Nullable
    private InMeetingWaitingRoomController waitingRoomController;

    @Nullable
    private InMeetingWebinarController webinarController;
    @Nullable
    private InMeetingBOController boController;
    @Nullable
    private InMeetingInterpretationController interpretationController;

    @Nullable
    private InMeetingSignInterpretationController signInterpretationController;
    @Nullable
    private InMeetingLiveStreamController liveStreamController;

    @Nullable
    private InMeetingPollingController pollingController;
    @Nullable
    private LiveTranscriptionControllerImpl liveTranscriptionController;
    @Nullable
    private VirtualBackgroundControllerImpl virtualBackgroundController;
    @Nullable
    private RawArchivingControllerImpl rawArchivingController;
    @Nullable
    private InMeetingWhiteboardController whiteboardController;
    @Nullable
    private EncryptionControllerImpl encryptionController;
    @Nullable
    private AICompanionControllerImpl aiCompanionController;
    @Nullable
    private ProductionStudioControllerImpl productionStudioController;
    @Nullable
    private IndicatorControllerImpl indicatorController;
    @Nullable
    private IEmojiReactionController emojiReactionController;
    @Nullable
    private InMeetingAANController aanController;

    /**
     * Last cloud recording status sent to listeners. It starts at -1, so a first status such as 1
     * differs from it and is always reported; resetMeetingState restores -1 for the next meeting.
     */
    private int lastRecordingState = -1;
    /**
     * Last local recording status per user key, read and written by notifyRecordingStatus to drop
     * repeated reports for the same user; cleared between meetings.
     */
    @NonNull
    private final HashMap<Long, Integer> localRecordingStates = new HashMap<>();
    /**
     * Most recent non-zero status passed to onConfStatusChanged. handleMeetingStatusEvent reads it
     * on event 1 and withholds the leave-complete callback while it equals 23.
     */
    private int meetingStatusCode = 0;
    /**
     * Cached AI companion state. onAICompanionNoticeActive compares it with the native value so
     * listeners hear only real changes; resetMeetingState sets it back to false.
     */
    private boolean aiCompanionActive = false;

    /**
     * Copy of the last local video order delivered to listeners; updateLocalVideoOrder compares
     * each new list with it and skips an identical one.
     */
    @NonNull
    private List<Long> localVideoOrder = new ArrayList<>();
    /**
     * Starts true, becomes false on any non-zero conference status and true again when event 1
     * delivers leave completion; isLeaveComplete and b expose it.
     */
    private boolean leaveCompleted = true;

    /**
     * Uplink and downlink scores per component, written by OnNetWorkStatusChanged and read back by
     * querySessionNetworkStatus; all three objects are reset between meetings.
     */
    @NonNull
    private NetworkStatus audioQuality = new NetworkStatus();
    @NonNull
    private NetworkStatus videoQuality = new NetworkStatus();
    @NonNull
    private NetworkStatus shareQuality = new NetworkStatus();
    // endregion

    public InMeetingServiceImpl() {
        // Java runs field initializers before the constructor body, so every listener field
        // registered here is already built when it is handed to its event source.
        SDKConfUIEventHandler.getInstance().addListener(this.confUiListener);
        SDKChatEventSinkHandler.getInstance().addListener(this.chatEventListener);
        SDKQAUIEventHandler.getInstance().addListener(this.qaUiListener);
        SDKCustomEventHandler.getInstance().addListener(this.customEventListener);
        SDKCmmMultiStreamEventSinkHandler.getInstance().addListener(this.multiStreamListener);
        ConfActivityHolder.getInstance().addLocalVideoOrderListener(this.localVideoOrderListener);
        SDKLTTTextSinkEventHandler.getInstance().addListener(this.transcriptListener);

        // The meeting-service listener is what triggers the external camera check and the
        // telephony audio announcement once the meeting reaches the in-meeting status.
        ZoomSDK.getInstance().getMeetingService().addListener(this.meetingServiceListener);
        // The USB listener was created with a reference to this instance, so camera status changes
        // can be routed back through notifyUVCCameraStatus.
        USBMonitor.getInstance().addListener(this.usbListener);

    }

    private void setAICompanionActive(boolean active) {
        this.aiCompanionActive = active;
    }

    private boolean isAICompanionActive() {
        return this.aiCompanionActive;
    }

    /**
     * Only confUiListener writes this, and only for non-zero statuses.
     */
    private void setMeetingStatusCode(int newStatus) {
        this.meetingStatusCode = newStatus;
    }

    /**
     * Asks the USB monitor to check for an external camera, passing a callback that reports
     * whether the camera manager currently knows an external camera id.
     */
    private void checkAndStartExternalCameraDevice() {
        // The check is made only while the conference app mode is active and the camera is not
        // force-disabled by the flow manager; otherwise nothing is asked.
        if (ConfAppMode.isActive() && !ConfFlowManager.getInstance().isCameraForceDisabled()) {
            USBMonitor.getInstance()
                     .checkExternalCamera(VideoBoxApplication.getNonNullInstance(),
                             new USBMonitor.ExternalCameraCallback() {

                                 @Override
                                 public boolean hasExternalCamera() {
                                     // A null or empty id from ZMCameraMgr is read as no external
                                     // camera present.
                                     String cameraId = ZMCameraMgr.getExternalCameraId();
                                     return !StringUtils.isEmptyOrNull(cameraId);
                                 }
                             });
        }
    }

    /**
     * Conference UI sink. Most callbacks capture their arguments as finals and post the real work
     * to the main thread, then return at once; every boolean result here is true, whatever the
     * event.
     */
    @NonNull
    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

        @Override
        public boolean onConfStatusChanged(int newStatus) {
            // A zero status neither records the code nor touches leaveCompleted; any other value
            // is stored for the event 1 check and clears leaveCompleted until leave completion is
            // reported again.
            if (newStatus != 0) {
                setMeetingStatusCode(newStatus);
                clearLeaveCompleted();
            }

            return true;
        }

        @Override
        public boolean onConfStatusChanged2(final int newStatus, final long params) {
            // Special cases run first and the general dispatch second, both inside one posted
            // task, so they keep that order on the main thread.
            MainThreadHandler.get()
                    .post(new Runnable() {

                        @Override
                        public void run() {
                            switch (newStatus) {
                                case 45:
                                    // With params 1, event 45 clears the activity tracker before
                                    // handleMeetingStatusEvent tells listeners
                                    // onSilentModeChanged(true); with any other params only the
                                    // listener call happens.
                                    if (params == 1) {
                                        ActivityTracker tracker = ActivityTracker.getInstance();
                                        tracker.clear();
                                    }
                                    break;
                                case 124:
                                    // Event 124 tells listeners about an invalid reclaim host key
                                    // when params is non-zero; the event still goes on to the
                                    // general handler afterwards.
                                    notifyInvalidReclaimHostKey(params);
                                    break;
                            }
                            // Every status event, special-cased or not, reaches the general
                            // dispatcher, which also runs the free-meeting notifications.
                            handleMeetingStatusEvent(newStatus, params);
                        }
                    });

            return true;
        }

        @Override
        public boolean onUserJoinEvent(final List<Long> userList) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // BO users are removed from the list in place before the empty check, so a
                    // list made only of such users produces no callback at all.
                    filterBoUsers(userList);
                    if (userList.isEmpty()) {
                        return;
                    }
                    // The in-meeting check runs on the main thread at run time, so a join that is
                    // still queued when the meeting ends is dropped.
                    if (!MeetingState2.isInMeeting(false, true)) {
                        return;
                    }

                    // Event id 0 selects onMeetingUserJoin in notifyUserJoinLeave, which also
                    // applies the view-only attendee filter.
                    notifyUserJoinLeave(0, userList);
                }
            });

            return true;
        }

        @Override
        public boolean onUserLeftEvent(final List<Long> userList) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // Same BO filtering as joins; a list emptied by it sends nothing.
                    filterBoUsers(userList);
                    if (userList.isEmpty()) {
                        return;
                    }
                    if (!MeetingState2.isInMeeting(false, true)) {
                        return;
                    }

                    // Event id 1 selects onMeetingUserLeave.
                    notifyUserJoinLeave(1, userList);
                }
            });

            return true;
        }

        @Override
        public boolean onUserEvent(int event, long userId, long handle, int lowOrRaiseHand) {
            // Only user event 2 is forwarded; notifyMeetingUserUpdated posts to the main thread
            // itself and repeats the state checks there, so this callback does not post.
            if (event == 2) {

                notifyMeetingUserUpdated(userId);
            }

            return true;
        }

        @Override
        public boolean onUserStatusChanged(final int event, final long userId, int lowOrRaiseHand) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // The in-meeting check is made when the posted task runs, not when the event
                    // arrives, so updates queued past the end of a meeting are dropped.
                    if (!MeetingState2.isInMeeting(false, true)) {
                        return;
                    }
                    handleUserUpdate(event, userId);
                }
            });

            return true;
        }

        @Override
        public void onAudioSourceTypeChanged(final int type) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // Listeners hear the new source type before any permission request is made;
                    // notifyAudioSourceTypeChanged also refreshes the audio route.
                    notifyAudioSourceTypeChanged(type);
                    // requestAudioPermissions checks its own conditions and asks for phone-state
                    // and Bluetooth permissions only when they are still missing.
                    requestAudioPermissions(type);
                }
            });
        }

        @Override
        public void onClosedCaptionMessageReceived(String session, final String text,
                long msgID) {
            // The speaker id is resolved from the session on the calling thread before posting, so
            // the lookup uses the session state at the moment the caption arrived.
            final long id = ZoomMeetingSDKCloseCaptionHelper.getInstance().getSpeakerId(session);
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyClosedCaption(text, id);
                }
            });
        }

        @Override
        public void onVerifyPasswordResult(final boolean result) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // The verify result is passed as needPassword: a false result makes every
                    // listener receive onMeetingNeedPasswordOrDisplayName(true, false, handler)
                    // again, while a true result sends nothing.
                    notifyPasswordRequired(result, true);
                }
            });
        }

        @Override
        public void OnBatchUserStatusChangedNotification(final int type, final long userId,
                final int status) {
            // Silent mode drops batch status changes before anything is posted.
            if (MeetingState2.isInSilentMode()) {
                return;
            }
            // In view-only mode only changes for the local user pass; when no conference status
            // object is available the event is let through unchanged.
            if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly()) {
                SDKCmmConfStatus cmmConfStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                if (cmmConfStatus != null) {
                    if (!cmmConfStatus.isMyself(userId)) {
                        return;
                    }
                }
            }

            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // notifyUserAudioStatus acts only on type 10 and returns for every other type.
                    notifyUserAudioStatus(type, userId, status);
                }
            });
        }

        // Unlike most handlers here this one runs on the calling thread without posting.
        @Override
        public void onConfSilentModeChangedNotification(boolean isEnter,
                final List<Long> attendeeList, boolean sinkListener) {
            // Entering silent mode reports the attendee list as leaving (event 1) and leaving
            // silent mode reports it as joining (event 0).
            if (isEnter) {
                notifyUserJoinLeave(1, attendeeList);
            } else {
                notifyUserJoinLeave(0, attendeeList);
            }
            // The silent-mode callback itself is sent only when sinkListener is true; the join or
            // leave report above is sent either way.
            if (sinkListener) {
                ListenerCallback[] callbacks = listeners.getAll();
                if (callbacks == null) {
                    return;
                }

                for (ListenerCallback l : callbacks) {
                    ((InMeetingServiceListener) l).onSilentModeChanged(isEnter);
                }
            }
        }

        @Override
        public void onDeviceStatusChanged(final int deviceType, final int errorCode) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // notifyMicrophoneError decides which, if any, microphone error each listener
                    // receives.
                    notifyMicrophoneError(deviceType, errorCode);
                }
            });
        }

        @Override
        public void onRequestUserConfirm() {
            // need_join_type is the inverse of auto-join. Traced through
            // notifyMeetingNeedPassword, listeners hear anything only when auto-join is on,
            // because only then is the second flag false.
            postJoinConfirmation(true, !ConfErrorHelper.isAutoJoin());
        }

        @Override
        public void onRequestPassword() {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // With confirm and isHold both true, notifyMeetingPasswordPrompt sends (true,
                    // false, handler) when auto-join is off and (true, true, handler) when it is
                    // on.
                    notifyMeetingPasswordPrompt(true, true,
                            !ConfErrorHelper.isAutoJoin());
                }
            });
        }

        @Override
        public void onJoinConfConfirmMeetingInfo(final boolean is_hold,
                final boolean need_user_input_password, final boolean need_user_input_name) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // The three flags are passed positionally as confirm, isHold and isReConfirm;
                    // see notifyMeetingPasswordPrompt for which combinations reach listeners.
                    notifyMeetingPasswordPrompt(is_hold, need_user_input_password,
                            need_user_input_name);
                }
            });
        }

        @Override
        public void onJoinConfConfirmPasswordValidateResult(final boolean need_user_input_password,
                final boolean password_is_correct) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // Listeners are called only when need_user_input_password is false, each with
                    // (true, false, handler).
                    notifyPasswordRequired(need_user_input_password, password_is_correct);
                }
            });
        }

        @Override
        public void onJoinConfConfirmMeetingStatus(boolean is_hold,
                boolean need_user_input_password) {
            // Same route as onRequestUserConfirm but with the raw flags: listeners are called only
            // when is_hold is true and need_user_input_password is false.
            postJoinConfirmation(is_hold, need_user_input_password);
        }

        @Override
        public void onCheckCMRPrivilege(final int cmrPrivilege,
                final boolean isAlreadyStartRecordingCMR, final long lDisksize) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    // With privilege 0 the disk size picks the outcome: 0 or less reports
                    // Recording_DiskFull, while a positive size goes to
                    // notifyCloudRecordingStorageFull; any non-zero privilege reports
                    // Recording_Fail. For example privilege 0 with size 512 ends in
                    // onCloudRecordingStorageFull(512).
                    if (cmrPrivilege == 0 && lDisksize <= 0L) {
                        dispatchRecordingStatus(
                                InMeetingServiceListener.RecordingStatus.Recording_DiskFull);
                    } else if (cmrPrivilege == 0) {
                        // dispatchRecordingStatus and this path bypass lastRecordingState, so
                        // these outcomes are never deduplicated.
                        notifyCloudRecordingStorageFull(isAlreadyStartRecordingCMR, lDisksize);
                    } else {
                        dispatchRecordingStatus(
                                InMeetingServiceListener.RecordingStatus.Recording_Fail);
                    }
                }
            });
        }

        @Override
        public void onConnectingMMR() {
            // Posts (true, true); with the join flag true notifyMeetingNeedPassword calls no
            // listener, so only the UI-mode side effects in postJoinConfirmation take place.
            postJoinConfirmation(true, true);
        }

        @Override
        public void onRequestLocalRecordingPrivilegeReceived(String token, long senderId) {
            // An unknown sender is only logged; no handler is built and listeners are not told
            // about the request.
            CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(senderId);
            if (user == null) {
                Logger2.info(logTag,
                        "onRequestLocalRecordingPrivilegeReceived:" + token + " senderId:"
                                + senderId);
                return;
            }

            // The handler is built on the calling thread with the sender's current screen name, so
            // that name is fixed before the task is posted and the same handler goes to every
            // listener.
            final IRequestLocalRecordingPrivilegeHandler handler =
                    new LocalRecordingPrivilegeHandlerImpl(token, senderId, user.getScreenName());

            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    ListenerCallback[] callbacks = listeners.getAll();
                    if (callbacks == null) {
                        return;
                    }

                    for (ListenerCallback l : callbacks) {
                        ((InMeetingServiceListener) l).onLocalRecordingPrivilegeRequested(handler);
                    }
                }
            });
        }

        @Override
        public void onFileSendStart(final ZoomSDKFileSender handler) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyFileSendStart(handler);
                }
            });
        }

        @Override
        public void onFileTransferProgress(final ZoomSDKFileTransferInfo info) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyFileTransferProgress(info);
                }
            });
        }

        @Override
        public void onFileReceived(final ZoomSDKFileReceiver receiver) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyFileReceived(receiver);
                }
            });
        }

        @Override
        public void onWebinarNeedRegister(final boolean isFirstTime) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyWebinarRegister(isFirstTime);
                }
            });
        }

        @Override
        public void onCameraControlRequestReceived(final long userId,
                final CameraControlRequestType requestType) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyCameraControlRequest(userId, requestType);
                }
            });
        }

        @Override
        public void onCameraControlRequestResult(final long userId, final int nRequestResult) {
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    notifyCameraControlResult(userId, nRequestResult);
                }
            });
        }

        @Override
        public void onSuspendMeetingReceived(final long senderID, long suspendFeatures) {
            // Sender and feature mask are only logged; listeners get a callback with no arguments.
            Logger2.info(logTag, "onSuspendMeetingReceived:" + senderID + " suspend_features:"
                    + suspendFeatures);
            MainThreadHandler.get().post(new Runnable() {

                @Override
                public void run() {
                    ListenerCallback[] callbacks = listeners.getAll();
                    if (callbacks == null) {
                        return;
                    }

                    for (ListenerCallback l : callbacks) {
                        ((InMeetingServiceListener) l).onSuspendParticipantsActivities();
                    }
                }
            });
        }
    };
    /**
     * Receives local video order updates from the conference activity holder.
     */
    @NonNull
    private ConfActivityHolder.LocalVideoOrderListener localVideoOrderListener =
            new ConfActivityHolder.LocalVideoOrderListener() {

                @Override
                public void onLocalVideoOrderUpdated(
                        final List<Long> idList) {
                    // Posting keeps the comparison and storage in updateLocalVideoOrder on the
                    // main thread.
                    MainThreadHandler.get()
                            .post(new Runnable() {

                                @Override
                                public void run() {
                                    updateLocalVideoOrder(idList);
                                }
                            });
                }
            };

    /**
     * Multi-stream sink; only smart name tag changes are handled.
     */
    @NonNull
    private SDKCmmMultiStreamEventSinkHandler.ICmmMultiStreamEventSink multiStreamListener =
            new SDKCmmMultiStreamEventSinkHandler.SimpleCmmMultiStreamEventListener() {

                @Override
                public void onSmartNameTagChanged(final long userId, int eventType) {
                    // Event type 0 reports a name-tag status change and 1 a roster update, each
                    // posted to the main thread; every other type is ignored.
                    switch (eventType) {
                        case 0:
                            MainThreadHandler.get().post(new Runnable() {

                                @Override
                                public void run() {
                                    notifyVirtualNameTagStatusChanged(userId);
                                }
                            });
                            break;
                        case 1:
                            MainThreadHandler.get().post(new Runnable() {

                                @Override
                                public void run() {
                                    notifyVirtualNameTagRosterUpdated(userId);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Caption text sink. Every callback is empty except closed caption messages, which go straight
     * to listeners on the calling thread without posting.
     */
    @NonNull
    private SDKLTTTextSinkEventHandler.ISDKLTTTextSinkEventListener transcriptListener =
            new SDKLTTTextSinkEventHandler.ISDKLTTTextSinkEventListener() {

                @Override
                public void onStartCaptionsRequestApproved() {
                }

                @Override
                public void onStartCaptionsRequestReceived(long l, boolean b) {
                }


                @Override
                public void onStatusUpdated(int status) {
                }

                @Override
                public void onCaptionsEnabledDisclaimerShow() {
                }


                @Override
                public void onOriginalLanguageMsgReceived(
                        ILiveTranscriptionMessageInfo iLiveTranscriptionMessageInfo) {
                }

                @Override
                public void onLiveTranscriptionMsgError(int i, int i1) {
                }

                @Override
                public void onCaptionsEnabledStatusChanged(boolean enabled) {
                }


                @Override
                public void onClosedCaptionMessageReceived(String text, long l) {
                    notifyClosedCaption(text, l);
                }

                @Override
                public void onLiveTranscriptionMsgReceived(
                        ILiveTranscriptionMessageInfo iLiveTranscriptionMessageInfo) {
                }
            };
    /**
     * Chat sink turning native message and revoke events into listener callbacks.
     */
    @NonNull
    private SDKChatEventSinkHandler.ISDKChatEventListener chatEventListener =
            new SDKChatEventSinkHandler.SimpleSDKChatEventListener() {

                @Override
                public void indicateMessageReceived(String msgID) {
                    // The message is looked up by id on the calling thread, which creates the chat
                    // controller if it does not exist yet; filtering and dispatch happen later on
                    // the main thread.
                    InMeetingChatMessage msg =
                            getInMeetingChatController().getChatMessageById(
                                    msgID);
                    postChatMessage(msg);

                }

                @Override
                public void indicateRevokeMessageResult(MessageRevokeInfo info, boolean deleteSelf) {
                    // The numeric delete-by value is mapped to a ChatMessageDeleteType before the
                    // task is posted.
                    postChatMsgDelete(info.msgId, info.deleteBy);
                }
            };

    /**
     * Webinar attendee hand events, posted and forwarded as raised (true) or lowered (false).
     */
    @NonNull
    private SDKQAUIEventHandler.ISDKQAUIListener qaUiListener =
            new SDKQAUIEventHandler.SimpleSDKQAUIListener() {

                @Override
                public void onWebinarAttendeeRaisedHand(final long userNodeId) {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            notifyLowOrRaiseHandStatus(userNodeId, true);
                        }
                    });
                }

                @Override
                public void onWebinarAttendeeLowerHand(final long userNodeId) {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            notifyLowOrRaiseHandStatus(userNodeId, false);
                        }
                    });
                }
            };

    /**
     * Only status changes are acted on; parameter notifications are ignored.
     */
    @NonNull
    private MeetingServiceListener meetingServiceListener =
            new MeetingServiceListener() {

                @Override
                public void onMeetingParameterNotification(
                        MeetingParameter meetingParam) {
                }

                @Override
                public void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode,
                        int internalErrorCode) {

                    // On reaching the in-meeting status an external camera check runs first, then
                    // the telephony audio announcement.
                    if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
                        checkAndStartExternalCameraDevice();
                        MeetingInfoProtos.MeetingInfoProto meetingItem =
                                ZoomMeetingSDKMeetingHelper.getInstance().getMeetingItem();
                        // Needs a meeting item with self telephony on; checkTelephonyAudio repeats
                        // this same check when a refresh is requested later.
                        if (meetingItem != null && meetingItem.getIsSelfTelephonyOn()) {
                            String otherTeleConfinfo = meetingItem.getOtherTeleConfInfo();
                            notifyTelephonyAudioJoin(otherTeleConfinfo);
                        }
                    }

                }
            };

    /**
     * Custom event sink covering network scores, AI companion notices, webinar prompts, chat
     * sharing, layout, disclaimers, archiving, recording and user-name events.
     */
    @NonNull
    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener =
            new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {

                @Override
                public void OnNetWorkStatusChanged(int nNetSettingType, boolean bUpLinkStatus,
                        int status) {
                    // Every report is logged before it is stored, including types that are then
                    // ignored.
                    Logger2.error(logTag, "OnNetWorkStatusChanged type:" + nNetSettingType
                            + " sending:" + bUpLinkStatus + " score:" + status);

                    // Type 3 writes audio, 4 video and 5 share. Because cases 3 and 4 fall
                    // through, an audio report also overwrites the video and share scores and a
                    // video report also overwrites the share score. For example type 3, uplink,
                    // score 4 sets the audio, video and share uplink scores all to 4.
                    switch (nNetSettingType) {
                        case 3:
                            if (bUpLinkStatus) {
                                audioQuality.uplinkScore = status;
                            } else {
                                audioQuality.downlinkScore = status;
                            }
                            // fall through
                        case 4:
                            if (bUpLinkStatus) {
                                videoQuality.uplinkScore = status;
                            } else {
                                videoQuality.downlinkScore = status;
                            }
                            // fall through
                        case 5:
                            if (bUpLinkStatus) {
                                shareQuality.uplinkScore = status;
                            } else {
                                shareQuality.downlinkScore = status;
                            }
                            break;
                        default:
                            // Ignore this event
                            break;
                    }
                }

                @Override
                public void onAICompanionNoticeActive() {
                    // Handled only while the conference app mode is active; otherwise the notice
                    // is ignored.
                    if (!ConfAppMode.isActive()) {
                        return;
                    }

                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            // The service comes from the SDK each time and may be null, which
                            // skips both the notice refresh and the notice hide below.
                            InMeetingService mService =
                                    ZoomSDK.getInstance().getInMeetingService();
                            boolean newVal = ZoomMeetingSDKAppSignalHelper.getInstance().isAICompanionActive();
                            boolean currentVal = isAICompanionActive();
                            // A change updates the cache and sends every listener the new state;
                            // no change while active refreshes the AAN notice instead. The cast
                            // matches getInMeetingAANController, which creates an
                            // AANControllerImpl.
                            if (newVal != currentVal) {
                                setAICompanionActive(newVal);
                                ListenerCallback[] callbacks = listeners.getAll();
                                if (callbacks != null) {
                                    for (ListenerCallback l : callbacks) {
                                        ((InMeetingServiceListener) l)
                                                .onAICompanionActiveChangeNotice(
                                                        isAICompanionActive());
                                    }
                                }
                            } else if (currentVal && mService != null) {
                                ((AANControllerImpl) mService.getInMeetingAANController())
                                        .refreshNotice();
                            }
                            // Runs after either branch: whenever the cached state is inactive the
                            // dynamic AI companion notice is hidden, even when nothing changed.
                            if (!isAICompanionActive() && mService != null) {
                                mService.getInMeetingAANController().hideDynamicNoticeForAICompanionPanel();
                            }
                        }
                    });
                }

                // Posts so every listener is asked for a screen name on the main thread, each
                // given the shared eventHandler.
                @Override
                public void onWebinarNeedInputScreenName() {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            ListenerCallback[] callbacks = listeners.getAll();
                            if (callbacks == null) {
                                return;
                            }
                            for (ListenerCallback l : callbacks) {
                                ((InMeetingServiceListener) l).onWebinarNeedInputScreenName(eventHandler);
                            }
                        }
                    });
                }

                @Override
                public void onShareMeetingChatStatusChanged(final boolean isStart) {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            ListenerCallback[] callbacks = listeners.getAll();
                            if (callbacks == null) {
                                return;
                            }
                            for (ListenerCallback l : callbacks) {
                                ((InMeetingServiceListener) l)
                                        .onShareMeetingChatStatusChanged(isStart);
                            }
                        }
                    });
                }

                @Override
                public void onGroupLayoutUpdated() {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            // The spotlight list is read on the main thread; a null list is logged
                            // and sends no callback, while an empty list is still forwarded.
                            List<Long> spotlightedList =
                                    ZoomMeetingSDKVideoHelper.getInstance().getSpotlightedVideoUserList();
                            if (spotlightedList == null) {
                                Logger2.error(logTag, "getSpotLightedVideoUserList fail");
                                return;
                            }

                            ListenerCallback[] callbacks = listeners.getAll();
                            if (callbacks == null) {
                                return;
                            }

                            for (ListenerCallback l : callbacks) {
                                ((InMeetingServiceListener) l)
                                        .onSpotlightVideoChanged(spotlightedList);
                            }
                        }
                    });
                }

                @Override
                public void onJoinMeetingDisclaimer() {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            // A conference context and a non-empty disclaimer are both required
                            // before anything happens.
                            CmmConfContext context = ConfContextHelper.getConfContext();
                            if (context == null) {
                                return;
                            }

                            CustomizeInfo info = context.getJoinMeetingDisclaimer();

                            if (info != null && !info.isEmpty()) {
                                // The disclaimer activity opens only in custom UI mode; type 2 is
                                // set on the info first and the activity is started with the
                                // application context.
                                if (com.belrozo.videobox.SDKUIModeHelper.isSDKCustomizeUIMode()) {
                                    info.setType(2);
                                    PrivacyDisclaimerActivity.startActivity(
                                            VideoBoxApplication.
                                                    getGlobalContext(),
                                            info);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onUserConfirmStartArchive(long onSameIDP) {
                    // One handler is built on the calling thread and the same instance goes to
                    // every listener.
                    final ArchiveConfirmHandlerImpl handler = new ArchiveConfirmHandlerImpl(onSameIDP);
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            ListenerCallback[] callbacks = listeners.getAll();
                            if (callbacks == null) {
                                return;
                            }

                            for (ListenerCallback l : callbacks) {
                                ((InMeetingServiceListener) l)
                                        .onUserConfirmToStartArchive(handler);
                            }
                        }
                    });
                }

                @Override
                public void onConfCmd_RecordStatus_Notification(boolean local, int recordingStatus) {
                    // Cloud statuses use key 0; local statuses are keyed by the local user's id so
                    // notifyRecordingStatus tracks them per user.
                    long userId = 0;
                    if (local) {
                        userId = ZoomMeetingSDKBridgeHelper.getInstance().getMyUserId();
                    }

                    notifyRecordingStatus(recordingStatus, local, userId);
                }

                @Override
                public void onHostChangeAttendeeName(final List<Long> userList) {
                    // A null user list is ignored before anything is posted.
                    if (userList == null) {
                        return;
                    }
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            ListenerCallback[] callbacks = listeners.getAll();
                            if (callbacks == null) {
                                return;
                            }
                            for (ListenerCallback l : callbacks) {
                                ((InMeetingServiceListener) l).onUserNamesChanged(userList);
                            }
                        }
                    });
                }

                @Override
                public void onLocal_RecordStatus_Notification(int nRet, int recordingStatus) {
                    // nRet is passed as the user key, so statuses from this path are deduplicated
                    // and reported under that value.
                    notifyRecordingStatus(recordingStatus, true, nRet);
                }

                @Override
                public void onConfCmd_CollectCustomerEmail(final long needCollectCustomInfo) {
                    MainThreadHandler.get().post(new Runnable() {

                        @Override
                        public void run() {
                            // Every listener gets its own UserInfoHandlerImpl built from the same
                            // collect flag.
                            ListenerCallback[] callbacks = listeners.getAll();
                            if (callbacks == null) {
                                return;
                            }
                            for (ListenerCallback l : callbacks) {
                                ((InMeetingServiceListener) l)
                                        .onJoinMeetingNeedUserInfo(new UserInfoHandlerImpl(
                                                needCollectCustomInfo));
                            }
                        }
                    });
                }
            };

    /**
     * Created with this instance before the constructor registers it with USBMonitor.
     */
    @NonNull
    private USBMonitor.StatusListener usbListener = new UvcCameraListener(this);

    /**
     * Every native result code returned by the methods below goes through this mapping.
     */
    @NonNull
    private MobileRTCSDKError handlerErrorCode(final int errorCode) {
        return SdkErrorMapper.toSdkError(errorCode);
    }

    @Override
    public void addListener(final InMeetingServiceListener listener) {
        // Listeners are cast to InMeetingServiceListener when notified; removeListener undoes this
        // registration.
        this.listeners.add(listener);
    }

    @Override
    public boolean isMeetingConnected() {
        return SDKConfUIEventHandler.getInstance()
                .isConfConnected();
    }

    /**
     * False before the conference is ready and also when no status object is available.
     */
    @Override
    public boolean isMeetingLocked() {
        if (!MeetingState2.isConfReady()) {
            return false;
        }

        SDKCmmConfStatus cmmConfStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        return cmmConfStatus != null && cmmConfStatus.isConfLocked();
    }

    @Override
    public void leaveCurrentMeeting(boolean end) {
        // prepareLeave always runs before leaveMeeting, whatever the end flag.
        ZoomMeetingSDKMeetingHelper.getInstance().prepareLeave(
                String.valueOf(1), true, false);

        boolean isMeetingHost = MeetingState2.isHost();
        // Only a host asking to end passes false to leaveMeeting; a non-host calling with end true
        // makes the same call as a plain leave.
        if (isMeetingHost && end) {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(false);
        } else {
            ZoomMeetingSDKMeetingHelper.getInstance().leaveMeeting(true);
        }
    }

    @Override
    public List<Long> getInMeetingUserList() {
        // Returns null, not an empty list, outside a meeting.
        if (!MeetingState2.isInMeeting(false, true)) {
            return null;
        }

        List<Long> userList = SDKConfUIEventHandler.getInstance().getUserList();
        // View-only mode replaces the list with MeetingState2.filterAttendees(list, true); BO
        // users are then removed in place from whichever list remains.
        if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly()) {
            userList = MeetingState2.filterAttendees(userList, true);
        }
        filterBoUsers(userList);
        return userList;
    }

    @Override
    public int getInMeetingUserCount() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return 0;
        }

        // Reuses getInMeetingUserList, so the count reflects the same view-only and BO filtering;
        // a null list counts as 0.
        List<Long> userList = getInMeetingUserList();
        return userList != null ? userList.size() : 0;
    }

    @Override
    public InMeetingUserInfo getUserInfoById(long userId) {
        // In silent mode the local user is answered from getMyUserInfo before the meeting checks
        // below, which would otherwise reject the request.
        if (MeetingState2.isSDKInitialized() && MeetingState2.isInSilentMode() && MeetingState2.isMyself(userId)) {
            return getMyUserInfo();
        }

        if (!MeetingState2.isInMeeting(false, true)) {
            Logger2.error(logTag, LogMessageFormatter.format("isInMeeting false, getUserInfoById fail, userId = ", userId));
            return null;
        }

        // Besides the MeetingState2 check, the public meeting status must be in-meeting, locked or
        // unlocked.
        MeetingStatus meetingStatus = ZoomSDK.getInstance().getMeetingService().getMeetingStatus();
        if (meetingStatus != MeetingStatus.MEETING_STATUS_INMEETING && meetingStatus != MeetingStatus.MEETING_STATUS_LOCKED && meetingStatus != MeetingStatus.MEETING_STATUS_UNLOCKED) {
            Logger2.error(logTag, "isRealInMeeting false, getUserInfoById fail, meetingStatus = " + meetingStatus + " userId = " + userId);
            return null;
        }

        // View-only clients cannot look up other webinar attendees; their own id still passes.
        if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly() && MeetingState2.isWebinarAttendee(userId) && !MeetingState2.isMyself(userId)) {
            Logger2.error(logTag, LogMessageFormatter.format("isWebinarAttendee, getUserInfoById fail, userId = ", userId));
            return null;
        }

        List<Long> userList = SDKConfUIEventHandler.getInstance().getUserList();
        // An id missing from the user list is only logged; the lookup below still runs.
        if (!userList.contains(userId)) {
            Logger2.error(logTag, "userList not contains, getUserInfoById fail, userId = " + userId + " userList = " + userList);
        }

        // Conference users are tried first; in webinars the Q&A buddy with that node id is the
        // fallback, and null is returned when neither matches.
        CmmUser cmmUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userId);
        if (cmmUser != null) {
            return MeetingState2.fromCmmUser(cmmUser);
        }

        ZoomQABuddy zoomQaBuddy = null;
        if (this.isWebinarMeeting()) {
            zoomQaBuddy = ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByNodeId(userId);
            if (zoomQaBuddy != null) {
                return MeetingState2.fromBuddy(zoomQaBuddy);
            }
        }

        Logger2.error(logTag, "getUserInfoById fail");
        return null;
    }

    @Override
    public InMeetingUserInfo getAuthorizeUserByRobotUserID(long robotUserId) {
        // The robot id is turned into its authorizing user id, which then goes through every check
        // in getUserInfoById.
        return getUserInfoById(ZoomMeetingSDKParticipantHelper.getInstance().getAuthorizeUserIdByRobot(robotUserId));
    }

    @Override
    public List<Long> getRobotListByAuthorizeUserID(long authorizeUserId) {
        return ZoomMeetingSDKParticipantHelper.getInstance().getRobotList(authorizeUserId);
    }

    @Override
    public long activeShareUserID() {
        return ZoomMeetingSDKShareHelper.getInstance().getActiveShareUserId();
    }

    @Override
    public String getCurrentMeetingID() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return null;
        }

        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        // Outside a meeting the result is null, but in a meeting without a conference context it
        // is an empty string.
        return context != null ? context.getMeetingId() : "";
    }

    @Override
    public long getCurrentMeetingNumber() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return 0L;
        }

        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        return context != null ? context.getConfNumber() : 0L;
    }

    @Override
    public String getCurrentMeetingInviteEmailContent() {
        // Checks conference readiness rather than in-meeting state; a missing context or meeting
        // item yields null, as in the subject, topic and URL getters that follow.
        if (!MeetingState2.isConfReady()) {
            return null;
        }

        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }

        MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
        if (meetingItem == null) {
            return null;
        }

        return meetingItem.getInviteEmailContent();
    }

    @Override
    public String getCurrentMeetingInviteEmailSubject() {
        if (!MeetingState2.isConfReady()) {
            return null;
        }

        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }

        MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
        if (meetingItem == null) {
            return null;
        }

        return meetingItem.getInviteEmailSubject();
    }

    @Override
    public String getCurrentMeetingTopic() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return null;
        }

        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }

        MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
        if (meetingItem == null) {
            return null;
        }

        return meetingItem.getTopic();
    }

    @Override
    public String getCurrentMeetingUrl() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return null;
        }

        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }

        MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
        if (meetingItem == null) {
            return null;
        }

        return meetingItem.getJoinMeetingUrl();
    }

    @Override
    public InMeetingAudioController getInMeetingAudioController() {
        // Built on first request and cached for every later call.
        if (this.audioController == null) {
            this.audioController = new InMeetingAudioControllerImpl();
        }
        return this.audioController;
    }

    @Override
    public InLantaRaController getInLantaRaController() {
        // InLantaRaController is backed by VideoControllerImpl; handleUserUpdate uses this getter
        // for host video mute and the host video order.
        if (this.videoController == null) {
            this.videoController = new VideoControllerImpl();
        }
        return this.videoController;
    }

    @Override
    public InMeetingShareController getInMeetingShareController() {
        if (this.shareController == null) {
            this.shareController = new InMeetingShareControllerImpl();
        }
        return this.shareController;
    }

    @Override
    public InMeetingChatController getInMeetingChatController() {
        if (this.chatController == null) {
            this.chatController = new InMeetingChatControllerImpl();
        }
        return this.chatController;
    }

    @Override
    public InMeetingRemoteController getInMeetingRemoteController() {
        if (this.remoteController == null) {
            this.remoteController = new RemoteControllerImpl();
        }
        return this.remoteController;
    }

    @Override
    public boolean isMeetingHost() {
        if (!MeetingState2.isConfReady()) {
            return false;
        }

        // Host status is checked by the local user's node id; with no local user the answer is
        // false.
        CmmUser myInfo = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myInfo != null) {
            return ZoomMeetingSDKParticipantHelper.getInstance().isHost(myInfo.getNodeId());
        }
        return false;
    }

    @Override
    public boolean canReclaimHost() {
        if (!MeetingState2.isConfReady()) {
            return false;
        }

        // The native call fills a one-element array; if it leaves the slot unset the answer stays
        // false.
        boolean[] bCanReclaimHost = new boolean[1];
        ZoomMeetingSDKParticipantHelper.getInstance().canReclaimHost(bCanReclaimHost);
        return bCanReclaimHost[0];
    }

    @Override
    public MobileRTCSDKError reclaimHost() {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int nRet = ZoomMeetingSDKParticipantHelper.getInstance().reclaimHost();
        return this.handlerErrorCode(nRet);

    }

    @Override
    public MobileRTCSDKError enableVirtualNameTag(boolean enable) {
        // The native setter's outcome is read back from the last-error helper rather than from a
        // return value.
        ZoomMeetingSDKVirtualSmartNameHelper.getInstance().enableVirtualNameTag(enable);
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastError());
    }

    @Override
    public boolean isSupportVirtualNameTag() {
        return ZoomMeetingSDKVirtualSmartNameHelper.getInstance().isVirtualNameTagSupported();
    }

    /**
     * Returns an empty string outside a meeting.
     */
    @Override
    public String getInMeetingDataCenterInfo() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return "";
        }
        return DataCenterInfoHelper.getInfo();
    }

    @Override
    public boolean isParticipantProfilePicturesHidden() {
        return ZoomMeetingSDKParticipantHelper.getInstance().isProfilePicturesHidden();
    }

    /**
     * Failures are logged before being mapped, as in several permission setters below.
     */
    @Override
    public MobileRTCSDKError canHideParticipantProfilePictures() {
        int nRet = ZoomMeetingSDKParticipantHelper.getInstance().canHideProfilePictures();
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("canHideParticipantProfilePictures result: ", nRet));
        }

        return handlerErrorCode(nRet);
    }

    @Override
    public MobileRTCSDKError hideParticipantProfilePictures(boolean hide) {
        int nRet = ZoomMeetingSDKParticipantHelper.getInstance().hideProfilePictures(hide);
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("hideParticipantProfilePictures result: ", nRet));
        }

        return handlerErrorCode(nRet);
    }

    @Override
    public InMeetingInterpretationController getInMeetingInterpretationController() {
        if (this.interpretationController == null) {
            this.interpretationController = new InterpretationControllerImpl();
        }

        return this.interpretationController;
    }

    @Override
    public InMeetingSignInterpretationController getInMeetingSignInterpretationController() {
        if (this.signInterpretationController == null) {
            this.signInterpretationController = new SignInterpretationControllerImpl();
        }

        return this.signInterpretationController;
    }

    @Override
    public IEmojiReactionController getEmojiReactionController() {
        if (this.emojiReactionController == null) {
            this.emojiReactionController = new EmojiReactionControllerImpl();
        }

        return this.emojiReactionController;
    }

    @Override
    public void removeListener(InMeetingServiceListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public InMeetingLiveStreamController getInMeetingLiveStreamController() {
        if (this.liveStreamController == null) {
            this.liveStreamController = new LiveStreamControllerImpl();
        }

        return this.liveStreamController;
    }

    @Override
    public void showZoomChatUI(Activity activity, int requestCode) {
        // Chat opens only in a meeting, with a non-null activity, and when the sdk_no_chat
        // preference is off or GRMgr reports isInGR.
        if (!MeetingState2.isInMeeting(false, true)) {
            return;
        }
        if (!GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue("sdk_no_chat", false)) {
            return;
        }

        if (activity == null) {
            return;
        }

        IDefaultConfContext confContext = ConfInstanceMgr.getInstance().getDefaultConfContext();
        // The group chat screen is used when there is no default conference context or it reports
        // the new PMC experience, and neither chat helper reports legacy chat; otherwise the
        // ChatFragment screen opens.
        if ((confContext == null || confContext.isPMCNewExperienceEnabled())
                && !ConfChatHelper.isLegacyChat() && !MeetingChatHelper.isLegacyChat()) {
            ZoomMessenger zoomMessenger = MessengerHelper.getInstance().getZoomMessenger();
            // Without a messenger nothing opens at all, and the ChatFragment screen is not used in
            // its place.
            if (zoomMessenger != null) {
                String sessionID = zoomMessenger.getSeesionID();
                // The messenger session id becomes the group id, the bundle marks the chat as a
                // group and sending is enabled.
                Bundle bundle = BundleUtils.create("groupId", sessionID, "isGroup", true);
                bundle.putBoolean("chat_send_enable", true);
                SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                        GroupChatFragment.class.getName(), bundle, requestCode,
                        -1,
                        false, 2);
            }
        } else {
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                    ChatFragment.class.getName(), null, requestCode, -1, false,
                    2);
        }

    }

    @Override
    public InMeetingQAController getInMeetingQAController() {
        if (this.qaController == null) {
            this.qaController = new QAControllerImpl();
        }
        return this.qaController;
    }

    @Override
    public void showZoomQAUI(Activity activity, int requestCode) {
        if (!MeetingState2.isInMeeting(false, true)) {
            return;
        }
        if (activity == null) {
            return;
        }
        // Q&A is only shown in webinars
        if (!this.isWebinarMeeting()) {
            return;
        }

        // The sdk_meeting_hidden_qa preference hides Q&A unless GRMgr reports isInGR.
        if (!GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue(
                "sdk_meeting_hidden_qa",
                false)) {
            return;
        }

        Bundle bundle = new Bundle();
        // The helper's new-QA flag picks QAFragment or QAListFragment; both receive an empty
        // bundle and the caller's request code.
        if (ZoomMeetingSDKMeetingHelper.getInstance().isNewQAUI()) {
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                    QAFragment.class.getName(), bundle, requestCode,
                    0, false, 2);
        } else {
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(),
                    QAListFragment.class.getName(), bundle, requestCode,
                    0, false, 2);
        }
    }

    @Override
    public void showZoomParticipantsUI(Activity activity, int requestCode) {

        if (!MeetingState2.isInMeeting(false, true)) {
            return;
        }

        // The participants list is blocked by the activity holder flag or by view-only mode,
        // checked before the activity argument.
        if (ConfActivityHolder.getInstance().isParticipantsUIBlocked()) {
            return;
        }

        if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly()) {
            return;
        }

        if (activity == null) {
            return;
        }
        // Opens the participants list for a result with the caller's request code and a
        // slide-in-from-right transition.
        Intent intent = new Intent(activity, PListActivity.class);
        intent.setFlags(131072);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.zm_slide_in_right,
                R.anim.zm_slide_out_left);
    }

    @Override
    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() {

        if (this.waitingRoomController == null) {
            this.waitingRoomController = new InMeetingWaitingRoomControllerImpl();
        }

        return this.waitingRoomController;
    }

    @Override
    public boolean isInWaitingRoom() {
        // Waiting room is read as the conference context's silent mode; no context means false.
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return false;
        }

        return context.inSilentMode();
    }

    @Override
    public InMeetingPollingController getInMeetingPollingController() {

        if (this.pollingController == null) {
            this.pollingController = new PollingControllerImpl();
        }

        return this.pollingController;
    }

    @Override
    public InMeetingLiveTranscriptionController getInMeetingLiveTranscriptionController() {
        if (this.liveTranscriptionController == null) {
            this.liveTranscriptionController = new LiveTranscriptionControllerImpl();
        }

        return this.liveTranscriptionController;
    }

    @Override
    public MobileRTCFocusModeShareType getFocusModeShareType() {
        int focusModeSharType = ZoomMeetingSDKShareHelper.getInstance().getFocusModeShareType();
        // Native 0, 1 and 2 map to None, HostOnly and AllParticipants; any other value is reported
        // as None.
        switch (focusModeSharType) {
            case 0:
                return MobileRTCFocusModeShareType.MobileRTCFocusModeShareType_None;
            case 1:
                return MobileRTCFocusModeShareType.MobileRTCFocusModeShareType_HostOnly;
            case 2:
                return MobileRTCFocusModeShareType.MobileRTCFocusModeShareType_AllParticipants;
        }
        return MobileRTCFocusModeShareType.MobileRTCFocusModeShareType_None;
    }

    @Override
    public boolean isFocusModeOn() {
        return ZoomMeetingSDKMeetingHelper.getInstance().isFocusModeOn();
    }

    @Override
    public InMeetingVirtualBackgroundController getInMeetingVirtualBackgroundController() {
        if (this.virtualBackgroundController == null) {
            this.virtualBackgroundController = new VirtualBackgroundControllerImpl();
        }

        return this.virtualBackgroundController;
    }

    @Override
    public boolean isLiveTranscriptLegalNoticeAvailable() {
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isLegalNoticeAvailable();
    }

    @Override
    public String getLiveTranscriptLegalNoticesExplained() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return "";
        }
        if (!this.isLiveTranscriptLegalNoticeAvailable()) {
            return "";
        }
        // The explanation is the second legal notice id; with fewer than two ids the result is an
        // empty string.
        int[] legalNoticeIds = SummaryFeatures.getLegalNoticeIds();
        if (legalNoticeIds.length > 1) {
            Context context = VideoBoxApplication.getNonNullInstance();
            return context.getString(legalNoticeIds[1]);
        }
        return "";
    }

    @Override
    public String getLiveTranscriptLegalNoticesPrompt() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return "";
        }
        if (!this.isLiveTranscriptLegalNoticeAvailable()) {
            return "";
        }
        // The prompt uses the first id: a transcription tip, swapped for the captions-enabled text
        // when closed captions or transcription are on, then a space, then formatted by
        // LegalNoticeFormatter with that id.
        int[] legalNoticeIds = SummaryFeatures.getLegalNoticeIds();
        if (legalNoticeIds.length > 0) {
            Context context = VideoBoxApplication.getNonNullInstance();
            String privacyNotice = context.getString(R.string.zm_legal_notice_tip_transcription_260953);
            if (ConfFeatureFlags.isClosedCaptionOn() || ConfFeatureFlags.isTranscriptionOn()) {
                privacyNotice = context.getString(R.string.zm_lbl_closedCaption_enabled_or_closed_524862);
            }
            StringBuilder ret = StringBuilderUtils.builder(privacyNotice, " ");
            return LegalNoticeFormatter.format(context, legalNoticeIds[0], ret);
        }
        return "";
    }

    @Override
    public boolean isFocusModeEnabled() {
        return ZoomMeetingSDKMeetingHelper.getInstance().isFocusModeEnabled();
    }

    @Override
    public int querySessionNetworkStatus(final EnumComponentType type,
            final boolean bUpLinkStatus) {
        // Returns -1 outside a meeting and for any component other than audio, video and share.
        if (!MeetingState2.isInMeeting(false, true)) {
            return -1;
        }

        // Values are whatever OnNetWorkStatusChanged last stored, so an audio report can have
        // overwritten the video and share scores through its fall-through.
        int ret = -1;
        switch (type) {
            case EnumComponentType_AUDIO:
                ret = bUpLinkStatus ? audioQuality.uplinkScore : audioQuality.downlinkScore;
                break;
            case EnumComponentType_VIDEO:
                ret = bUpLinkStatus ? videoQuality.uplinkScore : videoQuality.downlinkScore;
                break;
            case EnumComponentType_AS:
                ret = bUpLinkStatus ? shareQuality.uplinkScore : shareQuality.downlinkScore;
                break;
            default:
                break;
        }
        return ret;
    }

    @Override
    public InMeetingWebinarController getInMeetingWebinarController() {
        if (this.webinarController == null) {
            // The webinar controller is backed by SessionStore.
            this.webinarController = new SessionStore();
        }

        return this.webinarController;
    }

    /**
     * Host actions reject calls before conference readiness with SDKERR_WRONG_USAGE and otherwise
     * return the mapped native result.
     */
    @Override
    public MobileRTCSDKError removeUser(long userId) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int error = ZoomMeetingSDKParticipantHelper
                .getInstance()
                .removeUser(userId);
        return handlerErrorCode(error);
    }

    @Override
    public MobileRTCSDKError changeName(String newName, long userId) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        // The native call takes the arguments as (userId, newName, false), swapping the order of
        // the public method.
        return handlerErrorCode(ZoomMeetingSDKParticipantHelper.getInstance()
                .changeName(userId, newName, false));
    }

    @Override
    public MobileRTCSDKError makeHost(long userId) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int error = ZoomMeetingSDKParticipantHelper
                .getInstance()
                .makeHost(userId);
        return handlerErrorCode(error);
    }

    @Override
    public MobileRTCSDKError setFocusModeShareType(MobileRTCFocusModeShareType inType) {
        // Inverse of getFocusModeShareType: None, HostOnly and AllParticipants become 0, 1 and 2,
        // then the outcome is read from the last-error helper.
        int out = 0;
        switch (inType) {
            case MobileRTCFocusModeShareType_None:
                out = 0;
                break;
            case MobileRTCFocusModeShareType_HostOnly:
                out = 1;
                break;
            case MobileRTCFocusModeShareType_AllParticipants:
                out = 2;
                break;
        }

        ZoomMeetingSDKShareHelper.getInstance().setFocusModeShareType(out);
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastError());
    }

    @Override
    public boolean canBeCohost(long userId) {
        if (!MeetingState2.isConfReady()) {
            return false;
        }

        int error =
                ZoomMeetingSDKParticipantHelper.getInstance()
                        .canBeCoHost(userId);
        // Only a native result of exactly 0 means the user can be co-host; every other code gives
        // false.
        if (error == 0) {
            return true;
        }

        return false;
    }

    @Override
    public MobileRTCSDKError assignCohost(long userId) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int error =
                ZoomMeetingSDKParticipantHelper.getInstance()
                        .assignCoHost(userId);
        return handlerErrorCode(error);
    }

    @Override
    public MobileRTCSDKError revokeCohost(long userId) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int error =
                ZoomMeetingSDKParticipantHelper.getInstance()
                        .revokeCoHost(userId);
        return handlerErrorCode(error);
    }

    @Override
    public MobileRTCSDKError turnFocusModeOn(boolean isOn) {
        int error = ZoomMeetingSDKMeetingHelper.getInstance().turnFocusModeOn(isOn);
        if (!SdkErrorMapper.isSuccess(error)) {
            Logger2.error(logTag, MessageFormatter.format("turnFocusModeOn result: ", error));
        }
        return handlerErrorCode(error);
    }

    @Override
    public boolean isHostUser(long userId) {
        if (!MeetingState2.isConfReady()) {
            return false;
        }
        return ZoomMeetingSDKParticipantHelper.getInstance().isHost(userId);
    }

    @Override
    public InMeetingAICompanionController getInMeetingAICompanionController() {
        if (this.aiCompanionController == null) {
            this.aiCompanionController = new AICompanionControllerImpl();
        }
        return this.aiCompanionController;
    }

    @Override
    public InMeetingSmartSummaryController getInMeetingSmartSummaryController() {
        // Goes through the AI companion controller, creating it first if needed.
        return getInMeetingAICompanionController().getInMeetingSmartSummaryController();
    }

    @Override
    public InMeetingProductionStudioController getInMeetingProductionStudioController() {
        if (this.productionStudioController == null) {
            this.productionStudioController = new ProductionStudioControllerImpl();
        }
        return this.productionStudioController;
    }

    @Override
    public InMeetingIndicatorController getInMeetingIndicatorController() {
        if (this.indicatorController == null) {
            this.indicatorController = new IndicatorControllerImpl();
        }

        return this.indicatorController;
    }

    @Override
    public InMeetingAnnotationController getInMeetingAnnotationController() {
        if (this.annotationController == null) {
            this.annotationController = new AnnotationController();
        }
        return this.annotationController;
    }

    @Override
    public MobileRTCSDKError lowerAllHands(boolean enable) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        return handlerErrorCode(ZoomMeetingSDKParticipantHelper.getInstance().lowerAllHands(enable));
    }

    @Override
    public MobileRTCSDKError raiseMyHand() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        return handlerErrorCode(ZoomMeetingSDKParticipantHelper.getInstance().raiseMyHand());
    }

    @Override
    public MobileRTCSDKError lowerHand(long userId) {
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        return handlerErrorCode(ZoomMeetingSDKParticipantHelper.getInstance().lowerHand(userId));
    }

    @Override
    public boolean canSuspendParticipantsActivities() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return false;
        }

        return ZoomMeetingSDKBridgeHelper.getInstance().canSuspendParticipantsActivities();
    }

    @Override
    public MobileRTCSDKError suspendParticipantsActivities() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int nRet = ZoomMeetingSDKBridgeHelper.getInstance().suspendParticipantsActivities();
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("suspendParticipantsActivites result: ", nRet));
        }

        return handlerErrorCode(nRet);
    }

    @Override
    public MobileRTCSDKError lockMeeting(final boolean lock) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        // Lock and unlock are separate native calls; both results go through the same mapping.
        return lock ? handlerErrorCode(ZoomMeetingSDKMeetingHelper.getInstance().lockMeeting())
                : handlerErrorCode(ZoomMeetingSDKMeetingHelper.getInstance().unlockMeeting());
    }

    @Override
    public boolean claimHostWithHostKey(String hostKey) {
        if (!MeetingState2.isConfReady()) {
            return false;
        }
        // A null or empty key is rejected before the native call, and success is judged by
        // SdkErrorMapper.
        if (TextUtils.isEmpty(hostKey)) {
            return false;
        }

        int ret = ZoomMeetingSDKParticipantHelper.getInstance().claimHostWithHostKey(hostKey);
        return SdkErrorMapper.isSuccess(ret);
    }

    /*---------------------------------------------------------------------
    all Events notify
     ---------------------------------------------------------------------*/

    public void checkTelephonyAudio() {
        // Announces telephony audio to listeners only when a meeting item exists and self
        // telephony is on.
        MeetingInfoProtos.MeetingInfoProto meetingItem =
                ZoomMeetingSDKMeetingHelper.getInstance().getMeetingItem();
        if (meetingItem != null && meetingItem.getIsSelfTelephonyOn()) {
            notifyTelephonyAudioJoin(meetingItem.getOtherTeleConfInfo());
        }
    }

    /**
     * Clears per-meeting state so the next meeting starts fresh while the cached controllers are
     * kept.
     */
    public void resetMeetingState() {
        // The sink listener and notification handle are cleared first.
        SinkManager.getInstance().setListener((SinkListener) null);
        ConfAppMode.setNotificationHandle((InMeetingNotificationHandle) null);
        // The cast matches getInMeetingBOController, the only place in this class that assigns the
        // field, always with a BOControllerImpl.
        if (this.boController != null) {
            ((BOControllerImpl) this.boController).reset();
        }

        if (this.interpretationController != null) {

            this.interpretationController.setEvent(null);
        }

        if (this.emojiReactionController != null) {
            this.emojiReactionController.setEvent(null);
        }

        // Restoring -1 and clearing the per-user map lets the next meeting's first recording
        // statuses reach listeners even when they equal the last ones seen.
        this.lastRecordingState = -1;
        this.localRecordingStates.clear();
        this.setAICompanionActive(false);
        SessionCache.getInstance().reset();
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.clear();

        // Network scores, audio device state and the share controller are reset too; the share
        // reset is guarded by an instanceof check.
        this.audioQuality.reset();
        this.videoQuality.reset();
        this.shareQuality.reset();
        AudioDeviceManager manager = AudioDeviceManager.getInstance();
        manager.getState()
                .reset();

        if (this.shareController != null
                && this.shareController instanceof InMeetingShareControllerImpl) {
            ((InMeetingShareControllerImpl) this.shareController).reset();
        }

    }

    /**
     * Posts the confirmation step so its UI side effects and listener calls run together on the
     * main thread.
     */
    private void postJoinConfirmation(final boolean need_user_confirm,
            final boolean need_join_type) {
        MainThreadHandler.get().post(new Runnable() {

            @Override
            public void run() {
                // Only in Zoom UI mode, as reported by isSDKZoomUIMode, does a confirm request
                // mark confirmation pending and finish the child activity opened with request code
                // 1019 from the conference activity.
                if (com.belrozo.videobox.SDKUIModeHelper.isSDKZoomUIMode()) {
                    if (need_user_confirm) {
                        ConfFlowManager.getInstance().setPendingConfirm(true);

                        Activity activity = ConfActivityHolder.getInstance().getConfActivity();

                        if (activity != null) {
                            activity.finishActivity(1019);
                        }
                    }
                }

                // Listener notification follows in every UI mode; see notifyMeetingNeedPassword
                // for which flag pairs reach listeners.
                notifyMeetingNeedPassword(need_user_confirm, need_join_type);
            }
        });
    }

    /**
     * Filtering and dispatch of a received message happen later on the main thread.
     */
    private void postChatMessage(final InMeetingChatMessage msg) {
        MainThreadHandler.get().post(() -> filterChatMessage(msg));
    }

    private void postChatMsgDelete(final String msgId, final int deleteBy) {
        // The delete type is computed before posting, so the task only forwards it.
        final ChatMessageDeleteType type = QuerySettingMapper.toDeleteType(deleteBy);
        MainThreadHandler.get().post(() -> notifyChatMsgDeleted(msgId, type));
    }

    /**
     * Sends a status straight to listeners without touching lastRecordingState, so these outcomes
     * bypass deduplication.
     */
    private void dispatchRecordingStatus(final InMeetingServiceListener.RecordingStatus status) {
        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }
        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onRecordingStatus(status);
        }
    }

    /**
     * Native 1, 2, 4 and 5 map to Start, Stop, Pause and Connecting; any other code, such as 3 or
     * 0, falls back to Recording_Stop.
     */
    private InMeetingServiceListener.RecordingStatus toRecordingStatus(int nStatus) {
        InMeetingServiceListener.RecordingStatus status =
                InMeetingServiceListener.RecordingStatus.Recording_Stop;
        switch (nStatus) {
            case 1:
                status = InMeetingServiceListener.RecordingStatus.Recording_Start;
                break;
            case 2:
                status = InMeetingServiceListener.RecordingStatus.Recording_Stop;
                break;
            case 4:
                status = InMeetingServiceListener.RecordingStatus.Recording_Pause;
                break;
            case 5:
                status = InMeetingServiceListener.RecordingStatus.Recording_Connecting;
                break;
        }
        return status;
    }

    /**
     * Native 0, 1 and 2 map to AllowRequest, AutoDeny and AutoGrant; any other value stays None.
     */
    private LocalRecordingRequestPrivilegeStatus toLocalRecordingPrivilege(int status) {
        LocalRecordingRequestPrivilegeStatus privilege =
                LocalRecordingRequestPrivilegeStatus.LocalRecordingRequestPrivilege_None;

        switch (status) {
            case 0:
                privilege =
                        LocalRecordingRequestPrivilegeStatus.LocalRecordingRequestPrivilege_AllowRequest;
                break;
            case 1:
                privilege =
                        LocalRecordingRequestPrivilegeStatus.LocalRecordingRequestPrivilege_AutoDeny;
                break;
            case 2:
                privilege =
                        LocalRecordingRequestPrivilegeStatus.LocalRecordingRequestPrivilege_AutoGrant;
                break;
        }

        return privilege;
    }

    private void notifyInvalidReclaimHostKey(final long result) {
        ListenerCallback[] listeners = this.listeners.getAll();
        if (listeners == null) {
            return;
        }

        final int len = listeners.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener listener = (InMeetingServiceListener) listeners[index];

            // Every listener gets onInvalidReclaimHostkey when result is non-zero; a result of 0
            // sends nothing.
            if (result != 0) {
                listener.onInvalidReclaimHostkey();
            }

        }
    }

    /**
     * Null lists are ignored and a list equal to the stored one is suppressed. Example: stored [3,
     * 7] and new [3, 7] sends nothing, while new [7, 3] replaces the stored copy and is sent.
     */
    private void updateLocalVideoOrder(final List<Long> localVideoOrderList) {
        if (localVideoOrderList == null) {
            return;
        }
        if (isSameUserList(this.localVideoOrder, localVideoOrderList)) {
            return;
        }
        // The stored copy is replaced before the listener snapshot is taken, so the next
        // comparison uses the new order even when no listener is registered.
        this.localVideoOrder.clear();
        this.localVideoOrder.addAll(localVideoOrderList);
        List<Long> newList = new ArrayList<>(localVideoOrderList.size());
        newList.addAll(localVideoOrderList);

        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }

        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onLocalVideoOrderUpdated(localVideoOrderList);
        }
    }

    public boolean isLeaveComplete() {
        return this.leaveCompleted;
    }

    /** Same as isLeaveComplete (the name ZoomSdkManager calls). */
    public boolean b() {
        return isLeaveComplete();
    }

    /**
     * Package-level accessor for the private log tag, taking the instance explicitly.
     */
    static String getLogTag(InMeetingServiceImpl service) {
        return service.logTag;
    }

    /**
     * Package-level route into the private UVC camera notification.
     */
    static void notifyUVCCameraStatusStatic(InMeetingServiceImpl service,
            InMeetingServiceListener.UVCCameraStatus status, String deviceName) {
        service.notifyUVCCameraStatus(status, deviceName);
    }

    /** Announces third-party telephony audio again (the name the audio controller calls). */
    public void refreshTelephonyInfo() {
        checkTelephonyAudio();
    }

    private void clearLeaveCompleted() {
        this.leaveCompleted = false;
    }

    /**
     * Both caption sources end here; text may be null and is passed on unchanged.
     */
    private void notifyClosedCaption(@Nullable String text, long nUserID) {
        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }

        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onClosedCaptionReceived(text, nUserID);
        }
    }

    /**
     * Event 10 is the only one handled; every other event returns before the listener snapshot is
     * even taken.
     */
    private void notifyUserAudioStatus(final int event, final long userId, final int audioStatus) {
        if (event != 10) {
            return;
        }

        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }

        InMeetingServiceListener.AudioStatus status =
                InMeetingServiceListener.AudioStatus.Audio_None;
        boolean myself = isMyself(userId);

        // For the local user, codes 5 to 8 map to host mute, host mute-all, host unmute and host
        // unmute-all; for example own status 6 gives Audio_MutedAll_ByHost. Other users never get
        // these values.
        if (myself) {
            if (audioStatus == 5) {
                status =
                        InMeetingServiceListener.AudioStatus.Audio_Muted_ByHost;
            } else if (audioStatus == 6) {
                status =
                        InMeetingServiceListener.AudioStatus.Audio_MutedAll_ByHost;
            } else if (audioStatus == 7) {
                status =
                        InMeetingServiceListener.AudioStatus.Audio_UnMuted_ByHost;
            } else if (audioStatus == 8) {
                status =
                        InMeetingServiceListener.AudioStatus.Audio_UnMutedAll_ByHost;
            }
        }
        // When no host action applies, the status comes from the user's audio object: any audio
        // type other than 2 gives Muted or UnMuted by its flag, while type 2 or a missing user
        // leaves Audio_None.
        if (status == InMeetingServiceListener.AudioStatus.Audio_None) {
            CmmUser cmmUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userId);
            if (cmmUser != null) {
                ConfAppProtos.CmmAudioStatus audioStatusData = cmmUser.getAudioStatusObj();
                if (audioStatusData != null && audioStatusData.getAudiotype() != 2) {
                    if (audioStatusData.getIsMuted()) {
                        status =
                                InMeetingServiceListener.AudioStatus.Audio_Muted;
                    } else {
                        status =
                                InMeetingServiceListener.AudioStatus.Audio_UnMuted;
                    }
                }
            }
        }

        // For other users, audio sync is requested when enabled, before listeners are told.
        if (!myself) {
            if (ZoomMeetingSDKAudioHelper.getInstance().isAudioSyncEnabled()) {
                ZoomMeetingSDKAudioHelper.getInstance().syncUserAudio(userId);
            }
        }

        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onUserAudioStatusChanged(userId, status);
        }
    }

    private void notifyMicrophoneError(final int deviceType, final int err) {
        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }

        int length = callbacks.length;
        for (int index = 0; index < length; ++index) {
            InMeetingServiceListener l = (InMeetingServiceListener) callbacks[index];

            // Only device type 1 is considered: error 10 becomes FeedbackDetected and error 2
            // MicUnavailable; any other combination produces no callback.
            if (deviceType == 1) {
                if (err == 10) {
                    l.onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected);
                } else if (err == 2) {
                    l.onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_MicUnavailable);
                }
            }
        }
    }

    private void notifyLowOrRaiseHandStatus(final long userId, final boolean isRaiseHand) {
        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }

        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onLowOrRaiseHandStatusChanged(userId, isRaiseHand);
        }
    }

    private void requestAudioPermissions(int audioSourceType) {
        // Requests are made only on Android S or later, in conference app mode, outside direct
        // share, with a known local audio status and outside a phone call.
        if (!ZmOsUtils.isAtLeastS()) {
            return;
        }

        if (!ConfAppMode.isActive()) {
            return;
        }
        if (ShareComponent.Companion.getInstance().isDirectShareClient()) {
            return;
        }
        CmmUser myself = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myself == null) {
            return;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            return;
        }
        long audioType = audioStatus.getAudiotype();
        if (ConfStateHelper.getInstance().isInPhoneCall()) {
            return;
        }

        // Only audio type 0 leads to a request, the same type that updatePermissions later acts
        // on.
        if (audioType == 0) {
            Context context = VideoBoxApplication.getNonNullInstance();
            String[] permission = {
                    "android.permission.READ_PHONE_STATE",
                    "android.permission.BLUETOOTH_CONNECT"
            };

            // The LinkedHashSet keeps the declaration order, so the request lists phone state
            // before Bluetooth.
            Set<String> wantedPermissions = new LinkedHashSet<>();

            int permissionLen = permission.length;
            for (int i = 0; i < permissionLen; ++i) {
                String per = permission[i];
                // checkSelfPermission returns 0, PERMISSION_GRANTED, for held permissions, so only
                // missing ones are collected.
                if (context.checkSelfPermission(per) != 0) {
                    wantedPermissions.add(per);
                }
            }

            // When both permissions are already held nothing is sent.
            if (CollectionUtils.isEmpty(wantedPermissions)) {
                return;
            }

            String[] wantedPermissionsArray = new String[wantedPermissions.size()];
            wantedPermissions.toArray(wantedPermissionsArray);

            notifyPermissionRequested(wantedPermissionsArray);
        }

    }

    /**
     * Returns ordinals of two different enums, so the number's meaning depends on the branch: 2
     * gives the webinar All_Panelists ordinal, 3, 4 and 5 give meeting privileges, and unknown
     * types give the No_One ordinal.
     */
    private int chatPrivilegeFromType(int chatType) {
        switch (chatType) {
            case 2:
                return InMeetingChatController.MobileRTCWebinarChatPrivilege.All_Panelists
                        .ordinal();
            case 3:
                return InMeetingChatController.MobileRTCMeetingChatPrivilege.Host_Only.ordinal();
            case 4:
                return InMeetingChatController.MobileRTCMeetingChatPrivilege.No_One.ordinal();
            case 5:
                return InMeetingChatController.MobileRTCMeetingChatPrivilege.Everyone_Publicly
                        .ordinal();
            // Type 1 depends on the meeting type: webinars get All_Panelists_And_Attendees, other
            // meetings Everyone_Publicly_And_Privately.
            case 1:
                if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinar()) {
                    return InMeetingChatController.MobileRTCWebinarChatPrivilege.All_Panelists_And_Attendees
                            .ordinal();
                } else {
                    return InMeetingChatController.MobileRTCMeetingChatPrivilege.Everyone_Publicly_And_Privately
                            .ordinal();
                }
            default:
                return InMeetingChatController.MobileRTCMeetingChatPrivilege.No_One.ordinal();
        }
    }

    private void notifyChatMsgDeleted(final String msgId, ChatMessageDeleteType deleteBy) {

        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            // Entries that are not InMeetingServiceListener are skipped rather than cast.
            if (l instanceof InMeetingServiceListener) {
                ((InMeetingServiceListener) l).onChatMsgDeleteNotification(msgId, deleteBy);
            }
        }
    }

    private void notifyRecordingStatus(int recordingStatus, boolean local, long userId) {
        InMeetingServiceListener.RecordingStatus status;
        if (local) {
            // A repeat of the stored status for that user key is dropped. Example: key 42 reports
            // 1 twice, so only the first Recording_Start is sent; a later 2 is sent as
            // Recording_Stop.
            Integer state = localRecordingStates.get(userId);
            if (state != null && state.equals(recordingStatus)) {
                return;
            }

            status = toRecordingStatus(recordingStatus);
            ListenerCallback[] callbacks = listeners.getAll();
            if (callbacks != null) {
                for (ListenerCallback callback : callbacks) {
                    ((InMeetingServiceListener) callback).onLocalRecordingStatus(userId, status);
                }
            }

            // The status is stored only after listeners have been called.
            localRecordingStates.put(userId, recordingStatus);
        } else {
            // Cloud statuses are compared with lastRecordingState, which is overwritten whether or
            // not anything was sent.
            if (lastRecordingState != recordingStatus) {
                status = toRecordingStatus(recordingStatus);
                ListenerCallback[] callbacks = listeners.getAll();
                if (callbacks != null) {
                    for (ListenerCallback callback : callbacks) {
                        ((InMeetingServiceListener) callback).onRecordingStatus(status);
                    }
                }
            }
            lastRecordingState = recordingStatus;
        }
    }

    /**
     * Listeners receive the value passed in as the grace-period date.
     */
    private void notifyCloudRecordingStorageFull(final boolean canRecord, final long gracePeriodDate) {
        ListenerCallback[] callbacks = listeners.getAll();
        if (callbacks == null) {
            return;
        }

        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onCloudRecordingStorageFull(gracePeriodDate);
        }
    }

    private void notifyTelephonyAudioJoin(String otherTeleConfinfo) {
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            // Only InMeetingServiceListener entries receive the telephony info.
            if (l instanceof InMeetingServiceListener) {
                ((InMeetingServiceListener) l).onSinkJoin3rdPartyTelephonyAudio(otherTeleConfinfo);
            }
        }
    }

    /**
     * Every filter runs on the main thread when the posted task executes.
     */
    private void notifyMeetingUserUpdated(final long userID) {
        MainThreadHandler.get().post(new Runnable() {

            @Override
            public void run() {
                if (!MeetingState2.isInMeeting(false, true)) {
                    return;
                }

                // While BO status is 2 and the local user is not in a BO meeting, updates for
                // users inside BO meetings are dropped, the same rule filterBoUsers applies to
                // join and leave lists.
                if (BOController.getInstance().getBOStatus() == 2) {
                    if (!BOController.getInstance().isInBOMeeting()) {
                        CmmUser user =
                                ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userID);
                        if (user != null) {
                            if (user.isInBOMeeting()) {
                                return;
                            }
                        }
                    }
                }

                // Silent mode on either the local side or the updated user's side drops the
                // update.
                CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userID);
                if (MeetingState2.isInSilentMode() || (user != null && user.inSilentMode())) {
                    return;
                }

                // In view-only mode only the local user's updates pass; a missing status object
                // lets the update through.
                if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly()) {
                    SDKCmmConfStatus cmmConfStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                    if (cmmConfStatus != null) {
                        if (!cmmConfStatus.isMyself(userID)) {
                            return;
                        }
                    }
                }
                ListenerCallback[] callbacks = listeners.getAll();
                if (callbacks == null) {
                    return;
                }

                for (ListenerCallback callback : callbacks) {
                    ((InMeetingServiceListener) callback).onMeetingUserUpdated(userID);
                }

            }
        });
    }

    private void notifyRobotRelationChanged(final long userId) {
        // Silent mode is checked before posting, on the calling thread.
        if (MeetingState2.isInSilentMode()) {
            return;
        }
        MainThreadHandler.get().post(new Runnable() {

            @Override
            public void run() {
                ListenerCallback[] callbacks = listeners.getAll();
                for (ListenerCallback callback : callbacks) {
                    ((InMeetingServiceListener) callback).onRobotRelationChanged(userId);
                }
            }
        });
    }

    /**
     * Dispatches a status event to every listener by event number; the result is always true.
     */
    private boolean handleMeetingStatusEvent(final int event, final long params) {
        ListenerCallback[] callbacks = this.listeners.getAll();
        // Free-meeting listeners are told first, before the null check on the snapshot taken just
        // above.
        notifyFreeMeetingEvent(event, params);
        if (callbacks == null) {
            return true;
        }

        // The panelist privilege is read once, only for event 30, and shared by every listener.
        int panelistChatPrivilege = event == 30
                ? ZoomMeetingSDKChatHelper.getInstance().getPanelistChatPrivilege() : 0;
        for (ListenerCallback callback : callbacks) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callback;
            switch (event) {
                case 1:
                    // Event 1 sets leaveCompleted and reports leave completion unless the last
                    // stored status code is 23; with 23 nothing is sent and the flag keeps its
                    // value.
                    if (meetingStatusCode != 23) {
                        leaveCompleted = true;
                        listener.onMeetingLeaveComplete(params);
                    }
                    break;
                case 2:
                    notifyMeetingFail(params, listener);
                    break;
                // Event 3 reports params non-zero as locked, and only once the conference is
                // ready.
                case 3:
                    if (MeetingState2.isConfReady()) {
                        listener.onMeetingLockStatus(params != 0L);
                    }
                    break;
                // Event 29 reads the attendee chat privilege and routes it to the webinar or the
                // meeting callback by meeting type; no status object means no callback.
                case 29: {
                    SDKCmmConfStatus status = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                    if (status != null) {
                        int privilege = chatPrivilegeFromType(status.getAttendeeChatPriviledge());
                        if (isWebinarMeeting()) {
                            listener.onSinkAllowAttendeeChatNotification(privilege);
                        } else {
                            listener.onSinkAttendeeChatPrivilegeChanged(privilege);
                        }
                    }
                    break;
                }
                case 30:
                    if (MeetingState2.isConfReady() && isWebinarMeeting()) {
                        listener.onSinkPanelistChatPrivilegeChanged(
                                MeetingState2.toPanelistChatPrivilege(panelistChatPrivilege));
                    }
                    break;
                // Events 44, 45, 158 and others compare params with 1, so any value other than 1
                // is reported as false.
                case 44:
                    listener.onMuteOnEntryStatusChange(params == 1L);
                    break;
                case 45:
                    listener.onSilentModeChanged(params == 1L);
                    break;
                // 89 and 90 reach onFreeMeetingReminder here after notifyFreeMeetingEvent has
                // already handled them; the third flag is true only for 89.
                case 89:
                case 90:
                    if (MeetingState2.isConfReady()) {
                        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
                        listener.onFreeMeetingReminder(params == 1L,
                                context != null && context.canUpgradeThisFreeMeeting(),
                                event == 89);
                    }
                    break;
                case 83:
                    listener.onMeetingNeedCloseOtherMeeting(eventHandler);
                    break;
                // For events 104 and 135, params 0 means allowed, the opposite polarity of 170,
                // 251, 283 and 285, where non-zero means allowed.
                case 104:
                    if (MeetingState2.isConfReady()) {
                        listener.onAllowParticipantsUnmuteSelfNotification(params == 0L);
                    }
                    break;
                case 120:
                    // Only bit 0 of params is tested: params 3 fires onAllHandsLowered, params 2
                    // does not.
                    if ((1L & params) != 0L && MeetingState2.isConfReady()) {
                        listener.onAllHandsLowered();
                    }
                    break;
                case 135:
                    if (MeetingState2.isConfReady()) {
                        listener.onAllowParticipantsStartVideoNotification(params == 0L);
                    }
                    break;
                // Events 153 and 233 each refresh both profile-picture and focus-mode state from
                // the helpers rather than reading params.
                case 153:
                case 233:
                    if (MeetingState2.isInMeeting(false, true)) {
                        listener.onParticipantProfilePictureStatusChange(
                                ZoomMeetingSDKParticipantHelper.getInstance().isProfilePicturesHidden());
                        listener.onFocusModeStateChanged(ZoomMeetingSDKMeetingHelper.getInstance().isFocusModeOn());
                    }
                    break;
                case 158:
                    listener.onFollowHostVideoOrderChanged(params == 1L);
                    break;
                case 170:
                    if (MeetingState2.isConfReady()) {
                        listener.onAllowParticipantsRenameNotification(params != 0L);
                    }
                    break;
                // The topic is read from SummaryFeatures, not from params.
                case 188:
                    listener.onMeetingTopicChanged(SummaryFeatures.getMeetingTopic());
                    break;
                case 228:
                    if (MeetingState2.isInMeeting(false, true)) {
                        listener.onFocusModeShareTypeChanged(getFocusModeShareType());
                    }
                    break;
                case 251:
                    if (MeetingState2.isConfReady()) {
                        listener.onAllowParticipantsShareWhiteBoardNotification(params != 0L);
                    }
                    break;
                // Event 268 reads the current privilege from the recording helper and maps it
                // through toLocalRecordingPrivilege.
                case 268:
                    if (MeetingState2.isConfReady()) {
                        listener.onRequestLocalRecordingPrivilegeChanged(toLocalRecordingPrivilege(
                                ZoomMeetingSDKRecordingHelper.getInstance().getLocalRecordingPrivilege()));
                    }
                    break;
                case 283:
                    if (MeetingState2.isConfReady()) {
                        listener.onAllowParticipantsRequestCloudRecording(params != 0L);
                    }
                    break;
                case 285:
                    if (MeetingState2.isConfReady()) {
                        listener.onVideoAlphaChannelStatusChanged(params != 0L);
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Sends free-meeting upgrade callbacks for events 89, 90, 91, 92 and 94.
     */
    private void notifyFreeMeetingEvent(final int event, final long params) {
        ListenerCallback[] callbacks = listeners.getAll();

        int size = callbacks.length;
        for (int index = 0; index < size; ++index) {
            InMeetingServiceListener l = (InMeetingServiceListener) callbacks[index];

            // Any event outside the switch hits the default return during the first listener, so
            // nothing is sent for it.
            switch (event) {
                case 91:
                    l.onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType.BY_ADMIN, "");
                    break;
                case 90:
                    CmmConfContext context =
                            ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
                    if (context != null) {
                        String url = context.getUpgradeUrl();
                        l.onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType.BY_GIFTURL,
                                url);
                    }
                    break;
                case 89:
                    l.onFreeMeetingUpgradeToGiftFreeTrialStart();
                    break;
                // Event 94 reports the gift trial as stopped when the trial state is non-zero and
                // as started otherwise.
                case 94:
                    long recordId = ZoomMeetingSDKMeetingHelper.getInstance().getGiftFreeTrialState();
                    if (recordId != 0) {
                        l.onFreeMeetingUpgradeToGiftFreeTrialStop();
                    } else {
                        l.onFreeMeetingUpgradeToGiftFreeTrialStart();
                    }
                    break;
                case 92:
                    l.onFreeMeetingUpgradeToProMeeting();
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Maps component types to 0 through 5; audio, video and share get 3, 4 and 5, the same values
     * OnNetWorkStatusChanged switches on. An unknown type gives an empty string.
     */
    private String componentTypeToString(EnumComponentType type) {
        String value = "";
        switch (type) {
            case EnumComponentType_Def:
                value = String.valueOf(0);
                break;
            case EnumComponentType_Chat:
                value = String.valueOf(1);
                break;
            case EnumComponentType_FT:
                value = String.valueOf(2);
                break;
            case EnumComponentType_AUDIO:
                value = String.valueOf(3);
                break;
            case EnumComponentType_VIDEO:
                value = String.valueOf(4);
                break;
            case EnumComponentType_AS:
                value = String.valueOf(5);
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Same numbering as componentTypeToString but as an int, with -1 for unknown types.
     */
    private int componentTypeToInt(EnumComponentType type) {
        switch (type) {
            case EnumComponentType_Def:
                return 0;
            case EnumComponentType_Chat:
                return 1;
            case EnumComponentType_FT:
                return 2;
            case EnumComponentType_AUDIO:
                return 3;
            case EnumComponentType_VIDEO:
                return 4;
            case EnumComponentType_AS:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * Public so other code can forward a permission request to listeners; every listener gets the
     * same array.
     */
    public void notifyPermissionRequested(String[] wantedPermissions) {

        ListenerCallback[] cbs = this.listeners.getAll();
        if (cbs == null) {
            return;
        }

        int len = cbs.length;
        for (int i = 0; i < len; ++i) {
            ((InMeetingServiceListener) cbs[i]).onPermissionRequested(wantedPermissions);
        }
    }

    private void notifyMeetingNeedPassword(boolean confirm, boolean isHold) {
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks == null) {
            return;
        }

        final int len = callbacks.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callbacks[index];

            // Listeners are called only when confirm is true and isHold false, each with (false,
            // true, handler); every other pair sends nothing.
            if (confirm) {
                if (!isHold) {
                    listener.onMeetingNeedPasswordOrDisplayName(false, true, this.eventHandler);
                }
            }

        }
    }

    private void notifyMeetingFail(long params,
            InMeetingServiceListener target) {

        // params is narrowed to int and mapped to a reason; listeners receive both the reason and
        // the raw code.
        int reason = MeetingState2.toMeetingFailReason((int) params);
        target.onMeetingFail(reason, (int) params);

        // For reason 10 the same listener also gets onMeetingFullToWatchLiveStream when the live
        // stream helper has a non-empty watch URL.
        if (reason == 10) {
            String watchUrl = ZoomMeetingSDKLiveStreamHelper.getInstance().getWatchUrl();
            if (!StringUtils.isEmptyOrNull(watchUrl)) {
                target.onMeetingFullToWatchLiveStream(watchUrl);
            }
        }
    }

    private void notifyMeetingPasswordPrompt(final boolean confirm,
            final boolean isHold,
            final boolean isReConfirm) {

        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks == null) {
            return;
        }

        final int len = callbacks.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callbacks[index];

            // With confirm true: isHold and isReConfirm give (true, false); isHold alone gives
            // (true, true); neither gives (false, true). isReConfirm without isHold sends nothing,
            // and neither does confirm false.
            if (confirm) {
                if (isHold) {
                    if (isReConfirm) {
                        listener.onMeetingNeedPasswordOrDisplayName(true, false,
                                this.eventHandler);
                    } else {
                        listener.onMeetingNeedPasswordOrDisplayName(true, true,
                                this.eventHandler);
                    }
                } else if (!isReConfirm) {
                    listener.onMeetingNeedPasswordOrDisplayName(false, true, this.eventHandler);
                }
            }

        }
    }

    private void notifyPasswordRequired(final boolean needPassword, final boolean result) {

        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks == null) {
            return;
        }

        final int len = callbacks.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callbacks[index];

            // Listeners are prompted only when needPassword is false, each with (true, false,
            // handler).
            if (!needPassword) {
                listener.onMeetingNeedPasswordOrDisplayName(true, false, this.eventHandler);
            }
        }

    }

    private void notifyWebinarRegister(boolean firstTime) {
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks == null) {
            return;
        }
        final int len = callbacks.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callbacks[index];

            // The first time, listeners receive the registration URL, which may be null; later
            // calls ask for name and email through the shared eventHandler.
            if (firstTime) {
                listener.onWebinarNeedRegister(getWebinarRegUrl());
            } else {
                listener.onJoinWebinarNeedUserNameAndEmail(eventHandler);
            }

        }
    }

    private void notifyCameraControlRequest(final long userId,
            final CameraControlRequestType requestType) {
        CameraControlRequestHandlerImpl camCtrl =
                null;
        // A request handler is built only for a control request and shared by every listener;
        // other request types pass null.
        if (requestType == CameraControlRequestType.CameraControlRequestType_RequestControl) {
            camCtrl = new CameraControlRequestHandlerImpl(
                    userId);
        }

        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks == null) {
            return;
        }

        for (ListenerCallback l : callbacks) {
            ((InMeetingServiceListener) l).onCameraControlRequestReceived(userId, requestType,
                    camCtrl);
        }
    }

    private void notifyCameraControlResult(final long userID, final int nResult) {

        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks == null) {
            return;
        }

        CameraControlRequestResult requestResult =
                CameraControlRequestResult.CameraControlRequestResult_Decline;

        // Native 0, 1 and 2 map to Approve, Decline and Revoke; any other value stays Decline.
        switch (nResult) {
            case 0:
                requestResult =
                        CameraControlRequestResult.CameraControlRequestResult_Approve;
                break;
            case 1:
                requestResult =
                        CameraControlRequestResult.CameraControlRequestResult_Decline;
                break;
            case 2:
                requestResult =
                        CameraControlRequestResult.CameraControlRequestResult_Revoke;
                break;
        }

        final int len = callbacks.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callbacks[index];
            // Both overloads are called for each listener: the boolean one gets true only for
            // result 0, the enum one gets the mapped value, so result 2 gives false and Revoke.
            boolean approved = (nResult == 0);
            listener.onCameraControlRequestResult(userID, approved);
            listener.onCameraControlRequestResult(userID, requestResult);
        }
    }

    private void notifyFileSendStart(final ZoomSDKFileSender sender) {
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            ((InMeetingServiceListener) l).onFileSendStart(sender);
        }
    }

    private void notifyFileReceived(final ZoomSDKFileReceiver receiver) {
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            ((InMeetingServiceListener) l).onFileReceived(receiver);
        }
    }

    private void notifyFileTransferProgress(final ZoomSDKFileTransferInfo info) {
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            ((InMeetingServiceListener) l).onFileTransferProgress(info);
        }
    }

    /**
     * Listeners receive the device name first, then the status.
     */
    private void notifyUVCCameraStatus(final InMeetingServiceListener.UVCCameraStatus status,
            final String deviceName) {
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            ((InMeetingServiceListener) l).onUVCCameraStatusChange(deviceName, status);
        }
    }

    private void notifyAudioSourceTypeChanged(final int type) {
        ListenerCallback[] callbacks = this.listeners.getAll();
        if (callbacks != null) {
            for (ListenerCallback l : callbacks) {
                ((InMeetingServiceListener) l).onMyAudioSourceTypeChanged(type);
            }
        }

        // The audio route is refreshed even when no listener is registered.
        AudioRouteManager.getInstance()
                .refreshAudioRoute(ConfInstanceMgr.getInstance().getConfInstType(), false);
    }

    /**
     * Any missing link from context to meeting item gives null.
     */
    private String getWebinarRegUrl() {
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem =
                context.getMeetingItem();
        if (meetingItem == null) {
            return null;
        }
        return meetingItem.getWebinarRegUrl();
    }

    /**
     * Returns null before conference readiness or without a context; otherwise the raw password
     * string from the context.
     */
    @Override
    public String getMeetingPassword() {
        if (!MeetingState2.isConfReady()) {
            return null;
        }
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (context == null) {
            return null;
        }
        return context.getRawMeetingPassword();
    }

    @Override
    public boolean isMyself(long userId) {
        // Uses isInMeeting(false, false), unlike most queries here, which pass true as the second
        // flag.
        if (!MeetingState2.isInMeeting(false, false)) {
            return false;
        }
        SDKCmmConfStatus status =
                ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (status == null) {
            return false;
        } else {
            return status.isMyself(userId);
        }
    }

    /**
     * Turns a single user status change into listener callbacks; false means the user was unknown
     * or a silent-mode user stopped video reporting, true otherwise.
     */
    private boolean handleUserUpdate(final int changeType, long nodeId) {

        // Silent mode drops every user update and counts as handled.
        if (MeetingState2.isInSilentMode()) {
            return true;
        }

        if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly()) {
            // In view-only mode, change types other than 5 and 47 pass only for the local user,
            // while 5 and 47 are dropped for other webinar attendees.
            if (changeType != 5 && changeType != 47) {
                SDKCmmConfStatus status = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                if (status != null && !status.isMyself(nodeId)) {
                    return true;
                }
            } else if (MeetingState2.isWebinarAttendee(nodeId) && nodeId != getMyUserID()) {
                return true;
            }
        }

        // An unknown user returns false without any notification.
        CmmUser cmmUser = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(nodeId);
        if (cmmUser == null) {
            return false;
        }

        // Name-tag events 113 and 115 notify once before the listener loop, independent of it.
        if (changeType == 113) {
            notifyVirtualNameTagRosterUpdated(nodeId);
        } else if (changeType == 115) {
            notifyVirtualNameTagStatusChanged(nodeId);
        }

        long userId = cmmUser.getNodeId();
        ListenerCallback[] callbacks = this.listeners.getAll();
        CmmUser myInfo = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        // myNodeId is 0 when the local user is unknown; only case 25 uses it.
        long myNodeId = myInfo == null ? 0 : myInfo.getNodeId();
        if (callbacks == null) {
            return true;
        }

        for (ListenerCallback callback : callbacks) {
            InMeetingServiceListener listener = (InMeetingServiceListener) callback;
            switch (changeType) {
                case 1:
                    listener.onMeetingHostChanged(userId);
                    break;
                case 5:
                case 25: {
                    // A silent-mode user returns from the whole method, so the remaining listeners
                    // are skipped as well.
                    if (cmmUser.inSilentMode()) {
                        return false;
                    }
                    InMeetingServiceListener.VideoStatus videoStatus =
                            ZoomMeetingSDKVideoHelper.getInstance().isVideoOn(cmmUser.getNodeId())
                                    ? InMeetingServiceListener.VideoStatus.Video_ON
                                    : InMeetingServiceListener.VideoStatus.Video_OFF;
                    // Case 25 reports Video_Mute_ByHost against the local node id and, in
                    // conference app mode, mutes the local video once for each listener in the
                    // loop.
                    if (changeType == 25) {
                        videoStatus = InMeetingServiceListener.VideoStatus.Video_Mute_ByHost;
                        if (ConfAppMode.isActive()) {
                            getInLantaRaController().muteMyVideo(true);
                        }
                        userId = myNodeId;
                    }
                    listener.onUserVideoStatusChanged(userId, videoStatus);
                    break;
                }
                case 11:
                    listener.onMeetingActiveVideo(userId);
                    break;
                case 15:
                case 16:
                    // For a user in silent mode, the avatar update is shown only to host or
                    // co-host; otherwise the method returns, ending the loop for the remaining
                    // listeners.
                    if (!MeetingState2.isHostOrCoHost() && cmmUser.inSilentMode()) {
                        return true;
                    }
                    listener.onInMeetingUserAvatarPathUpdated(nodeId);
                    break;
                case 17: {
                    VideoQuality quality = VideoQuality.VideoQuality_Unknown;
                    ConfAppProtos.CmmVideoStatus videoStatus = cmmUser.getVideoStatusObj();
                    if (videoStatus != null) {
                        // Quality codes 0, 1 and 2 become Bad, Normal and Good; any other code
                        // stays Unknown, and a user without a video status sends nothing.
                        switch (videoStatus.getVideoQuality()) {
                            case 0:
                                quality = VideoQuality.VideoQuality_Bad;
                                break;
                            case 1:
                                quality = VideoQuality.VideoQuality_Normal;
                                break;
                            case 2:
                                quality = VideoQuality.VideoQuality_Good;
                                break;
                        }

                        listener.onSinkLantaRaQualityChanged(quality, userId);
                    }
                    break;
                }
                // Active video and active speaker ids are translated to node ids;
                // getNodeIdByUserId gives -1 for unknown users, so only positive results are
                // reported.
                case 19: {
                    long activeUserId =
                            getNodeIdByUserId(ZoomMeetingSDKMeetingHelper.getInstance()
                                    .getActiveVideoUserId(true));
                    long activeSpeakerId =
                            getNodeIdByUserId(ZoomMeetingSDKMeetingHelper.getInstance()
                                    .getActiveVideoUserId(false));
                    if (activeUserId > 0) {
                        listener.onActiveVideoUserChanged(activeUserId);
                    }
                    if (activeSpeakerId > 0) {
                        listener.onActiveSpeakerVideoUserChanged(activeSpeakerId);
                    }
                    break;
                }
                case 23:
                    listener.onUserAudioTypeChanged(userId);
                    break;
                case 26:
                    listener.onHostAskStartVideo(userId);
                    break;
                case 41:
                    listener.onLowOrRaiseHandStatusChanged(userId, true);
                    break;
                // Events 42 and 43 both report the hand as lowered, 41 as raised.
                case 42:
                case 43:
                    listener.onLowOrRaiseHandStatusChanged(userId, false);
                    break;
                // A silent-mode user's name change is skipped for this listener only; the loop
                // continues.
                case 47: {
                    if (cmmUser.inSilentMode()) {
                        break;
                    }
                    ArrayList<Long> userArrayList = new ArrayList<Long>();
                    userArrayList.add(cmmUser.getNodeId());
                    listener.onUserNamesChanged(userArrayList);
                    break;
                }
                case 51:
                    listener.onMeetingCoHostChange(userId,
                            ZoomMeetingSDKParticipantHelper.getInstance().isCoHost(userId));
                    break;
                case 58:
                    listener.onHostAskUnMute(userId);
                    break;
                // The host video order comes from the video controller's order helper, not from
                // the event.
                case 62:
                    listener.onHostVideoOrderUpdated(getInLantaRaController().getSetVideoOrderHelper()
                            .getVideoOrderList());
                    break;
                // A null spotlight list is logged and skipped for this listener; an empty list is
                // forwarded.
                case 63: {
                    List<Long> spotlightedList = ZoomMeetingSDKVideoHelper.getInstance().getSpotlightedVideoUserList();
                    if (spotlightedList == null) {
                        Logger2.error(logTag, "getSpotLightedVideoUserList fail");
                        break;
                    }
                    listener.onSpotlightVideoChanged(spotlightedList);
                    break;
                }
                case 122:
                    listener.onRobotRelationChanged(nodeId);
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    private void notifyVirtualNameTagStatusChanged(long userId) {
        // Goes through getUserInfoById, so all its meeting-state checks apply; a null result is
        // logged and nothing is sent.
        InMeetingUserInfo userInfo = getUserInfoById(userId);
        if (userInfo == null) {
            Logger2.error(logTag, "sinkOnVirtualNameTagStatusChanged userInfo is null");
            return;
        }
        boolean isEnable = userInfo.isVirtualNameTagEnabled();
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            ((InMeetingServiceListener) l).onVirtualNameTagStatusChanged(isEnable, userId);
        }
    }

    private void notifyVirtualNameTagRosterUpdated(long userId) {
        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return;
        }

        for (ListenerCallback l : mCallbacks) {
            ((InMeetingServiceListener) l).onVirtualNameTagRosterInfoUpdated(userId);
        }
    }

    /**
     * Null or empty lists return early; the result is always true.
     */
    private boolean notifyUserJoinLeave(final int eventId, List<Long> userList) {
        if (userList == null || userList.isEmpty()) {
            return true;
        }
        ListenerCallback[] batchEventListener = listeners.getAll();
        // In view-only mode attendees are filtered out once and every listener gets the same list;
        // event ids other than 0 and 1 send nothing.
        if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnly()) {
            userList = MeetingState2.filterAttendees(userList, true);
        }
        if (batchEventListener != null) {
            int length = batchEventListener.length;
            for (int i = 0; i < length; i++) {
                InMeetingServiceListener listener = (InMeetingServiceListener) batchEventListener[i];
                if (eventId == 0) {
                    listener.onMeetingUserJoin(userList);
                } else if (eventId == 1) {
                    listener.onMeetingUserLeave(userList);
                }
            }
        }
        return true;
    }

    /**
     * Returns -1 when the participant helper does not know the user.
     */
    private long getNodeIdByUserId(long userId) {
        CmmUser cmmUser =
                ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userId);
        return cmmUser != null ? cmmUser.getNodeId() : -1;
    }

    private void filterChatMessage(InMeetingChatMessage msg) {
        // Nothing is dispatched while the local user is unknown.
        if (ZoomMeetingSDKBridgeHelper.getInstance().getMyself() == null) {
            return;
        }
        ZoomSDKChatMessageType chatMessageType = msg.getChatMessageType();
        // Messages to waiting-room users are dropped unless the local user is in silent mode or is
        // host or co-host.
        if (chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_WaitingRoomUsers
                && !MeetingState2.isInSilentMode() && !MeetingState2.isHostOrCoHost()) {
            return;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinar()) {
            InMeetingUserInfo myUserInfo = getMyUserInfo();
            if (myUserInfo == null) {
                return;
            }
            InMeetingUserInfo.InMeetingUserRole role = myUserInfo.getInMeetingUserRole();
            // In webinars a message passes when the local role is host or co-host, it is sent to
            // all, it targets panelists and the local user is a panelist, or the local user is its
            // sender or receiver. An attendee sees a To_All_Panelist message only as its sender or
            // receiver.
            if (role == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST
                    || role == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST
                    || chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All
                    || (chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All_Panelist
                            && role == InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST)
                    || msg.getReceiverUserId() == myUserInfo.getUserId()
                    || msg.getSenderUserId() == myUserInfo.getUserId()
                    || (chatMessageType == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_Individual_Panelist
                            && role == InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST)) {
                dispatchChatMessage(msg);
            }
        } else {
            // Outside webinars every message that survives the checks above is dispatched.
            dispatchChatMessage(msg);
        }
    }

    private boolean dispatchChatMessage(InMeetingChatMessage msg) {

        ListenerCallback[] mCallbacks = this.listeners.getAll();
        if (mCallbacks == null) {
            return true;
        }

        final int len = mCallbacks.length;
        for (int index = 0; index < len; index++) {
            InMeetingServiceListener l = (InMeetingServiceListener) mCallbacks[index];

            // Waiting-room messages are rewritten before each listener sees them: the id is
            // cleared, the sender becomes -1 and the name Host. The cast expects an
            // InMeetingChatMessageImpl.
            if (msg.getChatMessageType()
                    == ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_WaitingRoomUsers) {
                InMeetingChatMessageImpl tempMsg = (InMeetingChatMessageImpl) msg;
                tempMsg.setMsgId("");
                tempMsg.setSenderUserId(-1L);
                tempMsg.setSenderDisplayName("Host");
            }
            l.onChatMessageReceived(msg);
        }
        return true;
    }

    private void filterBoUsers(List<Long> userList) {
        // Acts only while BO status is 2 and the local user is not in a BO meeting; otherwise the
        // list is left unchanged.
        if (BOController.getInstance().getBOStatus() != 2
                || BOController.getInstance().isInBOMeeting()) {
            return;
        }
        List<Long> boUserList = new ArrayList<>(userList.size());
        for (Long nodeid : userList) {
            CmmUser cmmUser = ZoomMeetingSDKParticipantHelper
                    .getInstance()
                    .getUserById(nodeid);
            // Users unknown to the participant helper are kept in the list.
            if (cmmUser == null) {
                continue;
            }

            if (cmmUser.isInBOMeeting()) {
                boUserList.add(nodeid);
            }
        }

        // The list is edited in place, so callers must pass a mutable list. Example: [5, 8, 9]
        // with user 8 in a BO meeting becomes [5, 9].
        if (boUserList.size() > 0) {
            userList.removeAll(boUserList);
        }
    }

    /**
     * Null on either side counts as different; otherwise order matters, so [3, 7] and [7, 3]
     * differ.
     */
    private boolean isSameUserList(List<Long> currentList, List<Long> newList) {
        if (currentList == null || newList == null) {
            return false;
        }

        if (currentList.size() != newList.size()) {
            return false;
        }

        int length = currentList.size();
        for (int idx = 0; idx < length; ++idx) {
            long currentId = currentList.get(idx);
            long newId = newList.get(idx);

            if (currentId != newId) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean updatePermissions(String[] permissions, int[] grantResults) {
        // Returns true when audio permission handling does not apply: before Android S, outside
        // conference app mode, in direct share, during a phone call or for an audio type other
        // than 0.
        if (!ZmOsUtils.isAtLeastS()) {
            return true;
        }

        if (!ConfAppMode.isActive()) {
            return true;
        }
        if (ShareComponent.Companion.getInstance().isDirectShareClient()) {
            return true;
        }

        // Missing arrays or arrays of different lengths return false, since each result is read at
        // the same index as its permission.
        if ((permissions == null) || (grantResults == null)
                || permissions.length != grantResults.length) {
            return false;
        }

        if (ConfStateHelper.getInstance().isInPhoneCall()) {
            return true;
        }

        // Only audio type 0 proceeds, the same type for which requestAudioPermissions asks.
        long audioType = (long) AudioTypeHelper.getAudioType(0);

        if (audioType != 0) {
            return true;
        }

        if (ZmOsUtils.isAtLeastS()) {
            Context context = VideoBoxApplication.getNonNullInstance();
            for (int i = 0; i < permissions.length; i++) {
                // A granted READ_PHONE_STATE is rechecked with OverlayPermissionChecker; a failed
                // check returns false at once, skipping later entries, and a passed one tells the
                // audio route manager.
                if ("android.permission.READ_PHONE_STATE".equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (!OverlayPermissionChecker.hasPermission(context,
                            "android.permission.READ_PHONE_STATE")) {
                        return false;
                    }
                    AudioRouteManager.getInstance().onPhoneStatePermissionGranted();
                }
                // A granted BLUETOOTH_CONNECT is rechecked the same way, then headset monitoring
                // starts with the voice engine's Bluetooth SCO support flag.
                if ("android.permission.BLUETOOTH_CONNECT".equals(permissions[i])
                        && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (!OverlayPermissionChecker.hasPermission(context,
                            "android.permission.BLUETOOTH_CONNECT")) {
                        return false;
                    }
                    HeadsetUtil.getInstance()
                            .start(VideoBoxApplication.getNonNullInstance(),
                                    VoiceEngineCompat.isBluetoothScoSupported());
                }
            }
        }
        return true;
    }

    @Override
    public long getMyUserID() {
        // Returns 0 outside a meeting; without a conference user, webinars resolve the node id
        // through the local attendee id and other meetings return 0.
        if (!MeetingState2.isInMeeting(false, false)) {
            return 0L;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myUser != null) {
            return myUser.getNodeId();
        } else {
            if (this.isWebinarMeeting()) {
                String ourOnlyWebinarAttendeeID =
                        ZoomMeetingSDKParticipantHelper
                                .getInstance()
                                .getMyAttendeeId();
                return ZoomMeetingSDKParticipantHelper
                        .getInstance()
                        .getNodeIdByAttendeeId(ourOnlyWebinarAttendeeID);
            }
        }

        return 0L;
    }

    @Override
    public InMeetingUserInfo getMyUserInfo() {
        // Mirrors getMyUserID: the conference user is preferred, webinars fall back to the Q&A
        // buddy with the local attendee id, and null is returned otherwise.
        if (!MeetingState2.isInMeeting(false, false)) {
            return null;
        }

        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myUser != null) {
            return MeetingState2.fromCmmUser(myUser);
        } else {
            if (this.isWebinarMeeting()) {
                // Look in QA buddy list too for our attendee id.
                String ourOnlyWebinarAttendeeID =
                        ZoomMeetingSDKParticipantHelper
                                .getInstance()
                                .getMyAttendeeId();
                ZoomQABuddy buddy = ZoomMeetingSDKParticipantHelper
                        .getInstance().getBuddyByAttendeeId(ourOnlyWebinarAttendeeID);
                if (buddy != null) {
                    return MeetingState2.fromBuddy(buddy);
                }
            }
        }
        return null;
    }

    /**
     * Returns the local conference user's attendee id, or 0 outside a meeting or without a local
     * user.
     */
    @Override
    public long getParticipantId() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return 0L;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
        if (myUser != null) {
            return myUser.getAttendeeID();
        }

        return 0L;
    }

    @Override
    public boolean isFailoverMeeting() {
        if (!MeetingState2.isConfReady()) {
            return false;
        }
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();

        // Launch reasons 5 and 6 both count as failover; any other reason or a missing context
        // does not.
        return context != null && (context.getLaunchReason() == 5
                || context.getLaunchReason() == 6);
    }

    @Override
    public boolean isWebinarMeeting() {
        return ZoomMeetingSDKMeetingHelper.getInstance().isWebinar();
    }

    @Override
    public boolean isSelfOriginalHost() {
        return ZoomMeetingSDKParticipantHelper.getInstance().isSelfOriginalHost();
    }

    @Override
    public InMeetingBOController getInMeetingBOController() {
        if (this.boController == null) {
            this.boController = new BOControllerImpl();
        }

        return this.boController;
    }

    @Override
    public MobileRTCSDKError setMeetingTopic(String topic) {
        // Checks run in order: conference readiness and a context (wrong usage), original host (no
        // permission), a non-empty topic (invalid parameter), then the native call with failures
        // logged.
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (!confContext.getOrginalHost()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (StringUtils.isEmptyOrNull(topic)) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        int nRet = ZoomMeetingSDKUIControllerHelper.getInstance().setMeetingTopic(topic);
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("setMeetingTopic result: ", nRet));
        }
        return handlerErrorCode(nRet);
    }

    @Override
    public boolean canSetMeetingTopic() {
        return ZoomMeetingSDKMeetingHelper.getInstance().canSetMeetingTopic();
    }

    /**
     * Listener contract with studio start and stop callbacks; as a ListenerCallback it can be held
     * in the same kind of registry as the service listeners.
     */
    public interface ProductionStudioListener extends ListenerCallback {
        void onStudioStarted();

        void onStudioStopped();
    }

    @Override
    public InMeetingWhiteboardController getInMeetingWhiteboardController() {
        if (this.whiteboardController == null) {
            this.whiteboardController = new WhiteboardControllerImpl();
        }

        return this.whiteboardController;
    }

    @Override
    public InMeetingCloudRecordController getInMeetingCloudRecordController() {
        if (this.cloudRecordController == null) {

            this.cloudRecordController = new CloudRecordControllerImpl();
        }

        return this.cloudRecordController;
    }

    @Override
    public InMeetingAANController getInMeetingAANController() {
        // customEventListener casts the service's AAN controller to AANControllerImpl, which is
        // the type created here.
        if (this.aanController == null) {
            this.aanController = new AANControllerImpl();
        }

        return this.aanController;
    }

    @Override
    public InMeetingRawArchivingController getMeetingRawArchivingController() {
        if (this.rawArchivingController == null) {
            this.rawArchivingController = new RawArchivingControllerImpl();
        }

        return rawArchivingController;
    }

    @Override
    public InMeetingEncryptionController getInMeetingEncryptionController() {
        if (this.encryptionController == null) {
            this.encryptionController = new EncryptionControllerImpl();
        }

        return encryptionController;
    }

    @Override
    public boolean isAutoAllowLocalRecordingRequest() {
        // Local recording queries and commands use isInMeeting(true, true), where most other
        // queries here pass false as the first flag.
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }

        return ZoomMeetingSDKParticipantHelper.getInstance().isAutoAllowLocalRecordingRequest();
    }

    @Override
    public boolean isPlayChimeOn() {
        return ZoomMeetingSDKAudioHelper.getInstance().isChimeOn(1);
    }

    @Override
    public boolean canEnableParticipantRequestCloudRecording() {
        return ZoomMeetingSDKParticipantHelper.getInstance().canEnableRequestCloudRecording();
    }

    /**
     * Neither this nor the cloud recording query above checks meeting state first.
     */
    @Override
    public MobileRTCSDKError allowParticipantsToRequestCloudRecording(boolean allow) {
        return handlerErrorCode(ZoomMeetingSDKParticipantHelper.getInstance().allowRequestCloudRecording(allow));
    }

    @Override
    public MobileRTCSDKError autoAllowLocalRecordingRequest(boolean autoAllow) {
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int nRet =
                ZoomMeetingSDKParticipantHelper.getInstance().autoAllowLocalRecordingRequest(
                        autoAllow);
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("autoAllowLocalRecordingRequest result: ", nRet));
        }

        return handlerErrorCode(nRet);
    }

    @Override
    public boolean isParticipantRequestCloudRecordingAllowed() {
        return ZoomMeetingSDKParticipantHelper.getInstance().isRequestCloudRecordingAllowed();
    }

    @Override
    public boolean isParticipantRequestLocalRecordingAllowed() {
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }

        return ZoomMeetingSDKParticipantHelper.getInstance().isRequestLocalRecordingAllowed();
    }

    @Override
    public boolean isParticipantsShareWhiteBoardAllowed() {
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }

        return ZoomMeetingSDKParticipantHelper.getInstance().isShareWhiteBoardAllowed();
    }

    @Override
    public boolean isParticipantsStartVideoAllowed() {
        if (!MeetingState2.isInMeeting(true, true)) {
            return false;
        }

        return ZoomMeetingSDKParticipantHelper.getInstance().isStartVideoAllowed();
    }

    @Override
    public boolean isParticipantsUnmuteSelfAllowed() {
        if (!MeetingState2.isInMeeting(false, true)) {
            return false;
        }

        return ZoomMeetingSDKParticipantHelper.getInstance().isUnmuteSelfAllowed();
    }

    @Override
    public boolean isParticipantsRenameAllowed() {
        if (!MeetingState2.isConfReady()) {
            return false;
        }

        // The native call fills a one-element array; false remains if the slot is not set.
        boolean[] bCanRename = new boolean[1];
        ZoomMeetingSDKParticipantHelper.getInstance().isRenameAllowed(bCanRename);
        return bCanRename[0];
    }

    @Override
    public MobileRTCSDKError allowParticipantsToRename(boolean allow) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        int nRet =
                ZoomMeetingSDKParticipantHelper.getInstance().allowRename(allow);
        return handlerErrorCode(nRet);
    }

    @Override
    public MobileRTCSDKError allowParticipantsToUnmuteSelf(boolean allow) {
        if (!MeetingState2.isConfReady()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int nRet =
                ZoomMeetingSDKParticipantHelper.getInstance().allowUnmuteSelf(
                        allow);
        return handlerErrorCode(nRet);
    }

    @Override
    public MobileRTCSDKError allowParticipantsToRequestLocalRecording(boolean allow) {
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int nRet =
                ZoomMeetingSDKParticipantHelper.getInstance().allowRequestLocalRecording(allow);
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag,
                    MessageFormatter
                            .format("allowParticipantsToRequestLocalRecording result: ", nRet));
        }

        return handlerErrorCode(nRet);

    }

    @Override
    public MobileRTCSDKError allowParticipantsToShareWhiteBoard(boolean allow) {
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int nRet = ZoomMeetingSDKParticipantHelper.getInstance().allowShareWhiteBoard(allow);
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("allowParticipantsToShareWhiteBoard result: ", nRet));
        }

        return handlerErrorCode(nRet);
    }

    @Override
    public MobileRTCSDKError allowParticipantsToStartVideo(boolean allow) {
        if (!MeetingState2.isInMeeting(true, true)) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }

        int nRet = ZoomMeetingSDKParticipantHelper.getInstance().allowStartVideo(allow);
        if (!SdkErrorMapper.isSuccess(nRet)) {
            Logger2.error(logTag, MessageFormatter.format("allowParticipantsToStartVideo result: ", nRet));
        }

        return handlerErrorCode(nRet);
    }

    @Override
    public MobileRTCSDKError setPlayChimeOnOff(boolean on) {
        // Chime setting 1 is switched and the outcome is read from the last-error helper;
        // isPlayChimeOn reads the same setting.
        ZoomMeetingSDKAudioHelper.getInstance().setChime(1, on);
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastError());
    }

    @Override
    public MobileRTCSDKError updateVirtualNameTagRosterInfo(List<ZoomSDKVirtualNameTag> listInfo) {
        // Null entries are skipped and a null list sends an empty list; each tag is copied into a
        // CmmSmartNameTagUser by id and name, and the outcome is read from the last-error helper.
        ArrayList<CmmSmartNameTagUser> listData = new ArrayList<>();
        if (listInfo != null) {
            int size = listInfo.size();
            for (int i = 0; i < size; i++) {
                if (listInfo.get(i) == null) {
                    continue;
                }
                ZoomSDKVirtualNameTag curInfo = listInfo.get(i);
                CmmSmartNameTagUser curUser = new CmmSmartNameTagUser(curInfo.tagID, curInfo.tagName);
                listData.add(curUser);
            }
        }
        ZoomMeetingSDKVirtualSmartNameHelper.getInstance().updateRosterInfo(listData);
        return SdkErrorMapper.toSdkError(ZoomMeetingSDKLastErrorHelper.getInstance().getLastError());
    }
}
