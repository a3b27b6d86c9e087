/*
 * Exposes in-meeting sharing to the application and relays native share and conference events back
 * to its listeners. Each start call checks, in order, that a meeting is in progress, that the user
 * is not a webinar attendee and that sharing is allowed, then drives the native share helper to
 * share the screen, a view, the camera or a share session. Native events arrive through two
 * listeners registered in the constructor and are turned into sharing source info records. Status
 * and content-change records are built on the main thread, cached per source id in sourceInfoMap
 * and passed to listeners. The active MobileRTCShareView and that cache are the state that the API
 * calls, the event callbacks and reset() all share.
 */
package us.zoom.internal.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.SDKUIModeHelper;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.ui.ZmConfActivity;
import com.belrozo.videobox.share.ScreenShareServiceForSDK;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAnnotationHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAudioHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKLastErrorHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKRemoteCtrlHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.proguard.AnnotationController;
import us.zoom.proguard.AnnotationStartEvent;
import us.zoom.proguard.ConfActivityHolder;
import us.zoom.proguard.ConfAppMode;
import us.zoom.proguard.ListenerCallback;
import us.zoom.proguard.ListenerRegistry;
import us.zoom.proguard.LegalNoticeResIds;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.LogMessageBuilder;
import us.zoom.proguard.LogMessageFormatter;
import us.zoom.proguard.MainThreadHandler;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.QuerySettingMapper;
import us.zoom.proguard.ScreenShareManager;
import us.zoom.proguard.SdkErrorMapper;
import us.zoom.proguard.ServiceLauncher;
import us.zoom.proguard.ShareSessionConfig;
import us.zoom.sdk.CannotShareReasonType;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.MobileRTCShareContentType;
import us.zoom.sdk.MobileRTCShareView;
import us.zoom.sdk.ShareSettingType;
import us.zoom.sdk.SharingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKSharingSourceInfo;
import us.zoom.share.base.ShareComponent;

public class InMeetingShareControllerImpl implements InMeetingShareController {
    private static final String LOG_TAG = "InMeetingShareControllerImpl";

    /**
     * Registered share listeners; every dispatch takes an array snapshot with getAll() and does
     * nothing when it is null.
     */
    private ListenerRegistry listeners = new ListenerRegistry();
    /**
     * Status and content-change dispatch are posted here, so the map updates and listener
     * callbacks for those events run on the main thread in the order the events were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The view being shared; only one is allowed at a time. It is set by startShareViewContent and
     * cleared by stopShareView, reset and conference status event 1.
     */
    private MobileRTCShareView shareView;
    /**
     * Latest info per id: the share source id for status events, or the id passed with a
     * content-type change. Entries are written and removed inside main-thread runnables, and the
     * map is emptied by clearSourceInfos and by conference status event 1.
     */
    private Map<Long , ZoomSDKSharingSourceInfo> sourceInfoMap = new HashMap<>();

    /**
     * Native share and conference events start reaching this instance once these two registrations
     * are done.
     */
    public InMeetingShareControllerImpl() {
        SDKConfUIEventHandler.getInstance().addListener(confUIListener);
        SDKShareUIEventHandler.getInstance().addListener(shareUIListener);
    }

