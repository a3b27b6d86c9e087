package com.belrozo.videobox.sdk;

import android.content.Context;
import android.view.View;

import us.zoom.proguard.SessionParams;
import us.zoom.proguard.ShareUnitCallback;

/**
 * The view over a share unit of an SDK video view: follows the unit's area and the annotation on
 * it. Disabled while this user's own share is shown.
 */
public class SDKShareView extends View implements ShareUnitCallback {
    private boolean subscribeLocalShare;
    private boolean annotating;
    private long annotatingUserId;
    private long shareSourceId;
    private SessionParams displayArea;

    public SDKShareView(Context context) {
        super(context);
    }

    /** The handle the engine names this view by (annotation events carry it). */
    public long getViewHandle() {
        return System.identityHashCode(this);
    }

    /** The view shows this user's own share, which it does not annotate. */
    public void setSubScribeLocalShare() {
        subscribeLocalShare = true;
    }

    public boolean isSubscribeLocalShare() {
        return subscribeLocalShare;
    }

    public void onAnnotateStartedUp(boolean startUp, long userId) {
        annotating = startUp && !subscribeLocalShare;
        annotatingUserId = userId;
    }

    public void onAnnotateShutDown() {
        annotating = false;
        annotatingUserId = 0;
    }

    public boolean isAnnotating() {
        return annotating;
    }

    @Override
    public void onShareUnitCreated(long shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    @Override
    public void onUpdateUnitShare(SessionParams displayArea, long unitId) {
        this.displayArea = displayArea;
    }

    @Override
    public void onShareUnitDestoryed() {
        shareSourceId = 0;
        displayArea = null;
        annotating = false;
    }

    @Override
    public void onShareUserReceivingStatus(long shareSourceId) {
        this.shareSourceId = shareSourceId;
    }

    @Override
    public void onShareSourceDataSizeChanged(int width, int height) {
        requestLayout();
    }

    @Override
    public void onDestAreaChangedChanged(float left, float top, float width, float height) {
        invalidate();
    }

    public long getShareSourceId() {
        return shareSourceId;
    }

    public SessionParams getDisplayArea() {
        return displayArea;
    }
}
