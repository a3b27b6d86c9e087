package us.zoom.common.render.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.proguard.RenderArea;

/**
 * A render view with one drawing unit over a key unit that covers the whole view. The units are
 * made (onGetKeyUnit / onGetDrawingUnit) and get their renderers once the view has a size; work
 * asked for before that waits in runWhenRendererReady. The view follows the lifecycle of the
 * owner it is attached under.
 */
public abstract class ZmSingleRenderView extends View {
    protected RenderArea mGLViewArea = new RenderArea(0, 0, 0, 0);
    protected ZmBaseRenderUnit mKeyUnit;
    protected ZmBaseRenderUnit mRenderingUnit;
    private boolean mRendererReady;
    private final List<Runnable> mPendingTasks = new ArrayList<>();
    private LifecycleOwner mLifecycleOwner;
    private boolean mLifecycleBound;
    private final LifecycleEventObserver mLifecycleObserver = this::onLifecycleOwnerStatusChanged;

    public ZmSingleRenderView(Context context) {
        this(context, null);
    }

    public ZmSingleRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The unit that draws the content. */
    protected abstract ZmBaseRenderUnit onGetDrawingUnit(int viewWidth, int viewHeight, int spanCount);

    /** The unit under the content, covering the whole view. */
    protected abstract ZmBaseRenderUnit onGetKeyUnit(int viewWidth, int viewHeight, int spanCount);

    /** The drawing unit's area inside the view; by default the whole view. */
    protected RenderArea createRenderUnitArea(RenderArea glViewArea) {
        return new RenderArea(0, 0, glViewArea.width, glViewArea.height);
    }

    protected void onLifecycleOwnerStatusChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    }

    public boolean isRendererReady() {
        return mRendererReady;
    }

    /** Runs task now when the units have renderers, else once they get them (in order). */
    public void runWhenRendererReady(Runnable task) {
        if (mRendererReady) {
            task.run();
        } else {
            mPendingTasks.add(task);
        }
    }

    private VideoRenderer.Type mRendererType = VideoRenderer.Type.BaseVideo;
    private float mRoundRadius;

    /** Sets the kind of video this view renders; the units are made once the view has a size. */
    public void init(Context context, VideoRenderer.Type type, boolean keepAspect, boolean transparentBackground) {
        mRendererType = type;
    }

    public VideoRenderer.Type getRendererType() {
        return mRendererType;
    }

    /** Rounds the view's corners by radius pixels. */
    public void setRoundRadius(float radius) {
        mRoundRadius = radius;
        setClipToOutline(radius > 0);
        setOutlineProvider(radius > 0 ? new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(View view, android.graphics.Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRoundRadius);
            }
        } : android.view.ViewOutlineProvider.BACKGROUND);
    }

    /** Follows owner's lifecycle (instead of the one found when the view is attached). */
    public void bindLifecycle(LifecycleOwner owner) {
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mLifecycleOwner = owner;
        mLifecycleBound = owner != null;
        if (owner != null) {
            owner.getLifecycle().addObserver(mLifecycleObserver);
        }
    }

    /** Stops what the drawing unit shows; with clearRender its last frame is cleared too. */
    public void stopRunning(boolean clearRender) {
        if (mRenderingUnit != null) {
            mRenderingUnit.stopRunning(clearRender);
        }
    }

    /** Stops what the drawing unit shows; the view keeps its units. */
    public void stopRunning() {
        if (mRenderingUnit != null) {
            mRenderingUnit.stopRunning(false);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        mGLViewArea = new RenderArea(0, 0, w, h);
        RenderArea unitArea = createRenderUnitArea(mGLViewArea);
        if (mRenderingUnit == null) {
            mKeyUnit = onGetKeyUnit(w, h, 1);
            mRenderingUnit = onGetDrawingUnit(w, h, 1);
            boolean keyReady = mKeyUnit.init(mGLViewArea, new RenderArea(0, 0, w, h));
            boolean unitReady = mRenderingUnit.init(mGLViewArea, unitArea);
            mRendererReady = keyReady && unitReady;
        } else {
            mKeyUnit.updateViewArea(mGLViewArea, new RenderArea(0, 0, w, h));
            mRenderingUnit.updateViewArea(mGLViewArea, unitArea);
        }
        if (mRendererReady) {
            List<Runnable> tasks = new ArrayList<>(mPendingTasks);
            mPendingTasks.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLifecycleOwner == null) {
            mLifecycleOwner = ViewTreeLifecycleOwner.get(this);
        } else {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(mLifecycleObserver);
        }
        if (mRenderingUnit == null) {
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
            if (!mLifecycleBound) {
                mLifecycleOwner = null;
            }
        }
        mPendingTasks.clear();
        mRendererReady = false;
        if (mRenderingUnit != null) {
            mRenderingUnit.release();
            mRenderingUnit = null;
        }
        if (mKeyUnit != null) {
            mKeyUnit.release();
            mKeyUnit = null;
        }
        super.onDetachedFromWindow();
    }
}
