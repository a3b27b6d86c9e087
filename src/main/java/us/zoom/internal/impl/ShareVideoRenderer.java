/*
 * Lays out and drives one render group of a video view: preview, active, per-attendee and share
 * video units are stored here and pushed to the VideoUnitManager singleton for the group at
 * groupIndex. Units added before the view has a size are only stored; the first onViewSizeChanged
 * runs queued tasks and rebinds them, and later calls resize the group and push new geometry. For
 * the share, share-UI events call updateShareDataSize, which derives zoom levels from a fit scale
 * and a density scale, recomputes the display area and sends the destination rectangle through
 * setDestArea and the ShareUnitCallback. Scroll, fling and tap-to-zoom gestures move
 * offsetX/offsetY and zoomScale, which are always clamped back to the content bounds, while
 * conference events trigger refreshes, subscribe-failure handling and release.
 */
package us.zoom.internal.impl;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.sdk.SDKShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import android.util.Pair;

import util.LogMessageBuilder;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.proguard.AnnotationController;
import us.zoom.proguard.ConfInstanceMgr;
import us.zoom.proguard.ConfUserUtils;
import us.zoom.proguard.ExternalLinkUtils;
import us.zoom.proguard.Logger2;
import us.zoom.proguard.MeetingState2;
import us.zoom.proguard.SessionParams;
import us.zoom.proguard.ShareUnitCallback;
import us.zoom.proguard.VideoUnitManager;
import us.zoom.sdk.ICustomizedVideoSink;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MobileRTCRenderInfo;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.MobileRTCVideoViewManager;
import us.zoom.sdk.ZoomSDK;
import us.zoom.share.base.ShareComponent;

/**
 * Extends the simple conference UI listener so the instance itself can be added to
 * SDKConfUIEventHandler in registerShareListeners and removed in release; the overrides below
 * receive conference, user and annotation events.
 */
public class ShareVideoRenderer extends SDKConfUIEventHandler.SimpleSDKConfUIListener implements MobileRTCVideoViewManager {
    /**
     * Fling speed cap in dip; onFling converts the same value, 1500, to pixels with dip2px before
     * clamping.
     */
    private static final int MAX_FLING_VELOCITY = 1500;
    /**
     * Largest level count getScaleMode can return; also the case label for the three-level branch
     * of getZoomScaleFor.
     */
    private static final int MAX_SCALE_LEVELS = 3;
    private static final String TAG = "MobileRTCVideoView";
    /**
     * At most one active unit is kept; addActiveVideoUnit refuses a second while this is set.
     */
    private MobileRTCVideoUnitRenderInfo activeVideoUnit;
    /**
     * Last result of computeDisplayArea, in view pixels, set by updateDisplayArea; pan, fling and
     * coordinate conversion all measure against its width, height, left and top.
     */
    private SessionParams displayArea;
    private ShareUnitCallback shareCallback;
    /**
     * Non-null while a share is attached; startShare refuses another share until
     * removeShareVideoUnit or removeAllVideoUnits clears it.
     */
    private MobileRTCRenderInfo shareRenderInfo;
    /**
     * Pixel size of the shared content as last reported with both sides non-zero; null or
     * zero-sided until then, which most zoom code treats as no share size.
     */
    private VideoSize shareSize;
    private SDKShareView shareView;
    /**
     * Attendee units keyed by node id; each id appears once, since addAttendeeVideoUnit refuses
     * duplicates.
     */
    private Map<Long, MobileRTCVideoUnitRenderInfo> attendeeUnits = new HashMap();
    /**
     * Tasks from runWhenReady that arrived before the view had a size, run in order by
     * runPendingTasks.
     */
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();
    private List<ICustomizedVideoSink> videoSinks = new ArrayList();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * User id to last subscribe error code, filled by the custom event listener and drained by
     * flushSubscribeFailures.
     */
    private Map<Long, Integer> subscribeFailCodes = new HashMap();
    /**
     * Conference source type used for share size and user lookups; removal of the share puts it
     * back to 1.
     */
    private int shareSourceType = 1;
    /**
     * Content-to-view scale of the share; 0 until a level is chosen, and any value under 0.01
     * counts as base scale.
     */
    private double zoomScale = 0.0d;
    /**
     * Pan offset of the content's top-left corner inside the display area; clampOffsets keeps it
     * in range for the current scale.
     */
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    /**
     * Size of the destination rectangle sent by updateDestArea: the display area when fitted, else
     * content size times zoomScale.
     */
    private float destWidth = 0.0f;
    private float destHeight = 0.0f;
    /**
     * Set from the sharer's receiving status; scroll and fling move nothing while it is false.
     */
    private boolean isReceiving = false;
    /**
     * True while the share sits at its base zoom; computeDisplayArea letterboxes only in this
     * state.
     */
    private boolean fitMode = true;
    /**
     * Created with no looper argument, so it posts to the looper of the constructing thread;
     * drives the 40 ms fling loop.
     */
    private Handler uiHandler = new Handler();
    private boolean scrollStarted;
    /**
     * True stops the fling loop; a scroll gesture sets it so a finger drag interrupts a running
     * fling.
     */
    private boolean flingFinished = false;
    private boolean userScrolling;
    /**
     * When true, the next scroll gesture is dropped and the flag cleared.
     */
    private boolean skipNextScroll = false;
    private MobileRTCVideoView videoView;
    private Scroller scroller;
    private MobileRTCVideoView.MobileRTCVideoRender videoRender;
    /**
     * View size in pixels; 0 by 0 marks the next onViewSizeChanged as the first one.
     */
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int groupIndex = 0;
    /**
     * True once a positive size was seen; gates every call into VideoUnitManager and runWhenReady.
     */
    private boolean hasViewSize = false;
    /**
     * Share source id; 0 makes createShareUnit skip unit creation, and resetShareUnit sets it back
     * to 0.
     */
    private long shareSourceId = 0;
    private MobileRTCVideoUnitRenderInfo previewVideoUnit;

