package us.zoom.common.render.units;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.common.render.i420.I420BitmapMaskType;
import us.zoom.proguard.RenderArea;
import us.zoom.proguard.RenderExtension;
import us.zoom.proguard.RenderSession;
import us.zoom.proguard.RenderUnitArea;

/**
 * One drawing area of a render view. The unit gets a renderer handle from its session when it is
 * initialized with its area (then it is idle), runs while it shows something, and gives the handle
 * back on release. The settings (background, aspect mode, corner, images, mask) go to the session.
 */
public abstract class ZmBaseRenderUnit {
    protected final boolean mIsKeyUnit;
    protected final boolean mEnableFlag;
    protected final int mGroupIndex;
    protected final int mSizeType;
    protected final int mEnvAspectMode;
    protected final int mRemoteHRes;
    protected final RenderSession mSession;

    protected String mId = "";
    protected long mRenderInfo;
    protected boolean mRunning;
    protected RenderArea mGLViewArea;
    protected RenderUnitArea mRenderUnitArea;
    protected int mAspectMode;
    protected int mBgColor;
    protected boolean mEnableRemoveBg;
    protected int mRoundCornerRadius;
    /** Sizes (0, 0, width, height) of the images added to the renderer, by image index. */
    protected final Map<Integer, Rect> mAddedImageSizes = new HashMap<>();
    protected final List<RenderExtension> mExtensions = new ArrayList<>();

