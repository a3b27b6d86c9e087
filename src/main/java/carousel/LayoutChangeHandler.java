/*
 * Dispatches layout-change callbacks by a type chosen at construction. Type 0 treats the target as
 * a CarouselLayoutManager. Every other type forwards the full callback, together with the target,
 * to ZMRecyclerViewDragSelectHelper.b.
 */
package carousel;

import app.dispatch.OneTapJoinMeetingHelper;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerViewDragSelectHelper;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.type) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager)this.target;
                carouselLayoutManager.getClass();
                // Identical old and new bounds mean there is nothing to do. Otherwise the work is
                // posted to the view's queue, so it runs later instead of inside this callback.
                if (left == oldLeft && (top == oldTop && (right == oldRight && bottom == oldBottom))) {
                    break;
                }
                v.post(new OneTapJoinMeetingHelper(carouselLayoutManager, 7));
                break;
            default:
                ZMRecyclerViewDragSelectHelper.b((ZMRecyclerViewDragSelectHelper)this.target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
