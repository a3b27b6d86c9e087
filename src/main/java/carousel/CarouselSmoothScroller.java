/*
 * Customizes RecyclerView smooth scrolling for a carousel in one of two modes, chosen at
 * construction. In mode 0 the target layout manager supplies the scroll vector, and both
 * make-visible offsets are 0. In mode 1 a snap helper decides the final distances in
 * onTargetFound. In that mode, calculateSpeedPerPixel and the capped calculateTimeForScrolling set
 * how long the move takes.
 */
package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * mode 0 expects target to be a CarouselLayoutManager, mode 1 a SnapHelper; each method overrides only
 * for its own mode and otherwise defers to LinearSmoothScroller.
 */
public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int mode;
    public final Object target;

    public CarouselSmoothScroller(Object obj, Context context, int i) {
        super(context);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int i) {
        switch (this.mode) {
            case 0:
                // Any mode other than 0, including 1, uses LinearSmoothScroller's own vector
                // lookup.
                return ((CarouselLayoutManager)this.target).computeScrollVectorForPosition(i);
            default:
                return super.computeScrollVectorForPosition(i);
        }
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (this.mode) {
            case 1:
                SnapHelper helper = (SnapHelper)this.target;
                // The snap helper's result is read as {dx, dy}, signed, and those values are
                // passed to the action unchanged.
                int[] distances = helper.calculateDistanceToFinalSnap(getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The larger axis distance goes through calculateTimeForScrolling, which caps it at 100, then is divided
                // by 0.3356 and rounded up; a capped 100 yields ceil(297.97) = 298.
                int time = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // When the computed time is not positive, the action is left as it was.
                if (time > 0) {
                    DecelerateInterpolator interpolator = this.mDecelerateInterpolator;
                    action.update(dx, dy, time, interpolator);
                    break;
                }
                break;
            default:
                super.onTargetFound(view, state, action);
                break;
        }
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int i) {
        switch (this.mode) {
            // The cast and getClass() throw if target is null or is not a CarouselLayoutManager.
            // Otherwise mode 0 breaks out and returns 0, so no extra horizontal offset is
            // requested.
            case 0:
                ((CarouselLayoutManager)this.target).getClass();
                break;
            default:
                return super.calculateDxToMakeVisible(view, i);
        }
        return 0;
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int i) {
        switch (this.mode) {
            // Same as calculateDxToMakeVisible: mode 0 returns 0.
            case 0:
                ((CarouselLayoutManager)this.target).getClass();
                break;
            default:
                return super.calculateDyToMakeVisible(view, i);
        }
        return 0;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // Mode 1 speed in milliseconds per pixel is 100 divided by densityDpi; for
                // example, 400 dpi gives 0.25.
                return 100.0f / ((float)displayMetrics.densityDpi);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        switch (this.mode) {
            case 1:
                // This cap in turn bounds the time computed in onTargetFound.
                return Math.min(100, super.calculateTimeForScrolling(i));
            default:
                return super.calculateTimeForScrolling(i);
        }
    }
}
