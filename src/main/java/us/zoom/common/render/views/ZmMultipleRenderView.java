package us.zoom.common.render.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.proguard.RenderArea;

/**
 * A render view with several drawing units the subclass places (strip, gallery) over a key unit
 * covering the whole view. Once the view has a size the units are created; while running
 * (startRunning .. stopRunning) the subclass runs them and is told of size changes.
 */
public abstract class ZmMultipleRenderView extends View {
    protected RenderArea mGLViewArea = new RenderArea(0, 0, 0, 0);
    /** The index of this view's group of units. */
    protected int mGroupIndex;
    protected ZmBaseRenderUnit mKeyUnit;
    private VideoRenderer.Type mRendererType = VideoRenderer.Type.GalleryVideo;
    private boolean mRunning;
    private boolean mUnitsCreated;
    private LifecycleOwner mLifecycleOwner;
    private final LifecycleEventObserver mLifecycleObserver = this::onLifecycleOwnerStatusChanged;

    public ZmMultipleRenderView(Context context) {
        this(context, null);
    }

    public ZmMultipleRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract ZmBaseRenderUnit onGetKeyUnit(int groupIndex, int offsetX, int offsetY);

    protected abstract void onCreateDrawingUnits(int width, int height);

    protected abstract void onRunDrawingUnits();

    protected abstract void onStopDrawingUnits(boolean clearRender);

    protected abstract void onReleaseDrawingUnits();

    protected abstract void onUpdateDrawingUnits(int width, int height);

    protected void onLifecycleOwnerStatusChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    }

    /** Sets the kind of video this view renders. */
    public void init(Context context, VideoRenderer.Type type, boolean keepAspect, boolean transparentBackground) {
        mRendererType = type;
    }

    public VideoRenderer.Type getRendererType() {
        return mRendererType;
    }

    /** Follows owner's lifecycle. */
    public void bindLifecycle(LifecycleOwner owner) {
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mLifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(mLifecycleObserver);
        }
    }

    public boolean isRunning() {
        return mRunning;
    }

    /** Runs the units (now if they exist, else once the view has a size). */
    public void startRunning() {
        mRunning = true;
        if (mUnitsCreated) {
            onRunDrawingUnits();
        }
    }

    public void stopRunning() {
        if (mRunning) {
            mRunning = false;
            onStopDrawingUnits(false);
        }
    }

    /** The drawing surface got its size (w x h); a running view's units run from then on. */
    protected void onGLSurfaceSizeChanged(int width, int height) {
        mGLViewArea = new RenderArea(0, 0, width, height);
        if (!mUnitsCreated) {
            mKeyUnit = onGetKeyUnit(mGroupIndex, 0, 0);
            mKeyUnit.init(mGLViewArea, new RenderArea(0, 0, width, height));
            onCreateDrawingUnits(width, height);
            mUnitsCreated = true;
            if (mRunning) {
                onRunDrawingUnits();
            }
        } else {
            mKeyUnit.updateViewArea(mGLViewArea, new RenderArea(0, 0, width, height));
            onUpdateDrawingUnits(width, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            onGLSurfaceSizeChanged(w, h);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLifecycleOwner == null) {
            bindLifecycle(ViewTreeLifecycleOwner.get(this));
        }
        if (!mUnitsCreated && getWidth() > 0 && getHeight() > 0) {
            onGLSurfaceSizeChanged(getWidth(), getHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        bindLifecycle(null);
        stopRunning();
        if (mUnitsCreated) {
            onReleaseDrawingUnits();
            mKeyUnit.release();
            mKeyUnit = null;
            mUnitsCreated = false;
        }
        super.onDetachedFromWindow();
    }
}
