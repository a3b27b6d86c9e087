package us.zoom.proguard;

import java.util.List;

/**
 * A part drawn over a video tile (name tag, label, border, ...). It shows while it is attached to
 * a tile, allowed to show and has something to show; its size is 0 x 0 while hidden.
 */
public abstract class BaseRenderUnitExtension implements ChildRenderUnit {
    protected RenderUnit mHostUnit;
    protected final RenderUnitConfig.Options mOptions;
    private RenderUnitExtensionGroup mParent;
    private boolean mShowing;
    private int mWidth;
    private int mHeight;

    public BaseRenderUnitExtension() {
        this(null);
    }

    public BaseRenderUnitExtension(RenderUnitConfig.Options options) {
        mOptions = options != null ? options : new DefaultRenderUnitOptions();
    }

    public void attachRenderUnit(RenderUnit hostUnit) {
        mHostUnit = hostUnit;
    }

    public void setParent(RenderUnitExtensionGroup parent) {
        mParent = parent;
    }

    public boolean allowShowExtension() {
        return true;
    }

    /** The user the tile shows, as this extension sees it; the base extension follows no user. */
    public UserInfo getSubscribedUser() {
        return null;
    }

    /** Whether there is something to show (the user the tile shows, by default). */
    protected boolean hasContent() {
        return getSubscribedUser() != null;
    }

    /** Width and height the extension takes while shown. */
    protected int measureWidth() {
        return mHostUnit == null ? 0 : mHostUnit.getViewWidth();
    }

    protected int measureHeight() {
        return 0;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void checkStartExtension() {
        refresh();
    }

    public void checkUpdateExtension() {
        refresh();
    }

    private void refresh() {
        mShowing = mHostUnit != null && allowShowExtension() && hasContent();
        setExtensionSize(mShowing ? measureWidth() : 0, mShowing ? measureHeight() : 0);
    }

    /** Sets the size taken; the parent group hears a change. */
    protected void setExtensionSize(int width, int height) {
        int oldWidth = mWidth;
        int oldHeight = mHeight;
        mWidth = width;
        mHeight = height;
        if ((oldWidth != width || oldHeight != height) && mParent != null) {
            mParent.onChildSizeChange(this, oldWidth, oldHeight, width, height);
        }
    }

    public void doRenderOperations(List<RenderOperation> operations) {
    }

    @Override
    public int getExtensionWidth() {
        return mWidth;
    }

    @Override
    public int getExtensionHeight() {
        return mHeight;
    }

    public int getLayerIndex() {
        return mOptions.getLayerIndex();
    }
}