    protected ZmBaseRenderUnit(boolean isKeyUnit, boolean enableFlag, int groupIndex, int sizeType,
                               int envAspectMode, int remoteHRes, RenderSession session) {
        mIsKeyUnit = isKeyUnit;
        mEnableFlag = enableFlag;
        mGroupIndex = groupIndex;
        mSizeType = sizeType;
        mEnvAspectMode = envAspectMode;
        mRemoteHRes = remoteHRes;
        mSession = session;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean isKeyUnit() {
        return mIsKeyUnit;
    }

    public int getEnvAspectMode() {
        return mEnvAspectMode;
    }

    public int getRemoteHRes() {
        return mRemoteHRes;
    }

    public int getAspectMode() {
        return mAspectMode;
    }

    public long getRenderInfo() {
        return mRenderInfo;
    }

    /** The session hands the unit a new renderer handle (after moving it to another instance). */
    public void setRenderInfo(long renderInfo) {
        mRenderInfo = renderInfo;
    }

    public RenderUnitArea getRenderUnitArea() {
        return mRenderUnitArea;
    }

    public int getViewWidth() {
        return mGLViewArea == null ? 0 : mGLViewArea.width;
    }

    public int getViewHeight() {
        return mGLViewArea == null ? 0 : mGLViewArea.height;
    }

    public boolean isInitialized() {
        return mRenderInfo != 0;
    }

    public boolean isInIdle() {
        return isInitialized() && !mRunning;
    }

    public boolean isInRunning() {
        return mRunning;
    }

    /** Takes the unit's place in a view of glViewArea and gets its renderer; true when it has one. */
    public boolean init(RenderArea glViewArea, RenderArea unitArea) {
        mGLViewArea = glViewArea;
        mRenderUnitArea = new RenderUnitArea(unitArea);
        if (mRenderInfo == 0) {
            mRenderInfo = mSession.createRenderer(this);
        }
        return mRenderInfo != 0;
    }

    /**
     * Takes the unit's place at unitArea in a multi-unit view of viewWidth x viewHeight (the
     * group's index is the view's; the view itself holds the renderers).
     */
    public boolean init(Object view, RenderArea unitArea, int groupIndex, int viewWidth, int viewHeight) {
        return init(new RenderArea(0, 0, viewWidth, viewHeight), unitArea);
    }

    /** The view's drawing surface changed size; the unit keeps its place in it. */
    public void associatedSurfaceSizeChanged(int width, int height) {
        mGLViewArea = new RenderArea(0, 0, width, height);
        if (mRenderUnitArea != null) {
            mSession.updateRenderer(this);
        }
    }

    /** Moves the unit to unitArea; the renderer follows and onUnitAreaChanged is told. */
    public void updateRenderInfo(RenderArea unitArea) {
        RenderUnitArea oldArea = mRenderUnitArea;
        mRenderUnitArea = new RenderUnitArea(unitArea);
        mSession.updateRenderer(this);
        if (oldArea != null) {
            onUnitAreaChanged(oldArea, mRenderUnitArea);
        }
    }

    /** The view around the unit changed size. */
    public void updateViewArea(RenderArea glViewArea, RenderArea unitArea) {
        mGLViewArea = glViewArea;
        updateRenderInfo(unitArea);
    }

    protected void onUnitAreaChanged(RenderUnitArea oldArea, RenderUnitArea newArea) {
    }

    /** Stops the unit and gives its renderer back. */
    public void release() {
        stopRunning(true);
        if (mRenderInfo != 0) {
            mSession.destroyRenderer(this);
            mRenderInfo = 0;
        }
        mAddedImageSizes.clear();
    }

    /** Stops what the unit shows; with clearRender its picture is cleared too. False when it was not running. */
    public boolean stopRunning(boolean clearRender) {
        if (clearRender) {
            clearRender();
            stopExtensions();
        }
        if (!mRunning) {
            return false;
        }
        mRunning = false;
        return true;
    }

    public void clearRender() {
        mSession.clearRenderer(this);
    }

    public void setAspectMode(int aspectMode) {
        mAspectMode = aspectMode;
        mSession.setAspectMode(this, aspectMode);
    }

    public void setBackgroundColor(int color) {
        mBgColor = color;
        mSession.setRendererBackgroudColor(this, color);
    }

    public void setRemoveRendererBackground(boolean remove) {
        mEnableRemoveBg = remove;
        mSession.setRemoveRendererBackground(this, remove);
    }

    public void setRoundCorner(int radius) {
        mRoundCornerRadius = radius;
    }

    /** Draws bitmap at dst as image index; the handle, or 0 when it was not added. */
    public long addRenderImage(Bitmap bitmap, Rect dst, int index) {
        long handle = mSession.addImage(this, bitmap, dst, index);
        if (handle != 0) {
            mAddedImageSizes.put(index, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
        }
        return handle;
    }

    public boolean updateRenderImage(int index, Rect dst) {
        return mAddedImageSizes.containsKey(index) && mSession.moveImage(this, index, dst);
    }

    public boolean removeRenderImage(int index) {
        if (!mAddedImageSizes.containsKey(index)) {
            return false;
        }
        if (!mSession.removeImage(this, index)) {
            return false;
        }
        mAddedImageSizes.remove(index);
        return true;
    }

    public boolean setVideoMask(I420BitmapMaskType maskType, int transparency) {
        return mSession.setVideoMask(this, maskType.ordinal(), transparency);
    }

    public boolean clearVideoMask() {
        return mSession.clearVideoMask(this);
    }

    /** Where the unit's content is drawn in the view, or null before it has an area. */
    public Rect getRenderContentRect() {
        if (mRenderUnitArea == null) {
            return null;
        }
        return new Rect(mRenderUnitArea.getLeft(), mRenderUnitArea.getTop(),
                mRenderUnitArea.getLeft() + mRenderUnitArea.getWidth(),
                mRenderUnitArea.getTop() + mRenderUnitArea.getHeight());
    }

    public void addExtension(RenderExtension extension) {
        mExtensions.add(extension);
        extension.onAttach(this);
    }

    /** Starts the extensions of an enabled unit. */
    public void startExtensions() {
        if (!mEnableFlag) {
            return;
        }
        for (RenderExtension extension : mExtensions) {
            extension.start();
        }
    }

    public void stopExtensions() {
        for (RenderExtension extension : mExtensions) {
            extension.stop();
        }
    }
}