    @Override
    public void addListener(final InMeetingShareListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(final InMeetingShareListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns None only when the native helper allows sharing. Otherwise the helper writes a
     * reason code into the one-element array; a code of 0 means no reason was given and is
     * reported as UnKnown, and any other code is mapped by QuerySettingMapper. When the
     * meeting-state check fails, UnKnown is returned without asking the helper.
     */
    @Override
    public CannotShareReasonType canStartShare() {
        if (!MeetingState2.checkMeetingState(false, true)) {
            return CannotShareReasonType.CannotShareReasonType_UnKnown;
        }
        // One-element array used as an out parameter for the native reason code; it starts at 0,
        // so a refusal that leaves it unset maps to UnKnown.
        long[] shareSourceId = new long[]{0};
        if (ZoomMeetingSDKShareHelper.getInstance().canStartShare(shareSourceId)) {
            return CannotShareReasonType.CannotShareReasonType_None;
        }
        if (shareSourceId[0] == 0) {
            return CannotShareReasonType.CannotShareReasonType_UnKnown;
        }
        return QuerySettingMapper.toCannotShareReason(shareSourceId[0]);
    }

    /**
     * Returns null in customize-UI mode. While the screen share manager is sharing, its bitmap is
     * returned; otherwise the conference activity supplies the bitmap, or null when no activity is
     * held.
     */
    @Override
    public Bitmap getShareBitmap() {
        if (SDKUIModeHelper.isSDKCustomizeUIMode()) {
            return null;
        }
        if (ScreenShareManager.getInstance().isSharing()) {
            return ScreenShareManager.getInstance().getShareBitmap();
        }
        ZmConfActivity instance = ConfActivityHolder.getInstance().getConfActivity();
        return instance != null ? instance.getShareBitmap() : null;
    }

    /**
     * Scans the cached infos linearly and keeps those whose user id matches. Only events already
     * dispatched on the main thread are reflected, and the result is a new list that is empty when
     * nothing matches.
     */
    @Override
    public List<ZoomSDKSharingSourceInfo> getSharingSourceInfoList(long userId) {
        List<ZoomSDKSharingSourceInfo> list = new ArrayList<>(2);
        Collection<ZoomSDKSharingSourceInfo> values = sourceInfoMap.values();
        for (ZoomSDKSharingSourceInfo sourceInfo : values) {
            if (userId == sourceInfo.getUserID()) {
                list.add(sourceInfo);
            }
        }
        return list;
    }

    /**
     * Boxes the native id array into a new list; a null array yields an empty list from
     * Collections.emptyList, which cannot be modified.
     */
    @Override
    public List<Long> getViewableSharingUserList() {
        long[] longlist = ZoomMeetingSDKShareHelper.getInstance().getViewableSharingUsers();
        if (longlist == null) {
            return Collections.emptyList();
        }
        List<Long> list = new ArrayList<>(longlist.length);
        for (long dataItem : longlist) {
            list.add(dataItem);
        }
        return list;
    }

    @Override
    public String getWhiteboardLegalNoticesExplained() {
        if (!MeetingState2.checkMeetingState(false, true)) {
            return "";
        }
        int resid = LegalNoticeResIds.get()[1];
        return resid != 0 ? VideoBoxApplication.getNonNullInstance().getString(resid) : "";
    }

    @Override
    public String getWhiteboardLegalNoticesPrompt() {
        if (!MeetingState2.checkMeetingState(false, true)) {
            return "";
        }
        int resid = LegalNoticeResIds.get()[0];
        return resid != 0 ? VideoBoxApplication.getNonNullInstance().getString(resid) : "";
    }

    @Override
    public boolean isOtherSharing() {
        if (!MeetingState2.checkMeetingState(false, true)) {
            Logger2.info(LOG_TAG, "isOtherSharing not in meeting");
            return false;
        }
        boolean isViewingShare = ZoomMeetingSDKShareHelper.getInstance().isViewingShare();
        Logger2.info(LOG_TAG, "isOtherSharing isViewingShare");
        return isViewingShare;
    }

    @Override
    public boolean isSenderSupportAnnotation(long userId) {
        boolean[] isAnnotate = new boolean[1];
        int err = ZoomMeetingSDKAnnotationHelper.getInstance().isSenderSupportAnnotation(isAnnotate, userId);
        if (!SdkErrorMapper.isSuccess(err)) {
            Logger2.error(LOG_TAG, "isSenderSupportAnnotation: " + userId + " error: " + err);
        }
        return isAnnotate[0];
    }

    @Override
    public boolean isShareLocked() {
        return ZoomMeetingSDKShareHelper.getInstance().isShareLocked();
    }

    @Override
    public boolean isSharingOut() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return ZoomMeetingSDKShareHelper.getInstance().isSharingOut();
    }

    @Override
    public boolean isSharingScreen() {
        if (!MeetingState2.isInMeeting()) {
            return false;
        }
        return isSharingOut() && ScreenShareManager.getInstance().isSharing();
    }

    @Override
    public boolean isWhiteboardLegalNoticeAvailable() {
        return ZoomMeetingSDKShareHelper.getInstance().isWhiteboardLegalNoticeAvailable();
    }

    @Override
    public MobileRTCSDKError lockShare(boolean lock) {
        ZoomMeetingSDKShareHelper.getInstance().lockShare(lock);
        int err = ZoomMeetingSDKLastErrorHelper.getInstance().getLastError();
        return SdkErrorMapper.toSdkError(err);
    }

    @Override
    public MobileRTCSDKError startShareScreenContent() {
        boolean ret;
        if (!MeetingState2.isInMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarAttendee()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (canStartShare() != CannotShareReasonType.CannotShareReasonType_None) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (!MeetingState2.hasForegroundService()) {
            Logger2.error(LOG_TAG, "startShareScreenContent fail for no forgroundservie");
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        ret = startShareCapture();
        // An active screen share is refreshed after the capture start whether or not that start
        // succeeded.
        if (ScreenShareManager.getInstance().isSharing()) {
            ScreenShareManager.getInstance().refreshShare();
        }
        return ret ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public MobileRTCSDKError startShareScreenSession(Intent intent) {
        boolean ret;
        if (!MeetingState2.isInMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarAttendee()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (canStartShare() != CannotShareReasonType.CannotShareReasonType_None) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (!MeetingState2.hasForegroundService()) {
            Logger2.error(LOG_TAG, "startShareScreenSession fail for no forgroundservie");
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (intent == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        // Only when ZmOsUtils.isAtLeastU() holds, a command bundle is sent under the "args" key to
        // ConfService through ServiceLauncher before the share session starts.
        if (ZmOsUtils.isAtLeastU()) {
            Bundle args = new Bundle();
            Intent serviceIntent = new Intent(VideoBoxApplication.getZoomSDKApplicatonContext(), ScreenShareServiceForSDK.class);
            args.putInt("commandType", 3);
            args.putInt("commandRequestId", 0);
            serviceIntent.putExtra("args", args);

            ServiceLauncher.startService(null, "args", args, ConfService.class);
        }
        // Anything other than SUCCESS from the session start, including its own permission
        // refusals, is reported as OTHER_ERROR.
        ret = startShareViewSession() == MobileRTCSDKError.SDKERR_SUCCESS;
        if (ret) {
            ScreenShareManager.getInstance().startShare(intent);
        }
        return ret ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public MobileRTCSDKError startShareViewContent(MobileRTCShareView view) {
        if (!MeetingState2.isInMeeting()) {
            Logger2.info(LOG_TAG, "istartShareViewContent isInMeeting false");
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarAttendee()) {
            Logger2.info(LOG_TAG, "startShareViewContent isWebinarAttendee ");
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (canStartShare() != CannotShareReasonType.CannotShareReasonType_None) {
            Logger2.info(LOG_TAG, "startShareViewContent canStartShare false ");
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (shareView != null) {
            Logger2.info(LOG_TAG, "startShareViewContent mShareView not null ");
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        if (view == null) {
            Logger2.info(LOG_TAG, "startShareViewContent shareView is null ");
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        shareView = view;
        // Camera views start the native share with (false, true) and the camera on the view only
        // when that native call succeeds; a failed call falls through to OTHER_ERROR.
        if (view.isSharingCamera()) {
            // Start sharing a camera
            if (ZoomMeetingSDKShareHelper.getInstance().startShare(false, true)) {
                shareView.startShareCamera();
                // Disables attendee annotation 500 ms later on the main-thread handler, after this
                // method has already returned SUCCESS.
                MainThreadHandler.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ZoomMeetingSDKShareHelper.getInstance().setAttendeeAnnotateDisable(true);
                    }
                }, 500);
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
        } else {
            // Non-camera views are started even when the native capture start fails; only the
            // returned error code reflects that failure.
            boolean ret = startShareCapture();
            Logger2.info(LOG_TAG, LogMessageBuilder.format("startShareViewContent setShareCaptureObject ", ret));
            view.start(true);
            if (ret) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
        }
        return MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public MobileRTCSDKError startShareViewSession() {
        boolean ret;
        if (!MeetingState2.isInMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarAttendee()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if (canStartShare() != CannotShareReasonType.CannotShareReasonType_None) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        ShareComponent shareComponent = ShareComponent.INSTANCE;
        // A fresh session config is installed on the share component before the native session
        // start, so the active session id read below belongs to that config.
        shareComponent.setConfig(ShareSessionConfig.create());
        ret = ZoomMeetingSDKShareHelper.getInstance().startShareSession();
        if (!ret) {
            return MobileRTCSDKError.SDKERR_OTHER_ERROR;
        }

        // Copies the attendee-annotate-disable flag from the active session into the native
        // helper, but only when that session is an AnnotationSession; otherwise the helper's flag
        // is left as it was.
        AnnotationSession annotationSession = getAnnotationSession(shareComponent.getActiveSessionId());
        if (annotationSession != null) {
            boolean attendeeAnnotateDisable = annotationSession.getAttendeeAnnotateDisable();
            ZoomMeetingSDKShareHelper.getInstance().setAttendeeAnnotateDisable(attendeeAnnotateDisable);
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError stopShareScreen() {
        boolean ret;
        if (ScreenShareManager.getInstance().isSharing()) {
            ScreenShareManager.getInstance().stopShare();
        }
        if (!MeetingState2.isInMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarAttendee()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        ret = isShareActive();
        return ret ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    @Override
    public MobileRTCSDKError stopShareView() {
        boolean ret;
        if (shareView != null) {
            shareView.stop();
            shareView = null;
        }
        if (!MeetingState2.isInMeeting()) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarAttendee()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        ret = isShareActive();
        return ret ? MobileRTCSDKError.SDKERR_SUCCESS : MobileRTCSDKError.SDKERR_OTHER_ERROR;
    }

    // ----------------------------------------------------
    // call zoomsdk native api method
    // ----------------------------------------------------

    private boolean isShareActive() {
        // Calls the native helper's stopShare; both stop methods turn this boolean into SUCCESS or
        // OTHER_ERROR.
        return ZoomMeetingSDKShareHelper.getInstance().stopShare();
    }

    private boolean startShareCapture() {
        // The view-capture start uses flags (false, false); the camera path in
        // startShareViewContent passes (false, true).
        return ZoomMeetingSDKShareHelper.getInstance().startShare(false, false);
    }

    private AnnotationSession getAnnotationSession(int sessionId) {
        // Returns null when no session has this id or when the session is of another type.
        Object manager = ShareComponent.INSTANCE.getSessionManager().getSession(sessionId);
        if (manager instanceof AnnotationSession) {
            return (AnnotationSession) manager;
        }
        return null;
    }

    private long getUserNodeId(long userId) {
        // Returns -1 when no participant has this id.
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userId);
        if (user != null) {
            return user.getNodeId();
        }
        return -1;
    }
    private long getShareSourceId(long userId) {
        // Takes the first of the user's share source ids, or 0 when the helper returns null or an
        // empty array.
        long sourceIds[] = ZoomMeetingSDKShareHelper.getInstance().getShareSourceIds(userId);
        if (sourceIds != null && sourceIds.length != 0) {
            return sourceIds[0];
        }
        return 0;
    }
    private long getShareUserId(long shareSourceId) {

        // When the helper reports no share user (a value of 0 or less), the source id itself is
        // looked up as a participant id and that participant's node id is returned. If that lookup
        // also fails, the method falls through to getUserNodeId with the helper's value, which
        // yields -1 unless some participant has that id.
        long userId = ZoomMeetingSDKShareHelper.getInstance().getShareUserId(shareSourceId);
        if (userId <= 0) {
            CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(shareSourceId);
            if (user != null) {
                return user.getNodeId();
            }
        }
        return getUserNodeId(userId);
    }
    // ----------------------------------------------------
    // dispatch meetingsdk logic event to listeners
    // ----------------------------------------------------
    private void notifyShareContentChanged(long userId, int contentType) {
        // Nothing is posted and the cache is left unchanged when there is no listener snapshot.
        // The id received here is used both as the map key and as the info's source id, and the
        // share user is resolved when the runnable runs, not when the event arrives.
        ListenerCallback[] listenerArray = listeners.getAll();
        if (listenerArray != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    MobileRTCShareContentType type = QuerySettingMapper.toShareContentType(contentType);
                    long shareUserId = getShareUserId(userId);
                    // Keeps the status cached for this id, or None when there is no entry, because
                    // a content-type change carries no status of its own.
                    SharingStatus status = SharingStatus.Sharing_Status_None;
                    ZoomSDKSharingSourceInfo sourceInfo = sourceInfoMap.get(userId);
                    if (sourceInfo != null) {
                        status = sourceInfo.getStatus();
                    }
                    ZoomSDKSharingSourceInfo info = new ZoomSDKSharingSourceInfo(
                            shareUserId,
                            userId,
                            status,
                            type,
                            ZoomMeetingSDKRemoteCtrlHelper.getInstance().isRemoteControllable(userId));
                    // The new info replaces any cached one before listeners are called, so
                    // getSharingSourceInfoList inside a callback already sees it.
                    sourceInfoMap.put(userId, info);
                    for (ListenerCallback listenerCallback : listenerArray) {
                        InMeetingShareController.InMeetingShareListener listener = (InMeetingShareController.InMeetingShareListener) listenerCallback;
                        listener.onShareContentChanged(info);
                    }
                }
            });
        }
    }

    /**
     * Runs on the caller's thread, unlike the posted status dispatch. Every path returns true.
     */
    private boolean notifyUserReceivingStatus(long userId) {
        if (MeetingState2.shouldSkipReceivingStatus()) {
            return true;
        }
        ListenerCallback[] listenerArray = listeners.getAll();
        if (listenerArray != null) {
            for (ListenerCallback listenerCallback : listenerArray) {
                InMeetingShareController.InMeetingShareListener listener = (InMeetingShareController.InMeetingShareListener) listenerCallback;
                listener.onShareUserReceivingStatus(userId);
            }
        }
        return true;
    }

    private void stopAnnotation(long shareSourceId) {
        // The controller returned by the service is cast to AnnotationController; the call is
        // skipped when there is no service or no controller.
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        AnnotationController annotationController = inMeetingService != null ? (AnnotationController) inMeetingService.getInMeetingAnnotationController() : null;
        if (annotationController != null) {
            annotationController.stopAnnotation(shareSourceId);
        }
    }

    /**
     * Afterwards getSharingSourceInfoList returns empty lists until new status or content events
     * are dispatched.
     */
    public void clearSourceInfos() {
        sourceInfoMap.clear();
    }

    /** Drops the share state of the meeting that ended (the view share and the source infos). */
    public void reset() {
        if (shareView != null) {
            shareView.stop();
            shareView = null;
        }
        // The source infos are cleared even when no view share was active.
        clearSourceInfos();
    }

    /**
     * Dispatched synchronously on the caller's thread. Values 0 to 3 map to HOST_GRAB, LOCK_SHARE,
     * ANYONE_GRAB and MULTI_SHARE, and anything else stays UNKNOWN; for example, 2 gives
     * ANYONE_GRAB and 7 gives UNKNOWN.
     */
    private void notifyShareSettingTypeChanged(int nType) {
        ListenerCallback[] listenerArray = listeners.getAll();
        if (listenerArray != null) {
            ShareSettingType shareSettingType = ShareSettingType.UNKNOWN;
            switch (nType) {
                case 0: {
                    shareSettingType = ShareSettingType.HOST_GRAB;
                    break;
                }
                case 1: {
                    shareSettingType = ShareSettingType.LOCK_SHARE;
                    break;
                }
                case 2: {
                    shareSettingType = ShareSettingType.ANYONE_GRAB;
                    break;
                }
                case 3: {
                    shareSettingType = ShareSettingType.MULTI_SHARE;
                    break;
                }
            }
            for (ListenerCallback listenerCallback : listenerArray) {
                InMeetingShareController.InMeetingShareListener listener = (InMeetingShareController.InMeetingShareListener) listenerCallback;
                listener.onShareSettingTypeChanged(shareSettingType);
            }
        }
    }

    /**
     * Builds one info record per event on the main thread, caches it, notifies listeners, and then
     * handles share-audio subscription or cache removal. The whole event is dropped, including the
     * cache update, when there is no listener snapshot.
     */
    private void notifySharingStatus(final SharingStatus status, final long userId, final long shareSourceId) {
        ListenerCallback[] listenerArray = listeners.getAll();
        if (listenerArray != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The content type is read from the native helper when the runnable runs, not
                    // when the event was raised.
                    int shareType = ZoomMeetingSDKShareHelper.getInstance().getShareType(shareSourceId);
                    MobileRTCShareContentType shareContentType = QuerySettingMapper.toShareContentType(shareType);
                    // A pure-audio stop whose native share type is 0 is reported as computer audio
                    // instead of the type that 0 would map to.
                    if (status == SharingStatus.Sharing_OtherPureAudioShareStop && shareType == 0) {
                        shareContentType = MobileRTCShareContentType.MobileRTCShareContentType_COMPUTER_AUDIO;
                    }
                    long shareUserId = userId;
                    ZoomSDKSharingSourceInfo sourceInfo = sourceInfoMap.get(shareSourceId);
                    if (sourceInfo != null) {
                        // For end events, an UNKNOWN content type or a zero user id is filled from
                        // the cached record, so listeners of an end event get the type and user
                        // recorded while the share was live.
                        if (status == SharingStatus.Sharing_Other_Share_End || status == SharingStatus.Sharing_Self_Send_End) {
                            if (shareContentType == MobileRTCShareContentType.MobileRTCShareContentType_UNKNOWN) {
                                shareContentType = sourceInfo.getContentType();
                            }
                            if (shareUserId == 0) {
                                shareUserId = sourceInfo.getUserID();
                            }
                        }
                    }
                    long userNodeId = shareUserId;
                    ZoomSDKSharingSourceInfo info = new ZoomSDKSharingSourceInfo(
                            userNodeId,
                            shareSourceId,
                            status,
                            shareContentType,
                            ZoomMeetingSDKShareHelper.getInstance().isRemoteControllable(shareSourceId));
                    // Cached before the listeners are called and, for end statuses, removed only
                    // after them, so callbacks can still look the record up.
                    sourceInfoMap.put(shareSourceId, info);
                    for (ListenerCallback listenerCallback : listenerArray) {
                        InMeetingShareController.InMeetingShareListener listener = (InMeetingShareController.InMeetingShareListener) listenerCallback;
                        listener.onSharingStatus(info);
                    }
                    // For other users' share or pure-audio starts, share audio for the share user
                    // is subscribed only when the audio helper reports share audio as enabled.
                    if (status == SharingStatus.Sharing_OtherPureAudioShareStart ||
                            status == SharingStatus.Sharing_Other_Share_Begin) {
                        if (ZoomMeetingSDKAudioHelper.getInstance().isShareAudioEnabled()) {
                            ZoomMeetingSDKAudioHelper.getInstance().setShareAudioSubscribed(userId, true);
                        }
                    }
                    // Only these three end statuses drop the entry; pause, resume, view and begin
                    // statuses keep it.
                    if (status == SharingStatus.Sharing_Self_Send_End ||
                            status == SharingStatus.Sharing_Other_Share_End ||
                            status == SharingStatus.Sharing_OtherPureAudioShareStop) {
                        sourceInfoMap.remove(shareSourceId);
                    }
                }
            });
        }
    }


    // ----------------------------------------------------
    // receive meetingsdk logic event from meetingsdk
    // ----------------------------------------------------
    private SDKConfUIEventHandler.ISDKConfUIListener confUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {

        @Override
        public boolean onConfStatusChanged2(int events, long param) {
            // Event code 1 clears the shared view and the source cache, but only when a view share
            // is active; otherwise the cache is left as it is.
            if (events == 1) {
                if (shareView != null) {
                    shareView.stop();
                    shareView = null;
                    sourceInfoMap.clear();
                }
            }
            return true;
        }

        @Override
        public void onAnnotateShutDown(long userxid) {
            // Ids found among the share video renderer's created unit ids are logged and ignored.
            // Any other shutdown is forwarded only in conference-app mode: to the screen share
            // manager when sharing the screen, otherwise to the shared view.
            List<Long> unitIds = ShareVideoRenderer.getCreatedUnitIds();
            if (unitIds != null && unitIds.contains(userxid)) {
                Logger2.error(LOG_TAG, LogMessageFormatter.format("onAnnotateShutDown: local handle", userxid));
                return;
            }
            if (ConfAppMode.isEnabled()) {
                if (isSharingScreen()) {
                    ScreenShareManager.getInstance().onAnnotateShutDown();
                } else {
                    // Reads the field once into a local variable, so the null check and the call
                    // use the same reference.
                    MobileRTCShareView shareView = InMeetingShareControllerImpl.this.shareView;
                    if (shareView != null) {
                        shareView.onAnnotateShutDown();
                    }
                }
            }
        }

        @Override
        public void onAnnotateStartedUp(boolean shutDownOrStartUp, long userxid) {
            // In conference-app mode, events with a nonzero id are ignored while sharing out. Only
            // a start-up (flag true) during a screen share goes to the screen share manager; a
            // shutdown (flag false) during a screen share and all other events go to the shared
            // view.
            if (ConfAppMode.isEnabled()) {
                if (isSharingOut() && userxid != 0) {
                    return;
                }
                if (isSharingScreen() && shutDownOrStartUp) {
                    ScreenShareManager.getInstance().onAnnotateStartedUp(new AnnotationStartEvent(shutDownOrStartUp, userxid));
                } else {
                    MobileRTCShareView shareView = InMeetingShareControllerImpl.this.shareView;
                    if (shareView != null) {
                        shareView.onAnnotateStartedUp(shutDownOrStartUp, userxid);
                    }
                }
            }
        }
    };

    private SDKShareUIEventHandler.ISDKShareUIEventListener shareUIListener = new SDKShareUIEventHandler.SimpleSDKShareUIEventListener() {
        @Override
        public void OnShareSettingTypeChanged(int nType) {
            // Setting-type changes that arrive outside a meeting are dropped.
            if (MeetingState2.isInMeeting()) {
                notifyShareSettingTypeChanged(nType);
            }
        }

        @Override
        public void OnShareSourceContentTypeChanged(long userid, int nShareType) {
            // The id from the event is passed straight through as the source key; its share user
            // is resolved later on the main thread.
            notifyShareContentChanged(userid, nShareType);
        }

        @Override
        public void OnNewShareSourceViewable(long userid) {
            // Unlike content changes, the share user for this event is resolved on the event
            // thread before posting.
            notifySharingStatus(SharingStatus.Sharing_Other_Share_Begin, getShareUserId(userid), userid);
        }

        @Override
        public void OnShareSourceClosed(long userid) {
            notifySharingStatus(SharingStatus.Sharing_Other_Share_End, getShareUserId(userid), userid);
        }

        @Override
        public void OnShareSourceSendStatusChanged(long shareSourceId, boolean bPaused) {
            // When sharing resumes, receiving status is reported synchronously. The posted status
            // event runs afterwards on the main thread.
            if (!bPaused) {
                notifyUserReceivingStatus(shareSourceId);
            }
            // Sends Sharing_Pause or Sharing_Resume depending on bPaused, with the share user
            // resolved through getShareUserId.
            notifySharingStatus(bPaused ? SharingStatus.Sharing_Pause : SharingStatus.Sharing_Resume,
                    getShareUserId(shareSourceId), shareSourceId);
        }

        @Override
        public void OnStartReceivingShareContent(long userid) {
            // Any annotation on this id is stopped before the view status is dispatched.
            stopAnnotation(userid);
            //Receiving share
            notifySharingStatus(SharingStatus.Sharing_View_Other_Sharing, getShareUserId(userid), userid);
        }

        @Override
        public void OnStartSendShare(String key, long userid) {
            // Self-share events carry the local user's node id; when the local user cannot be
            // found, neither the annotation stop nor the dispatch happens.
            CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
            if (user != null) {
                stopAnnotation(userid);
                notifySharingStatus(SharingStatus.Sharing_Self_Send_Begin, user.getNodeId(), userid);
            }
        }

        @Override
        public void OnStopSendShare(String key, long userid) {
            CmmUser user = ZoomMeetingSDKBridgeHelper.getInstance().getMyself();
            // As with send start, no end status is dispatched when the local user cannot be found.
            if (user != null) {
                notifySharingStatus(SharingStatus.Sharing_Self_Send_End, user.getNodeId(), userid);
            }
        }

        @Override
        public void OnStartViewPureComputerAudio(long userid) {
            // Pure-audio events carry a user id, so both the node id (-1 if unknown) and the first
            // share source id (0 if none) are derived from it.
            notifySharingStatus(SharingStatus.Sharing_OtherPureAudioShareStart, getUserNodeId(userid), getShareSourceId(userid));
        }

        @Override
        public void OnStopViewPureComputerAudio(long userid) {
            notifySharingStatus(SharingStatus.Sharing_OtherPureAudioShareStop, getUserNodeId(userid), getShareSourceId(userid));
        }

        @Override
        public void OnShareSourceAudioSharingPropertyChanged(long userId, boolean hasAudio) {
            // Share audio is enabled only when the source gains audio and share audio is enabled;
            // losing audio triggers no action here.
            if (hasAudio && ZoomMeetingSDKAudioHelper.getInstance().isShareAudioEnabled()) {
                ZoomMeetingSDKShareHelper.getInstance().enableShareAudio(userId);
            }
        }
    };
}
