/*
 * Represents one share, identified by its sharing id, and keeps instances in a static map so that
 * repeated lookups of an id return the same object. Callers set the share type and the conference
 * instance type through setters. subscribe resolves the render type and installs this share as the
 * only unit on the view's ShareVideoRenderer, and unSubscribe removes it. A registered
 * IShareActionEvent is told when viewing starts.
 */
package us.zoom.internal.impl;

import com.belrozo.videobox.confapp.CmmUser;

import java.util.HashMap;
import java.util.Map;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.proguard.ConfInstanceMgr;
import us.zoom.sdk.IShareAction;
import us.zoom.sdk.IShareActionEvent;
import us.zoom.sdk.MobileRTCRenderInfo;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.MobileRTCVideoView;

public class ShareActionImpl implements IShareAction {
    private IShareActionEvent event;
    /**
     * Defaults to 2, which resolveShareType turns into 1 when the current conf type is 5.
     */
    private int shareType = 2;
    private long sharingId;
    /**
     * Shared by all callers and keyed by sharing id, holding at most one instance per id.
     */
    private static Map<Long, ShareActionImpl> instances = new HashMap<>();

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    // Conf type 5 maps share type 2 to 1; every other combination keeps the stored type.
    private int resolveShareType() {
        int aboutToStartWaitingRoom = ConfInstanceMgr.getInstance().getCurrentConfType();
        int curShareType = this.shareType;
        if (aboutToStartWaitingRoom == 5 && curShareType == 2) {
            curShareType = 1;
        }
        return curShareType;
    }


    /**
     * With createIfNecessary false, an unknown id returns null. For example, getInstance(7, false)
     * is null until getInstance(7, true) has created and stored the instance for 7.
     */
    public static ShareActionImpl getInstance(long sharingId, boolean createIfNecessary) {
        ShareActionImpl instanceWithSharingId = instances.get(sharingId);
        if (instanceWithSharingId == null && createIfNecessary) {
            instanceWithSharingId = new ShareActionImpl(sharingId);
            instances.put(sharingId, instanceWithSharingId);
        }
        return instanceWithSharingId;
    }

    private ShareActionImpl(long sharingId) {
        this.sharingId = sharingId;
    }

    /** The conference instance the share belongs to (2: the main session seen from a breakout room). */
    private int confInstType = 1;

    public void setConfInstType(int confInstType) {
        this.confInstType = confInstType;
    }

    /** Viewing the share started: its content is being received. */
    public void onViewStarted() {
        notifyContentReceiving();
    }

    /**
     * Does nothing when no event is set; calling setEvent(null) stops notifications.
     */
    public void notifyContentReceiving() {
        if (event != null) {
            event.onSharingContentStartReceiving();
        }
    }

    @Override
    public long getSharingID() {
        return sharingId;
    }

    @Override
    public String getSharingUserName() {
        long userId = ZoomMeetingSDKShareHelper.getInstance().getSharingUserId(sharingId);
        // The name lookup uses the conference instance the share belongs to.
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserById(userId, confInstType);
        if (user != null) {
            return user.getScreenName();
        }
        // Returns null when no user matches the sharing user id in that conference instance.
        return null;
    }

    @Override
    public MobileRTCSDKError setEvent(IShareActionEvent event) {
        this.event = event;
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError subscribe(MobileRTCVideoView view, MobileRTCRenderInfo renderInfo) {
        // A view whose manager is not a ShareVideoRenderer throws ClassCastException here, while a
        // null manager returns SDKERR_WRONG_USAGE.
        ShareVideoRenderer shareVideoRenderer = (ShareVideoRenderer) view.getVideoViewManager();
        if (shareVideoRenderer == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        // Clearing all units first leaves this share as the view's only rendered unit.
        shareVideoRenderer.removeAllVideoUnits();
        shareVideoRenderer.addShareVideoUnit(sharingId, renderInfo, resolveShareType());
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    @Override
    public MobileRTCSDKError unSubscribe(MobileRTCVideoView view) {
        ShareVideoRenderer shareVideoRenderer = (ShareVideoRenderer) view.getVideoViewManager();
        if (shareVideoRenderer == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USAGE;
        }
        // Removes the share unit and then resets the renderer's share unit state with argument 1.
        shareVideoRenderer.removeShareVideoUnit();
        shareVideoRenderer.resetShareUnit(1);
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
