package carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.P0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.l0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * mode 0 expects target to be a CarouselLayoutManager, mode 1 an l0_2; each method overrides only
 * for its own mode and otherwise defers to d0_2.
 */
public final class CarouselSmoothScroller extends d0_2 {
    public final int mode;
    public final Object target;

    public CarouselSmoothScroller(Object obj, Context context, int i) {
        super(context);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final PointF a(int i) {
        switch (this.mode) {
            case 0:
                return ((CarouselLayoutManager)this.target).computeScrollVectorForPosition(i);
            default:
                return super.a(i);
        }
    }

    @Override
    public final void f(View view, P0_2 action) {
        switch (this.mode) {
            case 1:
                l0_2 helper = (l0_2)this.target;
                int[] distances = helper.b(helper.a.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The larger axis distance goes through l, which caps it at 100, then is divided
                // by 0.3356 and rounded up; l giving 100 yields ceil(297.97) = 298.
                int time = (int) Math.ceil(l(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // A zero time leaves action untouched.
                if (time > 0) {
                    DecelerateInterpolator interpolator = this.j;
                    action.a = dx;
                    action.b = dy;
                    action.c = time;
                    action.e = interpolator;
                    action.f = true;
                    break;
                }
                break;
            default:
                super.f(view, action);
                break;
        }
    }

    @Override
    public final int i(View view, int i) {
        switch (this.mode) {
            // Mode 0 always returns 0, after throwing if target is null.
            case 0:
                ((CarouselLayoutManager)this.target).getClass();
                break;
            default:
                return super.i(view, i);
        }
        return 0;
    }

    @Override
    public final int j(View view, int i) {
        switch (this.mode) {
            // Same as i: mode 0 returns 0.
            case 0:
                ((CarouselLayoutManager)this.target).getClass();
                break;
            default:
                return super.j(view, i);
        }
        return 0;
    }

    @Override
    public final float k(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 1:
                // e.g. 320 dpi gives 0.3125.
                return 100.0f / ((float)displayMetrics.densityDpi);
            default:
                return super.k(displayMetrics);
        }
    }

    @Override
    public final int l(int i) {
        switch (this.mode) {
            case 1:
                // This cap in turn bounds the time computed in f.
                return Math.min(100, super.l(i));
            default:
                return super.l(i);
        }
    }
}