    /**
     * Reports raw-data subscribe failures to the registered sinks, but only for the current sharer
     * or a tracked attendee.
     */
    SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onRawdataSubscribeVideoFail(int type, int err, long userId) {
            // Starts at 2 because type 2 is the one case that keeps the default reason.
            int sdkType = 2;
            long shareUserId = ZoomMeetingSDKShareHelper.getInstance().getShareUserId(ShareVideoRenderer.this.shareSourceId);
            if (userId == shareUserId || ShareVideoRenderer.this.attendeeUnits.get(userId) != null) {
                // Map the internal failure type to the reason reported to the sinks
                switch (type) {
                    case 1:
                        sdkType = 1;
                        break;
                    case 2:
                        // Type 2 is also remembered so flushSubscribeFailures can resubscribe the
                        // user later; sinks get reason 2.
                        ShareVideoRenderer.this.subscribeFailCodes.put(Long.valueOf(userId), Integer.valueOf(err));
                        break;
                    case 7:
                        sdkType = 3;
                        break;
                    case 8:
                        sdkType = 4;
                        break;
                    case 9:
                    case 13:
                        sdkType = 5;
                        break;
                    case 10:
                        sdkType = 6;
                        break;
                    default:
                        // Types without a mapping end here and no sink is told.
                        return;
                }
                for (ICustomizedVideoSink sink : ShareVideoRenderer.this.videoSinks) {
                    sink.onSubscribeUserFail(sdkType, err, userId);
                }
            } else if (userId != 1 || type != 2) {
            } else {
                // For users this view does not show, only user id 1 with type 2 is kept for a
                // later resubscribe, and no sink is notified.
                ShareVideoRenderer.this.subscribeFailCodes.put(Long.valueOf(userId), Integer.valueOf(err));
            }
        }
    };

    /**
     * Registered on the default share handler once the group is created; both events recompute the
     * share size, and updateShareDataSize ignores ids other than shareSourceId.
     */
    SDKShareUIEventHandler.ISDKShareUIEventListener shareUiListener = new SDKShareUIEventHandler.SimpleSDKShareUIEventListener() {
        @Override
        public void onFirstFrameReceived(long shareSourceId) {
            ShareVideoRenderer.this.updateShareDataSize(shareSourceId);
        }

        @Override
        public void OnShareContentSizeChanged(long activeShareSourceID) {
            ShareVideoRenderer.this.updateShareDataSize(activeShareSourceID);
        }
    };

    /**
     * Same handling on share handler instance 2, plus receiving-status changes, whose int value
     * updateShareReceivingStatus uses as a source id.
     */
    SDKShareUIEventHandler.ISDKShareUIEventListener secondaryShareUiListener = new SDKShareUIEventHandler.SimpleSDKShareUIEventListener() {
        @Override
        public void onFirstFrameReceived(long shareSourceId) {
            ShareVideoRenderer.this.updateShareDataSize(shareSourceId);
        }

        @Override
        public void OnShareContentSizeChanged(long activeShareSourceID) {
            ShareVideoRenderer.this.updateShareDataSize(activeShareSourceID);
        }

        public void onShareReceivingChanged(int status) {
            ShareVideoRenderer.this.updateShareReceivingStatus(status);
        }
    };

    /**
     * Static, so shared by every renderer; holds unit ids of shares made by the local user and is
     * cleared by release on any instance.
     */
    private static List<Long> createdUnitIds = new ArrayList();

    public void setShareSourceType(int sourceType) {
        this.shareSourceType = sourceType;
    }

    /**
     * Reads the content size for the current source and, when both sides are non-zero, stores it,
     * tells the callback and relayouts; a first usable size or fit mode resets zoom, other changes
     * keep the zoom and reclamp offsets.
     */
    private void updateShareDataSize(long sourceId) {
        // Records whether no usable size existed before, so the first real size always starts at
        // the fit level.
        boolean hadNoSize = false;
        if (this.shareRenderInfo == null) {
            return;
        }
        if (this.shareSourceId != sourceId) {
            Logger2.e(TAG, "onShareDataSizeChanged:mShareSourceId=" + this.shareSourceId + " sourceId=" + sourceId);
            return;
        }
        if (this.shareSize == null || this.shareSize.width == 0 || this.shareSize.height == 0) {
            hadNoSize = true;
        }
        // First is width, second height; a result with a zero side is ignored and the old size
        // stays.
        Pair<Integer, Integer> size = ShareComponent.INSTANCE.getShareCommonUtil().getShareDataSize(this.shareSourceType, sourceId);
        VideoSize newSize = new VideoSize(((Integer) size.first).intValue(), ((Integer) size.second).intValue());
        if (newSize.width != 0 && newSize.height != 0) {
            this.shareSize = newSize;
            // The callback learns the new size before the unit geometry is updated.
            this.shareCallback.onShareSourceDataSizeChanged(this.shareSize.width, this.shareSize.height);
            if (this.shareSize != null && this.shareSize.width != 0 && this.shareSize.height != 0) {
                if (hadNoSize || this.fitMode) {
                    resetZoom();
                    return;
                }
                // Level index and level count are both computed with the new size; an index at or
                // beyond the count drops zoomScale to the last level's scale.
                int oldScaleIdx = getCurrentScaleIndex();
                int maxIdx = getScaleMode();
                if (oldScaleIdx >= maxIdx) {
                    this.zoomScale = getZoomScaleFor(maxIdx - 1);
                }
                // The fit scale depends on the content size, so whether the kept zoom is still the
                // base level must be checked again.
                this.fitMode = isAtBaseScale();
                updateShareUnit();
                // Runs after updateShareUnit so offsets are clamped against the new display area.
                clampOffsets();
                if (this.fitMode) {
                    // Example: 1920x1080 content at zoomScale 0.5 outside fit mode gives a 960x540
                    // destination; in fit mode the display area size is used instead.
                    SessionParams sessionParams = this.displayArea;
                    if (sessionParams != null) {
                        this.destWidth = (float) sessionParams.width;
                        this.destHeight = (float) this.displayArea.height;
                    }
                } else {
                    this.destWidth = (float) (((double) this.shareSize.width) * this.zoomScale);
                    this.destHeight = (float) (((double) this.shareSize.height) * this.zoomScale);
                }
                updateDestArea();
            }
        }
    }

    /**
     * Falls back to a 16:9 placeholder so the display area can be laid out before the first frame
     * arrives.
     */
    private VideoSize getEffectiveShareSize() {
        if (this.shareSize == null || this.shareSize.width == 0 || this.shareSize.height == 0) {
            return new VideoSize(16, 9);
        }
        return this.shareSize;
    }

    /**
     * Largest scale at which the whole content fits the available area. Example: 1000x500
     * available, 1920x1080 content: 1080*1000 exceeds 1920*500, so height binds and the scale is
     * 500/1080, about 0.463.
     */
    private double getFitScale() {
        if (this.shareSize == null) {
            return 0.0d;
        }
        double fitScale = (double) getViewWidthPx();
        double availHeight = (double) getViewHeightPx();
        VideoSize videoSize = this.shareSize;
        if (((double) videoSize.height) * fitScale > ((double) videoSize.width) * availHeight) {
            fitScale = (availHeight * ((double) videoSize.width)) / ((double) videoSize.height);
        }
        return fitScale / ((double) videoSize.width);
    }

    /**
     * Screen density times 160/120; a density of 3.0 gives 4.0, a density of 2.0 about 2.67.
     */
    private double getDensityScale() {
        return VideoBoxApplication.getInstance().getResources().getDisplayMetrics().density * 160.0f / 120.0f;
    }

    /**
     * Tells the callback about every status change of a known sharer, then tracks receiving; a
     * sharer that starts receiving also gets its size refreshed, which is what enables pan on this
     * path.
     */
    private void updateShareReceivingStatus(int sourceId) {
        long shareUserId = ZoomMeetingSDKShareHelper.getInstance().getShareUserId((long) sourceId);
        CmmUser userById = getUser(shareUserId, this.shareSourceType);
        if (userById == null) {
            return;
        }
        ConfAppProtos.CmmShareStatus shareStatus = userById.getShareStatusObj();
        if (shareStatus != null) {
            this.shareCallback.onShareUserReceivingStatus((long) sourceId);
            if (shareStatus.getIsReceiving()) {
                this.isReceiving = true;
                updateShareDataSize((long) sourceId);
                return;
            }
            this.isReceiving = false;
        }
    }

    /**
     * Looks the user up in the conference instance of the given source type.
     */
    private CmmUser getUser(long nodeId, int nSourceType) {
        return ConfUserUtils.getUserById(nSourceType, nodeId);
    }

    /**
     * False when no conference status is available.
     */
    private boolean isMyself(long userId) {
        SDKCmmConfStatus cmmConfStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (cmmConfStatus == null) {
            return false;
        }
        return cmmConfStatus.isMyself(userId);
    }

    /**
     * Computes the display area before adding the unit so it starts with current geometry; an id
     * of -1 from addShareUnit means no unit, and then no callback fires. The size is pulled here
     * only for the local user's own share; other shares wait for the first-frame event.
     */
    private void createShareUnit(long sourceId, MobileRTCRenderInfo info, int sourceType) {
        long unitId;
        if (info == null) {
            return;
        }
        SessionParams params = updateDisplayArea();
        long userId = ZoomMeetingSDKShareHelper.getInstance().getShareUserId(sourceId);
        if (params != null && sourceId != 0 && (unitId = VideoUnitManager.getInstance().addShareUnit(params, this.viewWidth, this.viewHeight, this.groupIndex, sourceId, sourceType)) != -1) {
            if (isMyself(userId)) {
                createdUnitIds.add(Long.valueOf(unitId));
            }
            this.shareCallback.onShareUnitCreated(sourceId);
            this.shareCallback.onUpdateUnitShare(this.displayArea, unitId);
        }
        if (isMyself(userId)) {
            updateShareDataSize(sourceId);
        }
    }

    /**
     * Two layouts: at fit scale in fit mode the content is letterboxed, else each axis is clipped
     * to the available size or centred. Example: 16x9 content in 1000x500: 9000 against 8000
     * chooses the height-bound branch, giving 888x500 at x 56. At zoomScale 0.4, 1920x1080 becomes
     * 768x432 centred at 116,34.
     */
    private SessionParams computeDisplayArea(VideoSize size) {
        int contentWidth = size.width;
        int contentHeight = size.height;
        if (contentWidth == 0 || contentHeight == 0) {
            return null;
        }
        int availWidth = getViewWidthPx();
        int availHeight = getViewHeightPx();
        int areaX = 0;
        int areaY = 0;
        int areaWidth = 0;
        int areaHeight = 0;
        if (this.fitMode && Math.abs(this.zoomScale - getFitScale()) < 0.01d) {
            // Letterbox the content inside the available area
            int widthCompare = availWidth * contentHeight;
            int heightCompare = availHeight * contentWidth;
            if (widthCompare > heightCompare) {
                areaWidth = heightCompare / contentHeight;
                areaHeight = availHeight;
                areaX = (availWidth - areaWidth) / 2;
            } else {
                areaWidth = availWidth;
                areaHeight = widthCompare / contentWidth;
                areaY = (availHeight - areaHeight) / 2;
            }
        } else {
            float effectiveWidth = (float) (((double) contentWidth) * this.zoomScale);
            float effectiveHeight = (float) (((double) contentHeight) * this.zoomScale);
            if (effectiveWidth > ((float) availWidth)) {
                areaWidth = availWidth;
                areaX = 0;
            } else {
                areaWidth = (int) effectiveWidth;
                areaX = (availWidth - areaWidth) / 2;
            }
            if (effectiveHeight > ((float) availHeight)) {
                areaHeight = availHeight;
                areaY = 0;
            } else {
                areaHeight = (int) effectiveHeight;
                areaY = (availHeight - areaHeight) / 2;
            }
        }
        // The region origin is combined with the render info's percentages and the full view size
        // through convertPercentCoordinateToAbsoluteCoordinate.
        return new SessionParams(LogMessageBuilder.convertPercentCoordinateToAbsoluteCoordinate(this.shareRenderInfo.xPercent, this.viewWidth, 100, areaX), LogMessageBuilder.convertPercentCoordinateToAbsoluteCoordinate(this.shareRenderInfo.yPercent, this.viewHeight, 100, areaY), areaWidth, areaHeight);
    }

    /**
     * Stores and returns the area; because the effective size is never zero-sided, the result is
     * never null.
     */
    private SessionParams updateDisplayArea() {
        return this.displayArea = computeDisplayArea(getEffectiveShareSize());
    }

    /**
     * Share region width as a percentage of the view, truncated; a 1080 px view at 50 gives 540.
     */
    private int getViewWidthPx() {
        return (this.viewWidth * this.shareRenderInfo.widthPercent) / 100;
    }

    private int getViewHeightPx() {
        return (this.viewHeight * this.shareRenderInfo.heightPercent) / 100;
    }

    /**
     * Returns how many zoom levels exist, 1 to 3. One when the content at density scale fits;
     * three when even the midpoint scale overflows; else two. Example at 1000x500: 200x100 with
     * density scale 4 gives 800x400, so 1; 400x200 with density scale 2.67 and fit 2.5 fails the
     * first test, while its midpoint 2.07 gives 827x413, so 2.
     */
    private int getScaleMode() {
        if (this.shareSize == null || this.shareSize.width == 0 || this.shareSize.height == 0) {
            return 3;
        }
        double fit = getFitScale();
        double density = getDensityScale();
        float fitOneX = (float) (((double) this.shareSize.width) * density);
        float fitOneY = (float) (((double) this.shareSize.height) * density);
        if (fitOneX <= ((float) getViewWidthPx()) && fitOneY < ((float) getViewHeightPx())) {
            return 1;
        }
        double scale3 = (density + fit) * 2.0d / 5.0d;
        float fitTwoX = (float) (((double) this.shareSize.width) * scale3);
        float fitTwoY = (float) (((double) this.shareSize.height) * scale3);
        if (fitTwoX > ((float) getViewWidthPx()) || fitTwoY >= ((float) getViewHeightPx())) {
            return 3;
        }
        return 2;
    }

    /**
     * Does nothing before any display area exists; otherwise returns to level 0 with zero offsets
     * and a destination equal to the display area.
     */
    private void resetZoom() {
        if (this.displayArea == null) {
            return;
        }
        this.zoomScale = getZoomScaleFor(0);
        this.fitMode = isAtBaseScale();
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        updateShareUnit();
        this.destWidth = (float) this.displayArea.width;
        this.destHeight = (float) this.displayArea.height;
        updateDestArea();
    }

    /**
     * The callback receives the unit id returned by the manager together with the new area.
     */
    private void updateShareUnit() {
        SessionParams params = updateDisplayArea();
        if (params != null) {
            long unitId = VideoUnitManager.getInstance().updateShareUnit(params, this.viewWidth, this.viewHeight, this.groupIndex);
            this.shareCallback.onUpdateUnitShare(params, unitId);
        }
    }

    /**
     * Returns false when sharing is disabled, renderInfo is null or a share is already attached,
     * though the source type is set even then. The unit itself is created only once the view is
     * sized and the group exists; otherwise rebindUnits creates it later.
     */
    public boolean startShare(long sourceId, MobileRTCRenderInfo renderInfo, int sourceType) {
        setShareSourceType(sourceType);
        if (MeetingState2.isShareDisabled() || renderInfo == null) {
            return false;
        }
        if (this.shareCallback != null && (this.shareCallback instanceof SDKShareView)) {
            this.shareView = (SDKShareView) this.shareCallback;
            this.shareView.setEnabled(true);
        }
        // The own share is shown through the local share subscription
        if (isMyself(ZoomMeetingSDKShareHelper.getInstance().getShareUserId(sourceId))) {
            this.shareView.setEnabled(false);
            this.shareView.setSubScribeLocalShare();
            this.shareView = null;
        }
        if (this.shareRenderInfo != null) {
            return false;
        }
        this.shareRenderInfo = renderInfo;
        this.shareSourceId = sourceId;
        if (isViewSized() && registerShareListeners()) {
            createShareUnit(sourceId, renderInfo, sourceType);
        }
        // The annotation controller gets the source id even when unit creation was deferred.
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        AnnotationController annotationController = null;
        if (inMeetingService != null) {
            annotationController = (AnnotationController) inMeetingService.getInMeetingAnnotationController();
        }
        if (annotationController != null) {
            annotationController.setShareSourceId(this.shareSourceId);
        }
        return true;
    }

    /**
     * Creates the render group on first use and registers the share, secondary share and
     * conference listeners only then, so they are added once per group creation; false means group
     * creation failed and callers skip the manager call but keep the stored unit.
     */
    private boolean registerShareListeners() {
        if (VideoUnitManager.getInstance().isGroupCreated(this.groupIndex)) {
            return true;
        }
        if (!VideoUnitManager.getInstance().createGroup(this.viewWidth, this.viewHeight, this.groupIndex)) {
            return false;
        }
        SDKShareUIEventHandler.getInstance().addListener(this.shareUiListener);
        SDKShareUIEventHandler.getInstance(2).addListener(this.secondaryShareUiListener);
        SDKConfUIEventHandler.getInstance().addListener(this);
        if (this.videoRender != null) {
            this.videoRender.requestRenderContinuously();
        }
        return true;
    }

    /**
     * Passes the flag straight to the manager for this group.
     */
    public void setReceivingEnabled(boolean enabled) {
        VideoUnitManager.getInstance().setReceivingEnabled(this.groupIndex, enabled);
    }

    /**
     * Runs the task now once the view has a size, else queues it for the first onViewSizeChanged;
     * null tasks are ignored.
     */
    public void runWhenReady(Runnable task) {
        if (task == null) {
            return;
        }
        if (this.hasViewSize) {
            task.run();
        } else {
            queueRunnable(task);
        }
    }

    /**
     * Scroll distance is the previous position minus the current one, so subtracting it moves the
     * content with the finger. Setting flingFinished stops a running fling loop even when not
     * receiving.
     */
    public void onScrollGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (this.skipNextScroll) {
            this.skipNextScroll = false;
            return;
        }
        this.userScrolling = true;
        this.flingFinished = true;
        if (this.isReceiving) {
            this.offsetX -= distanceX;
            this.offsetY -= distanceY;
            clampOffsets();
            updateDestArea();
        }
    }

    /**
     * Per axis, content larger than the area keeps its offset within area-minus-content up to 0;
     * smaller content keeps a non-negative offset that still fits, and a negative one goes to 0.
     * Example: area 1000, content 1500: -700 becomes -500 and 50 becomes 0.
     */
    private void clampOffsets() {
        if (this.displayArea != null && this.shareSize != null) {
            float width = (float) (((double) this.shareSize.width) * this.zoomScale);
            float height = (float) (((double) this.shareSize.height) * this.zoomScale);
            if (this.offsetX > 0.0f) {
                if (width >= ((float) this.displayArea.width)) {
                    this.offsetX = 0.0f;
                } else if (this.offsetX + width > ((float) this.displayArea.width)) {
                    this.offsetX = ((float) this.displayArea.width) - width;
                }
            } else if (width >= ((float) this.displayArea.width) && this.offsetX + width < ((float) this.displayArea.width)) {
                this.offsetX = ((float) this.displayArea.width) - width;
            } else if (width <= ((float) this.displayArea.width)) {
                this.offsetX = 0.0f;
            }
            if (this.offsetY > 0.0f) {
                if (height >= ((float) this.displayArea.height)) {
                    this.offsetY = 0.0f;
                } else if (this.offsetY + height > ((float) this.displayArea.height)) {
                    this.offsetY = ((float) this.displayArea.height) - height;
                }
            } else if (height >= ((float) this.displayArea.height) && this.offsetY + height < ((float) this.displayArea.height)) {
                this.offsetY = ((float) this.displayArea.height) - height;
            } else if (height <= ((float) this.displayArea.height)) {
                this.offsetY = 0.0f;
            }
        }
    }

    /**
     * Starts a fling from the current offsets when receiving and sized with known area and size;
     * the dominant velocity is clamped and the other scaled by the same ratio so the direction
     * holds. Example: if dip2px gives 3000, velocity 6000,1500 becomes 3000,750.
     */
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.scrollStarted = true;
        if (this.isReceiving && isViewSized() && this.displayArea != null && this.shareSize != null) {
            if (velocityX > 0.0f) {
                this.scroller.setFinalX(0);
            } else {
                float contentWidth = (float) (this.zoomScale * this.shareSize.width);
                this.scroller.setFinalX((int) (this.displayArea.width - contentWidth));
            }
            if (velocityY > 0.0f) {
                this.scroller.setFinalY(0);
            } else {
                float contentHeight = (float) (this.zoomScale * this.shareSize.height);
                this.scroller.setFinalY((int) (this.displayArea.height - contentHeight));
            }
            int maxFlingVelocityPx = ExternalLinkUtils.dip2px(VideoBoxApplication.getInstance(), 1500.0f);
            // Clamp the dominant velocity and scale the other one by the same ratio
            float flingX = 0.1f;
            float flingY;
            if (Math.abs(velocityX) > Math.abs(velocityY)) {
                if (velocityX != 0.0f) {
                    flingX = velocityX;
                }
                float ratio = velocityY / flingX;
                if (flingX > ((float) maxFlingVelocityPx)) {
                    flingX = (float) maxFlingVelocityPx;
                } else if (flingX < ((float) (-maxFlingVelocityPx))) {
                    flingX = (float) (-maxFlingVelocityPx);
                }
                flingY = ratio * flingX;
            } else {
                // A zero vertical velocity is replaced by 0.1 so the ratio division cannot divide
                // by zero; both velocities zero yield 0 and 0.1.
                float scrollY = 0.1f;
                if (velocityY != 0.0f) {
                    scrollY = velocityY;
                }
                float ratio = velocityX / scrollY;
                if (scrollY > ((float) maxFlingVelocityPx)) {
                    flingY = (float) maxFlingVelocityPx;
                } else if (scrollY < ((float) (-maxFlingVelocityPx))) {
                    flingY = (float) (-maxFlingVelocityPx);
                } else {
                    flingY = scrollY;
                }
                flingX = flingY * ratio;
            }
            // Bounds span the whole int range; edges are enforced frame by frame in
            // updateScrollOffset instead.
            this.scroller.fling((int) this.offsetX, (int) this.offsetY, (int) flingX, (int) flingY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            // Cleared so the loop started on the next line keeps running until an edge or a scroll
            // stops it.
            this.flingFinished = false;
            scheduleFlingUpdate();
        }
    }

    /**
     * Steps to the next zoom level around the tap point and wraps to the fit level via resetZoom.
     * Example: with three levels, level 2 goes to 0; with one level, (0+1)%1 is 0, the current
     * level, so nothing happens.
     */
    public void cycleZoomLevel(MotionEvent point) {
        if (this.shareSize != null && this.shareSize.width != 0 && this.shareSize.height != 0) {
            int maxIdx = getScaleMode();
            int currentIdx = getCurrentScaleIndex();
            int nextIdx = (currentIdx + 1) % maxIdx;
            if (nextIdx != currentIdx) {
                if (nextIdx == 0) {
                    resetZoom();
                } else {
                    zoomToLevel(nextIdx, point.getX(), point.getY());
                }
            }
        }
    }

    /**
     * Finds the level interval holding zoomScale; a scale at or above the last level, or below
     * level 0 such as the initial 0, yields the last index.
     */
    private int getCurrentScaleIndex() {
        int maxIdx = getScaleMode();
        double[] levels = new double[maxIdx];
        for (int i = 0; i < maxIdx; i++) {
            levels[i] = getZoomScaleFor(i);
        }
        for (int i = 0; i < maxIdx - 1; i++) {
            if (this.zoomScale >= levels[i] && this.zoomScale < levels[i + 1]) {
                return i;
            }
        }
        return maxIdx - 1;
    }

    /**
     * Maps a level to a scale for the current size; 1.0 without a width. One-level mode always
     * gives the fit scale, two-level mode fit then density, three-level mode fit, the midpoint
     * (fit+density)*2/5, then density. Example: fit 0.463 and density 4 give a midpoint of about
     * 1.785.
     */
    private double getZoomScaleFor(int zoomLevel) {
        if (this.shareSize == null || this.shareSize.width == 0) {
            return 1.0d;
        }
        double fitScale = getFitScale();
        double densityScale = getDensityScale();
        double midScale = (fitScale + densityScale) * 2.0d / 5.0d;
        switch (getScaleMode()) {
            case 1:
                if (fitScale <= densityScale) {
                    return Math.min(fitScale, densityScale);
                }
                return fitScale;
            case 2:
                if (zoomLevel == 0) {
                    return fitScale;
                }
                return densityScale;
            case MAX_SCALE_LEVELS:
                switch (zoomLevel) {
                    case 0:
                        return fitScale;
                    case 1:
                        return midScale;
                    default:
                        return densityScale;
                }
            default:
                return 0.0d;
        }
    }

    /**
     * Below 0.01, which includes the unset 0, or within 0.01 of level 0 counts as base.
     */
    private boolean isAtBaseScale() {
        if (this.zoomScale < 0.01d) {
            return true;
        }
        if (Math.abs(this.zoomScale - getZoomScaleFor(0)) < 0.01d) {
            return true;
        }
        return false;
    }

    private void zoomToLevel(int level, float focalX, float focalY) {
        zoomTo(getZoomScaleFor(level), focalX, focalY);
    }

    /**
     * Maps the tap to a content point using the old scale and the old display area, recomputes the
     * area for the new scale, then centres that point. Example: tap at local 444,250 with zero
     * offsets at 0.463 gives content 959,540; at 1.785 in a 1000x500 area offsets become
     * -1212,-714, which are already within bounds.
     */
    private void zoomTo(double newScale, float focalX, float focalY) {
        double oldScale = this.zoomScale;
        this.zoomScale = newScale;
        this.fitMode = isAtBaseScale();
        PointF contentPoint = toContentPoint(convertXToLocal(focalX), convertYToLocal(focalY), oldScale);
        updateShareUnit();
        if (this.shareSize != null && this.shareSize.width != 0) {
            float contentX = contentPoint.x;
            float contentY = contentPoint.y;
            this.destWidth = (float) (((double) this.shareSize.width) * this.zoomScale);
            this.destHeight = (float) (((double) this.shareSize.height) * this.zoomScale);
            centerOn(contentX, contentY);
        }
    }

    /**
     * Inverse of the content-to-local mapping, using the scale that was in effect when the offsets
     * were set.
     */
    private PointF toContentPoint(float viewX, float viewY, double scaleUsed) {
        return new PointF((float) ((viewX - this.offsetX) / scaleUsed), (float) ((viewY - this.offsetY) / scaleUsed));
    }

    /**
     * Places the content point at the area centre; width/2 is integer division, so odd widths lose
     * half a pixel.
     */
    private void centerOn(float contentX, float contentY) {
        if (this.displayArea != null) {
            this.offsetX = ((float) (this.displayArea.width / 2)) - ((float) (((double) contentX) * this.zoomScale));
            this.offsetY = ((float) (this.displayArea.height / 2)) - ((float) (((double) contentY) * this.zoomScale));
            clampOffsets();
            updateDestArea();
        }
    }

    /**
     * The first call after a zero size stores it, sets hasViewSize only if both sides are
     * positive, runs queued tasks and adds every stored unit; later calls resize the group and
     * push updated unit geometry.
     */
    public void onViewSizeChanged(int width, int height) {
        if (this.viewWidth == 0 && this.viewHeight == 0) {
            this.viewWidth = width;
            this.viewHeight = height;
            if (width > 0 && height > 0) {
                this.hasViewSize = true;
            }
            runPendingTasks();
            rebindUnits();
            return;
        }
        this.viewWidth = width;
        this.viewHeight = height;
        VideoUnitManager.getInstance().updateGroupSize(this.viewWidth, this.viewHeight, this.groupIndex);
        unbindUnits();
    }

    /**
     * Does nothing when no unit is stored; otherwise creates the group if needed and adds preview,
     * active, attendees and share in that order.
     */
    private void rebindUnits() {
        if ((this.previewVideoUnit != null || this.activeVideoUnit != null || this.shareRenderInfo != null || this.attendeeUnits.size() != 0) && registerShareListeners()) {
            if (this.previewVideoUnit != null) {
                VideoUnitManager.getInstance().addPreviewUnit(this.previewVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
            }
            if (this.activeVideoUnit != null) {
                VideoUnitManager.getInstance().addActiveUnit(this.activeVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
            }
            for (Map.Entry<Long, MobileRTCVideoUnitRenderInfo> entry : this.attendeeUnits.entrySet()) {
                VideoUnitManager.getInstance().addAttendeeUnit(entry.getValue(), this.viewWidth, this.viewHeight, this.groupIndex, entry.getKey().longValue());
            }
            if (this.shareRenderInfo != null) {
                createShareUnit(this.shareSourceId, this.shareRenderInfo, this.shareSourceType);
            }
        }
    }

    /**
     * Sends updated geometry for each stored unit at the new view size; the share display area is
     * recomputed first.
     */
    private void unbindUnits() {
        if (this.previewVideoUnit != null) {
            VideoUnitManager.getInstance().updatePreviewUnit(this.previewVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
        }
        if (this.activeVideoUnit != null) {
            VideoUnitManager.getInstance().updateActiveUnit(this.activeVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
        }
        for (Map.Entry<Long, MobileRTCVideoUnitRenderInfo> entry : this.attendeeUnits.entrySet()) {
            VideoUnitManager.getInstance().updateAttendeeUnit(entry.getValue(), this.viewWidth, this.viewHeight, this.groupIndex, entry.getKey().longValue());
        }
        if (this.shareRenderInfo != null) {
            VideoUnitManager.getInstance().updateShareUnit(updateDisplayArea(), this.viewWidth, this.viewHeight, this.groupIndex);
        }
    }

    /**
     * Runs queued tasks in the order queued, then empties the queue.
     */
    private void runPendingTasks() {
        Iterator<Runnable> runnable = this.pendingTasks.iterator();
        while (runnable.hasNext()) {
            runnable.next().run();
        }
        this.pendingTasks.clear();
    }

    /**
     * View coordinate to display-area-local coordinate; unchanged while no area exists.
     */
    private float convertXToLocal(float viewX) {
        if (this.displayArea == null) {
            return viewX;
        }
        return viewX - ((float) this.displayArea.left);
    }

    private float convertYToLocal(float viewY) {
        if (this.displayArea == null) {
            return viewY;
        }
        return viewY - ((float) this.displayArea.top);
    }

    private void queueRunnable(Runnable runnable) {
        this.pendingTasks.add(runnable);
    }

    /**
     * Only the custom event listener is registered here; share and conference listeners wait until
     * the group is created. groupIndex comes from the render object.
     */
    public ShareVideoRenderer(MobileRTCVideoView videoView, MobileRTCVideoView.MobileRTCVideoRender render, ShareUnitCallback callback) {
        this.videoView = videoView;
        DecelerateInterpolator interpolator = new DecelerateInterpolator(1.0f);
        this.scroller = new Scroller(VideoBoxApplication.getInstance(), interpolator);
        this.videoRender = render;
        this.groupIndex = render.getGroupIndex();
        this.shareCallback = callback;
        SDKCustomEventHandler customEventHandler = SDKCustomEventHandler.getInstance();
        if (customEventHandler != null) {
            customEventHandler.addListener(this.customEventListener);
        }
    }

    /**
     * Steps the fling every 40 ms until flingFinished is set or updateScrollOffset returns false.
     */
    private void scheduleFlingUpdate() {
        this.uiHandler.postDelayed(new Runnable() {
            public void run() {
                if (!ShareVideoRenderer.this.flingFinished && ShareVideoRenderer.this.updateScrollOffset()) {
                    ShareVideoRenderer.this.scheduleFlingUpdate();
                }
            }
        }, 40);
    }

    /**
     * Copies the scroller position into the offsets and snaps any axis that passed an edge; false
     * when the scroller has finished or an edge was hit, so a fling stops at its first edge.
     * Example: area 1000, content 1500, scroller at -600 snaps to -500 and ends the loop.
     */
    private boolean updateScrollOffset() {
        if (this.shareRenderInfo == null || this.shareSize == null) {
            return false;
        }
        if (!this.scroller.computeScrollOffset()) {
            return false;
        }
        boolean offsetSnappedX = false;
        boolean offsetSnappedY = false;
        this.offsetX = (float) this.scroller.getCurrX();
        if (this.offsetX > 0.0f) {
            offsetSnappedX = true;
            this.offsetX = 0.0f;
        } else {
            float width = (float) (((double) this.shareSize.width) * this.zoomScale);
            if (this.offsetX + width < ((float) this.displayArea.width)) {
                offsetSnappedX = true;
                this.offsetX = ((float) this.displayArea.width) - width;
            }
        }
        this.offsetY = (float) this.scroller.getCurrY();
        if (this.offsetY > 0.0f) {
            offsetSnappedY = true;
            this.offsetY = 0.0f;
        } else {
            float height = (float) (((double) this.shareSize.height) * this.zoomScale);
            if (this.offsetY + height < ((float) this.displayArea.height)) {
                offsetSnappedY = true;
                this.offsetY = ((float) this.displayArea.height) - height;
            }
        }
        updateDestArea();
        if (offsetSnappedX || offsetSnappedY) {
            return false;
        }
        return true;
    }

    private boolean isViewSized() {
        return this.hasViewSize;
    }

    /**
     * Sends the rectangle only once a size and an area exist; the manager gets truncated ints, the
     * callback the floats.
     */
    private void updateDestArea() {
        if (!(this.shareSize == null || this.shareSize.width == 0 || this.shareSize.height == 0 || this.displayArea == null)) {
            VideoUnitManager.getInstance().setDestArea((int) this.offsetX, (int) this.offsetY, (int) this.destWidth, (int) this.destHeight, this.groupIndex);
            this.shareCallback.onDestAreaChangedChanged(this.offsetX, this.offsetY, this.destWidth, this.destHeight);
        }
    }

    @Override
    public boolean addPreviewVideoUnit(MobileRTCVideoUnitRenderInfo previewUnit) {
        if (previewUnit == null) {
            return false;
        }
        if (this.previewVideoUnit != null) {
            return false;
        }
        this.previewVideoUnit = previewUnit;
        if (isViewSized() && registerShareListeners()) {
            VideoUnitManager.getInstance().addPreviewUnit(this.previewVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
        }
        return true;
    }

    @Override
    public void updatePreviewVideoUnit(MobileRTCVideoUnitRenderInfo previewUnit) {
        if (previewUnit == null) {
            return;
        }
        if (this.previewVideoUnit == null) {
            return;
        }
        this.previewVideoUnit = previewUnit;
        if (isViewSized() && registerShareListeners()) {
            VideoUnitManager.getInstance().updatePreviewUnit(this.previewVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
        }
    }

    @Override
    public void removePreviewVideoUnit() {
        if (this.previewVideoUnit != null) {
            VideoUnitManager.getInstance().removePreviewUnit(this.groupIndex);
        }
        this.previewVideoUnit = null;
    }

    @Override
    public boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo activeUnit) {
        if (!MeetingState2.isVideoAllowed(false, true)) {
            return false;
        }
        if (activeUnit == null) {
            return false;
        }
        if (this.activeVideoUnit != null) {
            return false;
        }
        this.activeVideoUnit = activeUnit;
        if (isViewSized() && registerShareListeners()) {
            VideoUnitManager.getInstance().addActiveUnit(this.activeVideoUnit, this.viewWidth, this.viewHeight, this.groupIndex);
        }
        return true;
    }

    @Override
    public void updateActiveVideoUnit(MobileRTCVideoUnitRenderInfo activeUnit) {
        if (!MeetingState2.isVideoAllowed(false, true)) {
            return;
        }
        if (activeUnit == null) {
            return;
        }
        if (this.activeVideoUnit == null) {
            return;
        }
        this.activeVideoUnit = activeUnit;
        if (isViewSized() && registerShareListeners()) {
            VideoUnitManager.getInstance().updateActiveUnit(activeUnit, this.viewWidth, this.viewHeight, this.groupIndex);
        }
    }

    @Override
    public void removeActiveVideoUnit() {
        if (this.activeVideoUnit != null) {
            VideoUnitManager.getInstance().removeActiveUnit(this.groupIndex);
        }
        this.activeVideoUnit = null;
    }

    @Override
    public MobileRTCVideoUnitRenderInfo getActiveVideoUnit() {
        return this.activeVideoUnit;
    }

    @Override
    public boolean addAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit) {
        if (!MeetingState2.isVideoAllowed(false, true) || MeetingState2.isHiddenUser(nodeId)) {
            return false;
        }
        if (attendeeUnit == null) {
            return false;
        }
        if (this.attendeeUnits.containsKey(Long.valueOf(nodeId))) {
            return false;
        }
        this.attendeeUnits.put(Long.valueOf(nodeId), attendeeUnit);
        if (isViewSized() && registerShareListeners()) {
            VideoUnitManager.getInstance().addAttendeeUnit(attendeeUnit, this.viewWidth, this.viewHeight, this.groupIndex, nodeId);
        }
        return true;
    }

    @Override
    public void updateAttendeeVideoUnit(long nodeId, MobileRTCVideoUnitRenderInfo attendeeUnit) {
        if (MeetingState2.isVideoAllowed(false, true) && !MeetingState2.isHiddenUser(nodeId)) {
            if (attendeeUnit == null) {
                return;
            }
            if (!this.attendeeUnits.containsKey(Long.valueOf(nodeId))) {
                return;
            }
            this.attendeeUnits.put(Long.valueOf(nodeId), attendeeUnit);
            if (isViewSized()) {
                VideoUnitManager.getInstance().updateAttendeeUnit(attendeeUnit, this.viewWidth, this.viewHeight, this.groupIndex, nodeId);
            }
        }
    }

    @Override
    public void removeAttendeeVideoUnit(long nodeId) {
        if (this.attendeeUnits.containsKey(Long.valueOf(nodeId))) {
            VideoUnitManager.getInstance().removeAttendeeUnit(nodeId, this.groupIndex);
            this.attendeeUnits.remove(Long.valueOf(nodeId));
        }
    }

    @Override
    public void removeAllAttendeeVideoUnit() {
        VideoUnitManager.getInstance().removeAllAttendeeUnits(this.groupIndex);
        this.attendeeUnits.clear();
    }

    @Override
    public MobileRTCVideoUnitRenderInfo getAttendeeVideoUnit(long nodeId) {
        return this.attendeeUnits.get(Long.valueOf(nodeId));
    }

    @Override
    public boolean addShareVideoUnit(long sourceId, MobileRTCRenderInfo renderInfo) {
        return startShare(sourceId, renderInfo, ConfInstanceMgr.getInstance().getConfInstType());
    }

    /** Shows the share of sourceId from the conference instance of sourceType (ShareActionImpl). */
    public boolean addShareVideoUnit(long sourceId, MobileRTCRenderInfo renderInfo, int sourceType) {
        return startShare(sourceId, renderInfo, sourceType);
    }

    /** Forgets the share shown and its zoom, for the next share of sourceType. */
    public void resetShareUnit(int sourceType) {
        setShareSourceType(sourceType);
        // The share unit, shareRenderInfo and shareSize stay in place, so startShare still refuses
        // while a share is attached.
        this.shareSourceId = 0;
        // A zoomScale of 0 counts as base scale, so the next size report resets to the fit level.
        this.zoomScale = 0.0d;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.fitMode = true;
    }

    @Override
    public void updateShareVideoUnit(MobileRTCRenderInfo renderInfo) {
        if (renderInfo == null) {
            return;
        }
        if (this.shareRenderInfo == null) {
            return;
        }
        this.shareRenderInfo = renderInfo;
        if (isViewSized() && registerShareListeners()) {
            updateShareUnit();
        }
    }

    @Override
    public void removeShareVideoUnit() {
        VideoUnitManager.getInstance().removeShareUnit(this.groupIndex);
        if (this.shareRenderInfo != null) {
            this.shareCallback.onShareUnitDestoryed();
            this.shareRenderInfo = null;
        }
        this.shareSize = null;
        this.shareSourceType = 1;
    }

    @Override
    public void removeAllVideoUnits() {
        VideoUnitManager.getInstance().removeAllUnits(this.groupIndex);
        this.activeVideoUnit = null;
        this.previewVideoUnit = null;
        if (this.shareRenderInfo != null) {
            this.shareCallback.onShareUnitDestoryed();
            this.shareRenderInfo = null;
        }
        this.attendeeUnits.clear();
        this.shareSourceType = 1;
        removeWhiteboardVideoUnit();
    }

    @Override
    public MobileRTCSDKError addWhiteboardVideoUnit() {
        return this.videoView.addWhiteBoardFragment();
    }

    @Override
    public MobileRTCSDKError removeWhiteboardVideoUnit() {
        return this.videoView.removeWhiteboardFragment();
    }

    @Override
    public float shareContentToViewX(float x) {
        if (this.displayArea == null) {
            return x;
        }
        return (float) ((((double) x) * this.zoomScale) + ((double) this.displayArea.left) + ((double) this.offsetX));
    }

    @Override
    public float shareContentToViewY(float y) {
        if (this.displayArea == null) {
            return y;
        }
        return (float) ((((double) y) * this.zoomScale) + ((double) this.displayArea.top) + ((double) this.offsetY));
    }

    @Override
    public float viewToShareContentX(float x) {
        if (this.displayArea == null) {
            return x;
        }
        return (float) ((x - this.displayArea.left - this.offsetX) / this.zoomScale);
    }

    @Override
    public float viewToShareContentY(float y) {
        if (this.displayArea == null) {
            return y;
        }
        return (float) ((y - this.displayArea.top - this.offsetY) / this.zoomScale);
    }

    /**
     * Returns the live static list, so callers see later additions and clears.
     */
    public static List<Long> getCreatedUnitIds() {
        return createdUnitIds;
    }

    @Override
    public void onAnnotateStartedUp(boolean isStart, long privilege) {
        if (!isStart && this.shareView != null) {
            this.shareView.onAnnotateStartedUp(false, privilege);
        }
    }

    @Override
    public void onAnnotateShutDown(long privilege) {
        if (this.shareView != null && this.shareView.getViewHandle() == privilege) {
            this.shareView.onAnnotateShutDown();
            this.shareView = null;
        }
    }

    @Override
    public boolean onConfStatusChanged2(int status, long cmd) {
        if (status == 1) {
            release();
        } else if (status == 45) {
            removeAllVideoUnits();
        } else if (status == 8) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    ShareVideoRenderer.this.flushSubscribeFailures();
                }
            });
        } else if (status == 153 || status == 233) {
            runWhenReady(new Runnable() {
                public void run() {
                    VideoUnitManager.getInstance().refreshGroup(ShareVideoRenderer.this.groupIndex);
                }
            });
        }
        return true;
    }

    @Override
    public boolean onUserStatusChanged(int type, final long userId, int sharingStatus) {
        switch (type) {
            case 5:
            case 10:
            case 47:
                runWhenReady(new Runnable() {
                    public void run() {
                        VideoUnitManager.getInstance().refreshUserUnits(userId, ShareVideoRenderer.this.groupIndex);
                    }
                });
                return true;
            case 7:
            case 11:
                runWhenReady(new Runnable() {
                    public void run() {
                        VideoUnitManager.getInstance().refreshActiveUnit(ShareVideoRenderer.this.groupIndex);
                    }
                });
                return true;
            case 23:
                runWhenReady(new Runnable() {
                    public void run() {
                        VideoUnitManager.getInstance().refreshUserStatus(userId, ShareVideoRenderer.this.groupIndex);
                    }
                });
                return true;
            default:
                return true;
        }
    }

    /**
     * Resubscribes every user with a recorded failure in one manager call; the map is cleared
     * inside the task, so failures recorded before it runs are included.
     */
    public void flushSubscribeFailures() {
        if (this.subscribeFailCodes.size() > 0) {
            runWhenReady(new Runnable() {
                public void run() {
                    ArrayList<Long> userIds = new ArrayList<>(ShareVideoRenderer.this.subscribeFailCodes.size());
                    userIds.addAll(ShareVideoRenderer.this.subscribeFailCodes.keySet());
                    VideoUnitManager.getInstance().resubscribeUsers(ShareVideoRenderer.this.groupIndex, userIds);
                    ShareVideoRenderer.this.subscribeFailCodes.clear();
                }
            });
        }
    }

    /**
     * Duplicates are not checked; each added sink is called once per added copy.
     */
    @Override
    public void addListener(ICustomizedVideoSink l) {
        this.videoSinks.add(l);
    }

    @Override
    public void removeListener(ICustomizedVideoSink l) {
        this.videoSinks.remove(l);
    }

    /**
     * Clears the static id list shared by all renderers, releases the render, notifies the
     * callback if a share was attached and unregisters all four listeners; stored unit fields are
     * left as they are.
     */
    public void release() {
        createdUnitIds.clear();
        if (this.videoRender != null) {
            this.videoRender.release(true);
        }
        if (this.shareRenderInfo != null) {
            this.shareCallback.onShareUnitDestoryed();
        }
        SDKConfUIEventHandler.getInstance().removeListener(this);
        SDKCustomEventHandler customEventHandler = SDKCustomEventHandler.getInstance();
        if (customEventHandler != null) {
            customEventHandler.removeListener(this.customEventListener);
        }
        SDKShareUIEventHandler.getInstance().removeListener(this.shareUiListener);
        SDKShareUIEventHandler.getInstance(2).removeListener(this.secondaryShareUiListener);
        this.subscribeFailCodes.clear();
    }

    /**
     * Makes the next onViewSizeChanged take the first-size path, which reruns queued tasks and
     * adds stored units again.
     */
    public void resetViewSize() {
        this.viewWidth = 0;
        this.viewHeight = 0;
        this.hasViewSize = false;
    }
}
